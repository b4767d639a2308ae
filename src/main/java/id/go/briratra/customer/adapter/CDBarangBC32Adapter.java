/*
 * Lists detail records (BPTdBpDetails) in the shared row layout, showing document number, money
 * type code, currency name and rupiah amount. A delete tap removes the record directly from the
 * list passed in and redraws, so the caller holding that list sees the removal. No listener is
 * told about deletions. Row taps go to an optional OnItemClickListener.
 */
package id.go.briratra.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.model.BPTdBpDetails;

import java.util.List;

public class CDBarangBC32Adapter extends RecyclerView.Adapter<CDBarangBC32Adapter.MyViewHolder> {
    private Context context;
    private List<BPTdBpDetails> list;
    /**
     * Optional; row taps are dropped while it is null.
     */
    OnItemClickListener mOnItemClickListener;

    public CDBarangBC32Adapter(Context context, List<BPTdBpDetails> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.cd_row_data, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
        final BPTdBpDetails bpTdBpDetails = list.get(position);
        System.out.println("masuk bc32 adapter");
        // The document number takes the title slot; rows leave tv_ket4 to tv_ket6 and the edit
        // fields as the layout defines them.
        myViewHolder.tv_nama_barang.setText(bpTdBpDetails.getNomorDokumenIzin());
        myViewHolder.tv_ket1.setText(bpTdBpDetails.getKodeJenisUang());
        myViewHolder.tv_ket2.setText(bpTdBpDetails.getmNamaMataUang());
        myViewHolder.tv_ket3.setText(bpTdBpDetails.getJumlahRupiah());
        myViewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by object equality rather than by position, so it still works after
                // earlier deletions have shifted indexes; with duplicates, the first equal entry
                // is removed.
                list.remove(bpTdBpDetails);
                // Redraws all rows so the remaining items are rebound with their new positions.
                notifyDataSetChanged();
            }
        });
        myViewHolder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Reads the position from the holder at tap time, so it reflects deletions
                    // made since this row was bound; it can be NO_POSITION during a pending layout
                    // update.
                    mOnItemClickListener.onItemClick(v, bpTdBpDetails, myViewHolder.getAdapterPosition());
                }
            }
        });
        // The edit icon is hidden for every row.
        myViewHolder.iv_edit.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    protected class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll,ll2,ll3;
        TextView tv_nama_barang, tv_ket1, tv_ket2, tv_ket3, tv_ket4, tv_ket5,tv_ket6;
        EditText et_ket3,et_ket4;
        ImageView iv_delete, iv_edit;

        /**
         * Only looks up views; unlike the BC22 holder it changes no visibility, so the layout's
         * own defaults apply.
         */
        MyViewHolder(View itemView) {
            super(itemView);
            tv_nama_barang = itemView.findViewById(R.id.tv_nama_barang);
            tv_ket1 = itemView.findViewById(R.id.tv_ket1);
            tv_ket2 = itemView.findViewById(R.id.tv_ket2);
            tv_ket3 = itemView.findViewById(R.id.tv_ket3);
            iv_edit = itemView.findViewById(R.id.iv_edit);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            tv_ket4 = itemView.findViewById(R.id.tv_ket4);
            tv_ket5 = itemView.findViewById(R.id.tv_ket5);
            tv_ket6 = itemView.findViewById(R.id.tv_ket6);

            ll = itemView.findViewById(R.id.ll);
            ll2 = itemView.findViewById(R.id.ll2);
            ll3 = itemView.findViewById(R.id.ll3);
            et_ket3 = itemView.findViewById(R.id.et_ket3);
            et_ket4 = itemView.findViewById(R.id.et_ket4);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(final View view, final BPTdBpDetails bpBarangs, int position);
    }
}
