/*
 * Lists BtkiData entries in a RecyclerView, showing the HS code, the bmMfn value, the decree
 * number and date, the start date and the Indonesian and English descriptions. Empty or "0" values
 * for the HS code and bmMfn count as absent: the code shows "-" and the bmMfn line is hidden. A
 * click listener can be registered through setOnItemClickListener.
 */
package id.go.briratra.customer.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.model.BtkiData;

import java.util.List;

public class BtkiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference and never null-checked, so getItemCount requires a non-null list.
     */
    private List<BtkiData> BtkiDataList;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public BtkiAdapter(List<BtkiData> BtkiDataList) {
        this.BtkiDataList = BtkiDataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.btkilartas_row_btki, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BtkiData data = BtkiDataList.get(position);

        ViewHolder myHolder = (ViewHolder) holder;

        String hsCodeFormat = data.getHsCodeFormat();
        String bmMfn = data.getBmMfn();
        // Number and date are joined by one space into one line; a null part prints as "null".
        String noSkep = data.getNoSkep() + " " + data.getTanggalSkep();
        Log.d("pajak", hsCodeFormat + " - " + bmMfn);
        // Both "" and "0" count as no code, and because equals is called on the value,
        // hsCodeFormat must not be null.
        if(!hsCodeFormat.equals("") && !hsCodeFormat.equals("0")) {
            myHolder.tvHsCodeFormat.setText(hsCodeFormat);
        } else {
            myHolder.tvHsCodeFormat.setText("-");
        }

        if(!bmMfn.equals("") && !bmMfn.equals("0")) {
            // a recycled row may have been hidden for an earlier item
            myHolder.tvBmMfn.setVisibility(View.VISIBLE);
            myHolder.tvBmMfn.setText("Pajak = " + bmMfn);
        } else {
            // GONE rather than INVISIBLE, so the row closes up with no blank space where the line
            // would be.
            myHolder.tvBmMfn.setVisibility(View.GONE);
        }

        myHolder.tvNoSkep.setText(noSkep);
        myHolder.tvBerlaku.setText("Berlaku mulai " + data.getBerlaku());
        // The prefixes mark the language of each description: (In) for uraianId, (En) for
        // uraianEn.
        myHolder.tvUraianId.setText("(In) " + data.getUraianId());
        myHolder.tvUraianEn.setText("(En) "+ data.getUraianEn());
    }

    @Override
    public int getItemCount() {
        return BtkiDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView    tvHsCodeFormat;
        public TextView    tvBmMfn;
        public TextView    tvBerlaku;
        public TextView    tvUraianId;
        public TextView    tvUraianEn;
        public TextView    tvNoSkep;


        public ViewHolder(View itemView) {
            super(itemView);
            tvHsCodeFormat = itemView.findViewById(R.id.tvHsCodeFormat);
            tvBmMfn         = itemView.findViewById(R.id.tvBmMfn);
            tvBerlaku       = itemView.findViewById(R.id.tvBerlaku);
            tvUraianId      = itemView.findViewById(R.id.tvUraianId);
            tvUraianEn      = itemView.findViewById(R.id.tvUraianEn);
            tvNoSkep      = itemView.findViewById(R.id.tvNoSkep);
        }
    }
    /**
     * Callback contract that carries the clicked row's view, its BtkiData and its adapter
     * position.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, BtkiData obj, int pos);
    }
}
