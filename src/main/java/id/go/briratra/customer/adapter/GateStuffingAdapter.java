/*
 * Shows gate documents as rows of the gate_row_dokumen layout in a RecyclerView, including the
 * container count, and opens GateStuffingDetailActivity when a row is tapped. The constructor
 * keeps the given list as the shown list and a separate copy in arrayList. filter rebuilds the
 * shown list from that copy by matching nomorDaftar. A tap sends the document's fields as Intent
 * extras and starts the detail screen on top of the current one, which stays open.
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
import id.go.briratra.customer.activity.GateStuffingDetailActivity;
import id.go.briratra.customer.model.GateMandiriDokumen;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GateStuffingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    LayoutInflater inflater;
    /**
     * This is the same list object the caller passed in, so filter changes the caller's list as
     * well.
     */
    List<GateMandiriDokumen> stuffingList = new ArrayList<>();
    onItemClickListener mItemClickListener;
    Intent intent;
    /**
     * The unfiltered copy that every filter call searches. Because it is copied once, documents
     * added to the caller's list later never show up in filter results.
     */
    ArrayList<GateMandiriDokumen> arrayList;
    private String param;

    /**
     * The third argument is only stored in param.
     */
    public GateStuffingAdapter(Context ctx, List<GateMandiriDokumen> dokumens, String mon){
        context = ctx;
        stuffingList = dokumens;
        this.param = mon;
        inflater = LayoutInflater.from(ctx);
        this.arrayList = new ArrayList<GateMandiriDokumen>();
        this.arrayList.addAll(dokumens);
    }

    public void setOnItemClickListener(final onItemClickListener mItemClickListener) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.gate_row_dokumen, parent, false);
        // Every row is built from the same layout whatever viewType is.
        return new GateStuffingAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final GateMandiriDokumen stuffing = stuffingList.get(position);
        GateStuffingAdapter.MyViewHolder myViewHolder = (GateStuffingAdapter.MyViewHolder) holder;
        myViewHolder.tvNomor.setText(stuffing.getNomorDaftar());
        myViewHolder.tvKdDokumen.setText(stuffing.getNamaDokumen());
        myViewHolder.tvTgl.setText(stuffing.getTanggalDaftar());
        myViewHolder.tvPerusahaan.setText(stuffing.getNamaperusahaan());
        myViewHolder.tvNpwp.setText(stuffing.getNpwp());
        // Unlike the other gate adapters in this document, this one fills the container-count
        // field too.
        myViewHolder.tvJumlah.setText(stuffing.getJumlahKontainer());

        // The listener is set again on each bind so that a recycled row opens its current
        // document.
        myViewHolder.rlDokumen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new Intent is made for each tap. Unlike the pembongkaran and transit adapters,
                // no nomorKontainer extra is added and the host screen is not finished, so Back
                // returns to the list.
                Intent intent = new Intent(context, GateStuffingDetailActivity.class);

                intent.putExtra("idHeader", stuffingList.get(position).getIdHeader());
                intent.putExtra("idProses", stuffingList.get(position).getIdProses());
                intent.putExtra("namaDokumen", stuffingList.get(position).getNamaDokumen());
                intent.putExtra("kodeDokumen", stuffingList.get(position).getKodeDokumen());
                intent.putExtra("kodeKantor", stuffingList.get(position).getKodeKantor());
                intent.putExtra("nomorAju", stuffingList.get(position).getNomorAju());
                intent.putExtra("nomorDaftar", stuffingList.get(position).getNomorDaftar());
                intent.putExtra("kodeProses", stuffingList.get(position).getKodeProses());
                intent.putExtra("namaProses", stuffingList.get(position).getNamaProses());

                intent.putExtra("npwp", stuffingList.get(position).getNpwp());
                intent.putExtra("namaPerusahaan",stuffingList.get(position).getNamaperusahaan());
                intent.putExtra("jumlahKontainer", stuffingList.get(position).getJumlahKontainer());
                intent.putExtra("tanggalDaftar", stuffingList.get(position).getTanggalDaftar());
                intent.putExtra("waktuAreaTransit",stuffingList.get(position).getWaktuAreaTransit());
                intent.putExtra("waktuBongkar",stuffingList.get(position).getWaktuBongkar());
                intent.putExtra("waktuStuffing",stuffingList.get(position).getWaktuStuffing());
                intent.putExtra("waktuMulaiPfpd",stuffingList.get(position).getWaktuMulaiPfpd());
                intent.putExtra("waktuTerimaHardcopy",stuffingList.get(position).getwaktuTerimaHardcopy());

                // Any Context can start the activity here because nothing casts it to Activity.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null, so RecyclerView sees an empty list.
        return (stuffingList != null) ? stuffingList.size(): 0;
    }

    public interface onItemClickListener {
        void onItemClick(View view, GateMandiriDokumen Model,int pos);
    }

    /**
     * Matches the lower-cased query against the lower-cased nomorDaftar of every stored document.
     * For example, "0012" keeps "A-00123" and drops "A-00213". An empty query restores all
     * documents.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // The list is cleared before refilling so that results from an earlier query never remain.
        stuffingList.clear();
        if (charText.length() == 0) {
            stuffingList.addAll(arrayList);
        }
        else
        {
            for (GateMandiriDokumen wp : arrayList)
            {
                // Needs each nomorDaftar to be non-null.
                if (wp.getNomorDaftar().toLowerCase(Locale.getDefault()).contains(charText))
                {
                    stuffingList.add(wp);
                }
            }
        }
        // Every row is redrawn because the shown list was rebuilt completely.
        notifyDataSetChanged();
    }

}
