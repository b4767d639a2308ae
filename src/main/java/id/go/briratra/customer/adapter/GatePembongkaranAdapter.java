/*
 * Shows gate documents as rows of the gate_row_dokumen layout in a RecyclerView and opens
 * GatePembongkaranDetailActivity when a row is tapped. The adapter shows the list it was given and
 * keeps a separate copy, arrayList, as the full source. filter rebuilds the shown list from that
 * copy and then refreshes the view. A tap copies the document's fields into Intent extras,
 * finishes the hosting screen and starts the detail screen, so the context must be an Activity.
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
import id.go.briratra.customer.activity.GatePembongkaranDetailActivity;
import id.go.briratra.customer.model.GateMandiriDokumen;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GatePembongkaranAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    LayoutInflater inflater;
    /**
     * This is the same list object the caller passed in, not a copy, so the clear and add calls in
     * filter also change the caller's list.
     */
    List<GateMandiriDokumen> pembongkaranList = new ArrayList<>();
    onItemClickListener mItemClickListener;
    Intent intent;
    /**
     * A snapshot of every document, taken in the two-argument constructor. filter always searches
     * this copy and never the shown list, so a narrower query followed by a wider one brings rows
     * back.
     */
    ArrayList<GateMandiriDokumen> arrayList;

    /**
     * ctx is used for inflating rows and later for starting the detail screen, where it is cast to
     * Activity.
     */
    public GatePembongkaranAdapter(Context ctx, List<GateMandiriDokumen> dokumens){
        context = ctx;
        pembongkaranList = dokumens;
        inflater = LayoutInflater.from(context);
        this.arrayList = new ArrayList<GateMandiriDokumen>();
        this.arrayList.addAll(dokumens);

    }

    public GatePembongkaranAdapter(List<GateMandiriDokumen> mData){
        pembongkaranList = mData;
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
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.gate_row_dokumen, parent, false);
        return new GatePembongkaranAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final GateMandiriDokumen pembongkaran = pembongkaranList.get(position);
        GatePembongkaranAdapter.MyViewHolder myViewHolder = (GatePembongkaranAdapter.MyViewHolder) holder;
        myViewHolder.tvNomor.setText(pembongkaran.getNomorDaftar());
        myViewHolder.tvKdDokumen.setText(pembongkaran.getNamaDokumen());
        myViewHolder.tvTgl.setText(pembongkaran.getTanggalDaftar());
        myViewHolder.tvPerusahaan.setText(pembongkaran.getNamaperusahaan());
        myViewHolder.tvNpwp.setText(pembongkaran.getNpwp());

        // The listener is replaced on every bind, so a recycled row opens the document it shows
        // now and not the one it showed before.
        myViewHolder.rlDokumen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(context, GatePembongkaranDetailActivity.class);

                // Each value is read again from the list at the position captured at bind time and
                // stored under a key named after its getter.
                intent.putExtra("idHeader", pembongkaranList.get(position).getIdHeader());
                intent.putExtra("idProses", pembongkaranList.get(position).getIdProses());
                intent.putExtra("namaDokumen", pembongkaranList.get(position).getNamaDokumen());
                intent.putExtra("kodeDokumen", pembongkaranList.get(position).getKodeDokumen());
                intent.putExtra("kodeKantor", pembongkaranList.get(position).getKodeKantor());
                intent.putExtra("nomorAju", pembongkaranList.get(position).getNomorAju());
                intent.putExtra("nomorDaftar", pembongkaranList.get(position).getNomorDaftar());
                intent.putExtra("kodeProses", pembongkaranList.get(position).getKodeProses());
                intent.putExtra("namaProses", pembongkaranList.get(position).getNamaProses());

                intent.putExtra("npwp", pembongkaranList.get(position).getNpwp());
                intent.putExtra("namaPerusahaan",pembongkaranList.get(position).getNamaperusahaan());
                intent.putExtra("jumlahKontainer", pembongkaranList.get(position).getJumlahKontainer());
                intent.putExtra("nomorKontainer", pembongkaranList.get(position).getNomorKontainer());
                intent.putExtra("tanggalDaftar", pembongkaranList.get(position).getTanggalDaftar());
                intent.putExtra("waktuAreaTransit",pembongkaranList.get(position).getWaktuAreaTransit());
                intent.putExtra("waktuBongkar",pembongkaranList.get(position).getWaktuBongkar());
                intent.putExtra("waktuStuffing",pembongkaranList.get(position).getWaktuStuffing());
                intent.putExtra("waktuMulaiPfpd",pembongkaranList.get(position).getWaktuMulaiPfpd());
                intent.putExtra("waktuTerimaHardcopy",pembongkaranList.get(position).getwaktuTerimaHardcopy());

                ((Activity)context).finish();

                // The cast on the line above needs the context to be an Activity. The host is
                // asked to finish before the detail screen starts, so the detail screen replaces
                // the list screen instead of stacking on top of it.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return pembongkaranList.size();
    }

    /**
     * Callback type for row clicks. setOnItemClickListener stores one, and GateTransitAdapter uses
     * this same interface type for its listener.
     */
    public interface onItemClickListener {
        void onItemClick(View view, GateMandiriDokumen Model,int pos);
    }

    /**
     * Lower-cases the query with the device locale and keeps documents whose nomorDaftar contains
     * it. For example, "AB1" becomes "ab1" and matches "XAB12". An empty query puts every document
     * from arrayList back.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // The list is cleared first so that rows from an earlier query never remain.
        pembongkaranList.clear();
        if (charText.length() == 0) {
            pembongkaranList.addAll(arrayList);
        }
        else
        {
            for (GateMandiriDokumen wp : arrayList)
            {
                // Both sides are lower-cased with the same locale, so the match ignores case. This
                // needs every nomorDaftar to be non-null.
                if (wp.getNomorDaftar().toLowerCase(Locale.getDefault()).contains(charText))
                {
                    pembongkaranList.add(wp);
                }
            }
        }
        // A full refresh is used because the result can shrink or grow by any number of rows.
        notifyDataSetChanged();
    }
}
