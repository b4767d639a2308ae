/*
 * Lists GateDokumen items (nomor daftar, document name, date, company and NPWP) and opens
 * GateOutDetailActivity for the tapped row, passing that item's fields as Intent extras. The
 * three-argument constructor keeps the caller's list as the displayed list and copies its contents
 * into arrayList. filter narrows the displayed list from that copy. The tap handler starts the
 * activity through the adapter's stored context, which only the three-argument constructor sets.
 */
package id.go.briratra.customer.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.GateOutDetailActivity;
import id.go.briratra.customer.model.GateDokumen;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GateOutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Displayed list. It is the same object the caller passed, so filter changes the caller's list
     * too.
     */
    private List<GateDokumen> gateOutList;
    private OnItemClickListener mOnItemClickListener;
    LayoutInflater inflater;
    /**
     * Full copy taken by the three-argument constructor. filter always rebuilds the displayed list
     * from it rather than from the displayed list itself.
     */
    ArrayList<GateDokumen> arrayList;
    private String param;

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public GateOutAdapter(Context context, List<GateDokumen> gateOutList, String par) {
        this.context = context;
        this.gateOutList = gateOutList;
        param = par;
        inflater = LayoutInflater.from(this.context);
        this.arrayList = new ArrayList<GateDokumen>();
        this.arrayList.addAll(gateOutList);
    }

    public GateOutAdapter(List<GateDokumen> gateOutList) {
        this.gateOutList = gateOutList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gate_row_dokumen, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GateDokumen doc = gateOutList.get(position);
        // The cast holds because onCreateViewHolder creates only MyViewHolder rows.
        MyViewHolder vItem = (MyViewHolder) holder;
        vItem.tvNomor.setText(doc.getNomorDaftar());
        vItem.tvKdDokumen.setText(doc.getNamaDokumen());
        vItem.tvTgl.setText(doc.getTanggalDaftar());
        vItem.tvPerusahaan.setText(doc.getNamaPerusahaan());
        vItem.tvNpwp.setText(doc.getNpwp());

        vItem.rlDokumen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every extra is read from gateOutList at the position captured when the row was
                // bound. Because filter calls notifyDataSetChanged, visible rows are rebound and
                // their captured positions refreshed after the list changes.
                Intent i = new Intent(context, GateOutDetailActivity.class);
                i.putExtra("idHeader", gateOutList.get(position).getIdHeader());
                i.putExtra("idProses", gateOutList.get(position).getIdProses());
                i.putExtra("namaDokumen", gateOutList.get(position).getNamaDokumen());

                i.putExtra("kodeDokumen", gateOutList.get(position).getKodeDokumen());
                i.putExtra("kodeKantor", gateOutList.get(position).getKodeKantor());
                i.putExtra("nomorAju", gateOutList.get(position).getNomorAju());
                i.putExtra("nomorDaftar", gateOutList.get(position).getNomorDaftar());
                i.putExtra("kodeProses", gateOutList.get(position).getKodeProses());
                i.putExtra("namaProses", gateOutList.get(position).getNamaProses());

                i.putExtra("npwp", gateOutList.get(position).getNpwp());
                i.putExtra("namaPerusahaan", gateOutList.get(position).getNamaPerusahaan());
                i.putExtra("jumlahKontainer", gateOutList.get(position).getJumlahKontainer());

                i.putExtra("tanggalDaftar", gateOutList.get(position).getTanggalDaftar());
                i.putExtra("waktuAreaTransit", gateOutList.get(position).getWaktuAreaTransit());
                i.putExtra("waktuBongkar", gateOutList.get(position).getWaktuBongkar());
                i.putExtra("waktuStuffing", gateOutList.get(position).getWaktuStuffing());
                i.putExtra("waktuMulaiPfpd", gateOutList.get(position).getWaktuMulaiPfpd());
                i.putExtra("waktuTerimaHardcopy", gateOutList.get(position).getWaktuTerimaHardcopy());
                // Starting from the stored context rather than the clicked view's context means
                // the three-argument constructor must have been used.
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return gateOutList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, GateDokumen obj, int pos);
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvNomor;
        TextView tvKdDokumen;
        TextView tvTgl;
        TextView tvPerusahaan;
        TextView tvNpwp;
        TextView tvJumlah;
        RelativeLayout rlDokumen;

        MyViewHolder(View v) {
            super(v);
            tvNomor = v.findViewById(R.id.txt_no_dok);
            tvKdDokumen = v.findViewById(R.id.txt_jenis_dok);
            tvTgl = v.findViewById(R.id.txt_tgl);
            tvPerusahaan = v.findViewById(R.id.txt_perusahaan);
            tvNpwp = v.findViewById(R.id.txt_npwp);
            rlDokumen = v.findViewById(R.id.rl_dokumen);
        }
    }

    /**
     * Case-insensitive substring match on getNomorDaftar only, using the default locale; for
     * example the query "12" keeps "000123". Company, NPWP and document name are not searched. An
     * empty query restores the whole copy.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        gateOutList.clear();

        if(charText.length() == 0) {
            gateOutList.addAll(arrayList);
        } else {
            for(GateDokumen data: arrayList) {
                if(data.getNomorDaftar().toLowerCase(Locale.getDefault()).contains(charText)) gateOutList.add(data);
            }
        }
        // Signals a full data change because filtering can remove or restore any number of rows at
        // arbitrary positions.
        notifyDataSetChanged();
    }
}
