/*
 * Shows family members in a RecyclerView, one row per BPKeluargas with the name in upper case and
 * the relationship code. A delete goes through a yes/no dialog that removes the entry from the
 * shared list and then from the local database through CDDatabase. A row tap is handed to the
 * registered OnItemClickListener. The count label passed in is rewritten each time the
 * RecyclerView asks for the item count, so it follows removals without extra calls.
 */
package id.go.briratra.customer.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;

import id.go.briratra.customer.R;
import id.go.briratra.customer.model.BPKeluargas;
import id.go.briratra.customer.utils.CDDatabase;

import java.util.List;

public class CDAnggotaKeluargaListAdapter extends RecyclerView.Adapter<CDAnggotaKeluargaListAdapter.DataKeluargaViewHolder> {

    private OnItemClickListener monItemClickListener;
    private Context ctx;
    private List<BPKeluargas> list;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Label that receives the current list size; it is written from getItemCount.
     */
    TextView textView;
    RelativeLayout relativeLayout;
    /**
     * When true the delete button does nothing, so the list can be shown without edits.
     */
    boolean viewOnly;

    public CDAnggotaKeluargaListAdapter(Context ctx, List<BPKeluargas> list, TextView textView, RelativeLayout relativeLayout, boolean viewOnly) {
        this.ctx = ctx;
        this.list = list;
        this.textView = textView;
        this.relativeLayout = relativeLayout;
        this.viewOnly = viewOnly;
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    @Override
    public DataKeluargaViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated without a parent, so the layout params from the XML root are not
        // applied; the next line sets full width and wrapped height instead.
        View view = LayoutInflater.from(ctx).inflate(R.layout.cd_row_barang_bawaan, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        DataKeluargaViewHolder dataKeluargaViewHolder = new DataKeluargaViewHolder(view);
        return dataKeluargaViewHolder;
    }

    @Override
    public void onBindViewHolder(final DataKeluargaViewHolder dataHeaderViewHolder, final int i) {
        BPKeluargas keluargaModel = list.get(i);
        // A member named abc with relationship code 02 shows as "ABC - 02"; a null name would
        // throw here.
        dataHeaderViewHolder.nama.setText(keluargaModel.getNama().toUpperCase() + " - " + keluargaModel.getKodeHubungan());

        dataHeaderViewHolder.btnHapus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!viewOnly) {
                    new AlertDialog.Builder(ctx)
                            .setMessage("Hapus data " + keluargaModel.getNama() + " ?")
                            .setCancelable(true)
                            .setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Guards against an empty list. Position i is the one captured
                                    // at bind time, and notifyDataSetChanged in removeItem rebinds
                                    // every row, so later dialogs get fresh positions.
                                    if (list.size() > 0) {
                                        removeItem(i);
                                        // The database row is deleted after the list entry, using
                                        // the model captured when this row was bound.
                                        CDDatabase.getInstance(ctx).cdDAO().deleteTdKeluarga(keluargaModel);
                                    }
                                }
                            })
                            .setNegativeButton("Tidak", null)
                            .show();
                }
            }
        });

        dataHeaderViewHolder.layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setOnItemClickListener has been called.
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(v, keluargaModel, i);
            }
        });
    }

    @Override
    public int getItemCount() {
        textView.setText("" + list.size());
        return list.size();
    }

    /**
     * Removes by index from the same list the caller passed in and redraws all rows, which also
     * refreshes the count label through getItemCount.
     */
    public void removeItem(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    class DataKeluargaViewHolder extends RecyclerView.ViewHolder {
        TextView nama;
        ImageView btnHapus;
        MaterialRippleLayout layout_item;

        public DataKeluargaViewHolder(View itemView) {
            super(itemView);

            btnHapus = itemView.findViewById(R.id.btn_hapus);
            nama = itemView.findViewById(R.id.nama);
            layout_item = itemView.findViewById(R.id.layout_item);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(final View view, final BPKeluargas keluarga, final int position);
    }

}
