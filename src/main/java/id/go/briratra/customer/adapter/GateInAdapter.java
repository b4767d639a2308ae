/*
 * Lists gate-in customs documents and, when a row is tapped, starts GateInDetailActivity with the
 * document's fields as intent extras. The three-argument constructor keeps the caller's list as
 * the displayed list and copies it into arrayList as a full snapshot. filter clears the displayed
 * list, refills it from the snapshot with entries whose registration number contains the query,
 * and redraws. Since the displayed list is the caller's own list, filtering changes that list too.
 * The one-argument constructor sets only the list, leaving context and the snapshot null, so row
 * taps and filter need the three-argument form.
 */
package id.go.briratra.customer.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.GateInDetailActivity;
import id.go.briratra.customer.model.GateDokumen;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GateInAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GateDokumen> gateInList;
    private GateInAdapter.OnItemClickListener mOnItemClickListener;
    private Context context;
    LayoutInflater inflater;
    Intent intent;
    private String param;

    /**
     * Full copy of the documents taken at construction; filter always searches this copy, so
     * narrowing and widening the query both work.
     */
    private ArrayList<GateDokumen> arrayList;

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public GateInAdapter(Context ctx, List<GateDokumen> gateInList, String par) {
        this.context = ctx;
        this.gateInList = gateInList;
        this.param = par;
        inflater = LayoutInflater.from(ctx);
        arrayList= new ArrayList<GateDokumen>();
        this.arrayList.addAll(gateInList);
    }

    public GateInAdapter(List<GateDokumen> gateInList) {
        this.gateInList = gateInList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gate_row_dokumen, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast below holds because onCreateViewHolder always returns MyViewHolder.
        final GateDokumen gateDokumen = gateInList.get(position);
        MyViewHolder view = (MyViewHolder) holder;

        view.tvNomor.setText(gateDokumen.getNomorDaftar());
        view.tvKdDokumen.setText(gateDokumen.getNamaDokumen());
        view.tvTgl.setText(gateDokumen.getTanggalDaftar());
        view.tvPerusahaan.setText(gateDokumen.getNamaPerusahaan());
        view.tvNpwp.setText(gateDokumen.getNpwp());

        // The handler reads gateInList.get(position) with the position captured at bind time, so
        // it uses whatever entry sits at that index when tapped.
        view.rlDokumen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is kept in a field and replaced on every tap; each tap builds a new
                // one from the tapped document.
                intent = new Intent(context, GateInDetailActivity.class);
                intent.putExtra("idHeader", gateInList.get(position).getIdHeader());
                intent.putExtra("idProses", gateInList.get(position).getIdProses());
                intent.putExtra("namaDokumen", gateInList.get(position).getNamaDokumen());
                intent.putExtra("kodeDokumen", gateInList.get(position).getKodeDokumen());
                intent.putExtra("kodeKantor", gateInList.get(position).getKodeKantor());
                intent.putExtra("nomorAju", gateInList.get(position).getNomorAju());
                intent.putExtra("nomorDaftar", gateInList.get(position).getNomorDaftar());
                intent.putExtra("kodeProses", gateInList.get(position).getKodeProses());
                intent.putExtra("namaProses", gateInList.get(position).getNamaProses());
                intent.putExtra("npwp", gateInList.get(position).getNpwp());
                intent.putExtra("namaPerusahaan", gateInList.get(position).getNamaPerusahaan());
                intent.putExtra("jumlahKontainer", gateInList.get(position).getJumlahKontainer());
                intent.putExtra("tanggalDaftar", gateInList.get(position).getTanggalDaftar());
                intent.putExtra("waktuAreaTransit", gateInList.get(position).getWaktuAreaTransit());
                intent.putExtra("waktuBongkar", gateInList.get(position).getWaktuBongkar());
                intent.putExtra("waktuStuffing", gateInList.get(position).getWaktuStuffing());
                intent.putExtra("waktuMulaiPfpd", gateInList.get(position).getWaktuMulaiPfpd());
                intent.putExtra("waktuTerimaHardcopy", gateInList.get(position).getWaktuTerimaHardcopy());
                // Starts the activity from the adapter's stored context, so that context must be
                // set, which only the three-argument constructor does.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return gateInList.size();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tvNomor, tvKdDokumen, tvJumlah, tvTgl, tvPerusahaan, tvNpwp;
        RelativeLayout rlDokumen;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tvNomor         = (TextView) itemView.findViewById(R.id.txt_no_dok);
            tvKdDokumen     = (TextView) itemView.findViewById(R.id.txt_jenis_dok);
            tvTgl           = (TextView) itemView.findViewById(R.id.txt_tgl);
            tvPerusahaan    = (TextView) itemView.findViewById(R.id.txt_perusahaan);
            tvNpwp          = (TextView) itemView.findViewById(R.id.txt_npwp);
            rlDokumen       = (RelativeLayout) itemView.findViewById(R.id.rl_dokumen);
        }
    }

    /**
     * Matching is case-insensitive and uses the default locale: "123" matches "ABC-0123", an empty
     * string restores every document, and a query with no match leaves the list empty.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // The displayed list is emptied first and rebuilt only from the snapshot, so results never
        // pile up across calls.
        gateInList.clear();

        if (charText.length() == 0) {
            gateInList.addAll(arrayList);
        } else {
            for (GateDokumen wp : arrayList) {

                if (wp.getNomorDaftar().toLowerCase(Locale.getDefault()).contains(charText)) {
                    gateInList.add(wp);
                }
            }
        }
        // A full redraw is needed because the list contents may have changed in any way.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, GateDokumen obj, int position);
    }
}
