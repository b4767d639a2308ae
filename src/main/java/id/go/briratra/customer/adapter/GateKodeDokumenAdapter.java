/*
 * Shows document types, each with a code and a name, in a RecyclerView: each row shows the name,
 * and a tap is passed to the registered listener. The constructor keeps the caller's list as the
 * displayed list and copies its contents into a separate full list. filter rebuilds the displayed
 * list from that copy, so the copy must exist before any filtering happens.
 */
package id.go.briratra.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.model.DokumenArusBarangModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GateKodeDokumenAdapter extends RecyclerView.Adapter<GateKodeDokumenAdapter.myViewHolder> {
    /**
     * Full copy of the items, taken once in the constructor. Nothing here writes to it afterwards,
     * so it keeps the original set across repeated filter calls.
     */
    ArrayList<DokumenArusBarangModel> kodeDokumenAL = new ArrayList<>();
    Context context;
    /**
     * The list shown on screen. It is the same object the caller passed in, so filter clears and
     * refills the caller's list as well.
     */
    List<DokumenArusBarangModel> listKodeDokumen;
    onItemClickListener clickListener;

    public GateKodeDokumenAdapter(Context context, List<DokumenArusBarangModel> listKodeDokumen) {
        this.context = context;
        this.listKodeDokumen = listKodeDokumen;
        kodeDokumenAL.addAll(listKodeDokumen);
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.newlhp_row_popup, parent, false);
        return new myViewHolder(v);
    }

    @Override
    public void onBindViewHolder(myViewHolder holder, final int position) {
        // The click handler captures this model and the bind-time position, and the listener
        // receives those values.
        final DokumenArusBarangModel model = listKodeDokumen.get(position);
        holder.item.setText(model.getNamaDokumen());
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(v, model, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return listKodeDokumen.size();
    }

    /**
     * Matches case-insensitively on either code or name using the default locale; for example the
     * query "bc" keeps an item coded "BC23" because "bc23" contains "bc". An empty query restores
     * every item from the full copy.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        listKodeDokumen.clear();
        if (charText.length() == 0)
            listKodeDokumen.addAll(kodeDokumenAL);
        else {
            for (DokumenArusBarangModel data : kodeDokumenAL) {
                if (data.getKodeDokumen().toLowerCase(Locale.getDefault()).contains(charText) || data.getNamaDokumen().toLowerCase(Locale.getDefault()).contains(charText))
                    listKodeDokumen.add(data);
            }
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(final onItemClickListener mItemClickListener) {
        this.clickListener = mItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(View view, DokumenArusBarangModel obj, int position);
    }

    public class myViewHolder extends RecyclerView.ViewHolder {
        TextView item, number, tvHSCode, tvUraian, tvSatuan;
        LinearLayout ll_item, llRefBarang;

        public myViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
            ll_item = itemView.findViewById(R.id.ll_item);
            number = itemView.findViewById(R.id.number);
            // The shared row layout has a number column that this list hides.
            number.setVisibility(View.GONE);
            tvHSCode = itemView.findViewById(R.id.tv_hscode);
            tvUraian = itemView.findViewById(R.id.tv_uraian);
            tvSatuan = itemView.findViewById(R.id.tv_satuan);
            llRefBarang = itemView.findViewById(R.id.ll_refBarang);
        }
    }
}
