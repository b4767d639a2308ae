/*
 * Shows a list of IMEI item records as rows with a title, one or two IMEI lines and a price, plus
 * a delete button and a tap action. onBindViewHolder fills a row from the list entry at its
 * position and wires both actions. Delete asks for confirmation and then removes the entry through
 * removeItem. A tap starts IMEITambahBarangActivity with that position as an extra. The list given
 * to the constructor is held by reference, so removals change the caller's list, and the index
 * sent in the intent points into that same list.
 */
package id.go.briratra.customer.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.IMEITambahBarangActivity;
import id.go.briratra.customer.model.IMEIDetailModel;

import java.util.List;

public class ImeiDataBarangAdapter extends RecyclerView.Adapter<ImeiDataBarangAdapter.DataBarangViewHolder> {

    /**
     * The backing list; its order decides both the row positions and the index passed in the
     * "position" extra.
     */
    private List<IMEIDetailModel> actives;
    private Context ctx;

    public interface OnItemClickListener {
        void onItemClick(View view, IMEIDetailModel obj, int pos);
    }

    private ImeiDataBarangAdapter.OnItemClickListener mOnItemClickListener;

    public ImeiDataBarangAdapter(Context c, List<IMEIDetailModel> d){
        this.ctx = c;
        this.actives = d;
    }

    public void setOnItemClickListener(final ImeiDataBarangAdapter.OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    @NonNull
    @Override
    public DataBarangViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the RecyclerView without attaching, so the row's root layout params
        // are kept.
        View view = LayoutInflater.from(ctx).inflate(R.layout.imei_data_barang_row, parent, false);
        DataBarangViewHolder holder = new DataBarangViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DataBarangViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        final IMEIDetailModel detailModel = actives.get(position);

        // Brand, type and capacity each fall back to their matching ...Lain field when the named
        // value is the empty string. For example, names "A", "B", "" with KapasitasLain "C" and
        // colour "D" give the title "A B C D". A null name throws NullPointerException here.
        String merkHp = detailModel.getNmMerkHp().equals("") ? detailModel.getMerkLain() : detailModel.getNmMerkHp();
        String tipeHp = detailModel.getNmTipeHp().equals("") ? detailModel.getTipeLain() : detailModel.getNmTipeHp();
        String kapasitasHp = detailModel.getNmKapasitasHp().equals("") ? detailModel.getKapasitasLain() : detailModel.getNmKapasitasHp();

        // The second IMEI line is hidden when empty and shown again otherwise, which matters
        // because a recycled row may still have it hidden from an earlier entry.
        if(detailModel.getImei2().equals("")){
            holder.tvImei2.setVisibility(View.GONE);
        } else {
            holder.tvImei2.setVisibility(View.VISIBLE);
            holder.tvImei2.setText("IMEI 2 : " + detailModel.getImei2());
        }

        holder.tvTitleBarang.setText(merkHp +" "+ tipeHp +" "+ kapasitasHp +" "+ detailModel.getWarna());
        holder.tvImei1.setText("IMEI 1 : " + detailModel.getImei1());
        holder.tvHargaBarang.setText("Harga : "+ detailModel.getKdKurs() +" "+ detailModel.getHargaBrg());

        // The confirmation message repeats the same title built above, so the user sees which item
        // will be removed.
        holder.btnHapusBarang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(ctx)
                        .setMessage("Apakah anda yakin menghapus "+merkHp +" "+ tipeHp +" "+ kapasitasHp +" "+ detailModel.getWarna() +"?")
                        .setCancelable(true)
                        .setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // With one entry or fewer left, index 0 is removed whatever
                                // position this row was bound with; otherwise the position
                                // captured at bind time is used.
                                if(actives.size() <= 1){
                                    removeItem(0);
                                }
                                else {
                                    removeItem(position);
                                }
                                Toast.makeText(ctx, "Data terhapus", Toast.LENGTH_SHORT).show();
                            }
                        }).setNegativeButton("Tidak", null).show();
            }
        });

        // Tapping the row sends only the list index under the "position" extra; no record fields
        // travel in the intent.
        holder.lytParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ctx, IMEITambahBarangActivity.class);
                intent.putExtra("position", position);
                ctx.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return actives.size();
    }

    /**
     * Caches the six views of a row once, at creation, so binding does no view lookups.
     */
    class DataBarangViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitleBarang;
        TextView tvImei1;
        TextView tvImei2;
        TextView tvHargaBarang;
        ImageButton btnHapusBarang;
        LinearLayout lytParent;

        public DataBarangViewHolder(View itemView) {
            super(itemView);

            tvTitleBarang = itemView.findViewById(R.id.tv_title_barang);
            tvImei1 = itemView.findViewById(R.id.tv_imei1);
            tvImei2 = itemView.findViewById(R.id.tv_imei2);
            tvHargaBarang = itemView.findViewById(R.id.tv_harga_barang);
            btnHapusBarang = itemView.findViewById(R.id.btn_hapus_barang);
            lytParent = itemView.findViewById(R.id.lyt_parent);
        }
    }

    /**
     * Removes the item from the shared list and rebinds the rows, so each keeps its current index.
     * position must be in 0..size-1, or List.remove throws IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        actives.remove(position);
        notifyDataSetChanged();
    }

}
