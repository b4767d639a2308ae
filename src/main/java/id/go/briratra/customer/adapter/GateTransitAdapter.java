/*
 * Shows gate documents as rows of the gate_row_dokumen layout in a RecyclerView and opens
 * GateAreaTransitDetailActivity when a row is tapped. Both constructors keep the given list as the
 * shown list and copy it into arrayList, which filter searches by nomorDaftar. The context can
 * come from the constructor or from the parent view when the first row is created. A tap copies
 * the document's fields into Intent extras, finishes the hosting screen and starts the detail
 * screen.
 */
package id.go.briratra.customer.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.GateAreaTransitDetailActivity;
import id.go.briratra.customer.model.GateMandiriDokumen;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GateTransitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    LayoutInflater inflater;
    /**
     * This is the same list object the caller passed in, so filter clears and refills the caller's
     * list.
     */
    List<GateMandiriDokumen> transitList = new ArrayList<>();
    /**
     * Uses the click-callback interface declared in GatePembongkaranAdapter, not the one declared
     * in this class.
     */
    GatePembongkaranAdapter.onItemClickListener mItemClickListener;
    Intent intent;
    /**
     * Both constructors fill this copy, so filter works whichever constructor was used.
     */
    ArrayList<GateMandiriDokumen> arrayList;

    public GateTransitAdapter(Context ctx, List<GateMandiriDokumen> dokumens){
        context = ctx;
        transitList = dokumens;
        inflater = LayoutInflater.from(context);
        this.arrayList = new ArrayList<GateMandiriDokumen>();
        this.arrayList.addAll(dokumens);
    }

    /**
     * Without a Context, the context is taken later from the parent in onCreateViewHolder.
     */
    public GateTransitAdapter(List<GateMandiriDokumen> mData){
        transitList = mData;
        this.arrayList = new ArrayList<GateMandiriDokumen>();
        this.arrayList.addAll(mData);
    }

    public void setOnItemClickListener(final GatePembongkaranAdapter.onItemClickListener mItemClickListener) {
        this.mItemClickListener=mItemClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvNomor, tvKdDokumen, tvTgl, tvPerusahaan, tvNpwp, tvJumlah;
        RelativeLayout rlDokumen;


        MyViewHolder(View v){
            super(v);

            tvNomor = v.findViewById(R.id.txt_no_dok);
            tvTgl = v.findViewById(R.id.txt_tgl);
            tvPerusahaan = v.findViewById(R.id.txt_perusahaan);
            tvKdDokumen = v.findViewById(R.id.txt_jenis_dok);
            tvNpwp = v.findViewById(R.id.txt_npwp);
            tvJumlah = v.findViewById(R.id.txt_jumlah);
            rlDokumen = v.findViewById(R.id.rl_dokumen);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The first created row takes the context from its parent, and that context is then reused
        // for every later row and for the click handler.
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.gate_row_dokumen, parent, false);
        return new GateTransitAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final GateMandiriDokumen transit = transitList.get(position);
        GateTransitAdapter.MyViewHolder myViewHolder = (GateTransitAdapter.MyViewHolder) holder;
        myViewHolder.tvNomor.setText(transit.getNomorDaftar());
        myViewHolder.tvKdDokumen.setText(transit.getNamaDokumen());
        myViewHolder.tvTgl.setText(transit.getTanggalDaftar());
        myViewHolder.tvPerusahaan.setText(transit.getNamaperusahaan());
        myViewHolder.tvNpwp.setText(transit.getNpwp());

        // The listener is reattached on each bind so that a recycled row opens the document it
        // shows now.
        myViewHolder.rlDokumen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(context, GateAreaTransitDetailActivity.class);

                // Each extra is read again from the list at the bound position, under a key named
                // after its getter.
                intent.putExtra("idHeader", transitList.get(position).getIdHeader());
                intent.putExtra("idProses", transitList.get(position).getIdProses());
                intent.putExtra("namaDokumen", transitList.get(position).getNamaDokumen());
                intent.putExtra("kodeDokumen", transitList.get(position).getKodeDokumen());
                intent.putExtra("kodeKantor", transitList.get(position).getKodeKantor());
                intent.putExtra("nomorAju", transitList.get(position).getNomorAju());
                intent.putExtra("nomorDaftar", transitList.get(position).getNomorDaftar());
                intent.putExtra("kodeProses", transitList.get(position).getKodeProses());
                intent.putExtra("namaProses", transitList.get(position).getNamaProses());

                intent.putExtra("npwp", transitList.get(position).getNpwp());
                intent.putExtra("namaPerusahaan",transitList.get(position).getNamaperusahaan());
                intent.putExtra("jumlahKontainer", transitList.get(position).getJumlahKontainer());
                intent.putExtra("nomorKontainer", transitList.get(position).getNomorKontainer());
                intent.putExtra("tanggalDaftar", transitList.get(position).getTanggalDaftar());
                intent.putExtra("waktuAreaTransit",transitList.get(position).getWaktuAreaTransit());
                intent.putExtra("waktuBongkar",transitList.get(position).getWaktuBongkar());
                intent.putExtra("waktuStuffing",transitList.get(position).getWaktuStuffing());
                intent.putExtra("waktuMulaiPfpd",transitList.get(position).getWaktuMulaiPfpd());
                intent.putExtra("waktuTerimaHardcopy",transitList.get(position).getwaktuTerimaHardcopy());

                ((Activity)context).finish();

                // The cast just above needs the context to be an Activity. The host is finished
                // before the detail screen starts, so that screen replaces the list.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return transitList.size();
    }

    public interface onItemClickListener {
        void onItemClick(View view, GateMandiriDokumen Model,int pos);
    }

    /**
     * Keeps documents whose lower-cased nomorDaftar contains the lower-cased query. For example,
     * "tr" matches "TR-01" and "xtr". An empty query restores every document from arrayList.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // The list is cleared first so that results from an earlier query never remain.
        transitList.clear();
        if (charText.length() == 0) {
            transitList.addAll(arrayList);
        }
        else
        {
            for (GateMandiriDokumen wp : arrayList)
            {
                // Needs every nomorDaftar to be non-null.
                if (wp.getNomorDaftar().toLowerCase(Locale.getDefault()).contains(charText))
                {
                    transitList.add(wp);
                }
            }
        }
        // A full refresh is used because any number of rows may have been added or removed.
        notifyDataSetChanged();
    }
}
