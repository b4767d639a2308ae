/*
 * Displays a read-only list of Lartas records, one row per record, with eight text fields taken
 * from the record's getters, from getHsCode to getKomoditi. onCreateViewHolder inflates the row
 * and builds the inner ViewHolder, and onBindViewHolder copies each getter's value into its
 * TextView. No click handling or list changes happen here.
 */
package id.go.briratra.customer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.model.Lartas;

import java.util.List;

/**
 * Declared with the generic RecyclerView.ViewHolder type, so binding must cast. The cast holds
 * because onCreateViewHolder only ever creates the inner ViewHolder.
 */
public class LartasAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Lartas> lartasList;

    public LartasAdapter(List<Lartas> lartasList) {
        this.lartasList = lartasList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.btkilartas_row_lartas, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return lartasList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // No field is formatted or checked here; every value is shown exactly as the record
        // returns it.
        Lartas lartas = lartasList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.hsCode.setText(lartas.getHsCode());
        viewHolder.penerbitLartas.setText(lartas.getPenerbitLartas());
        viewHolder.uraianIjin.setText(lartas.getUraianIjin());
        viewHolder.noSkep.setText(lartas.getNoSkep());
        viewHolder.tglSkep.setText(lartas.getTglSkep());
        viewHolder.uraianBarangSkep.setText(lartas.getUraianBarangSkep());
        viewHolder.flagAnalyzingPoint.setText(lartas.getFlagAnalyzingPoint());
        viewHolder.komoditi.setText(lartas.getKomoditi());
    }

    /**
     * Looks up every row view once when the holder is created, so binding only sets text.
     */
    public  class ViewHolder extends RecyclerView.ViewHolder {
        public TextView hsCode;
        public TextView penerbitLartas;
        public TextView uraianIjin;
        public TextView noSkep;
        public TextView tglSkep;
        public TextView uraianBarangSkep;
        public TextView flagAnalyzingPoint;
        public TextView komoditi;

        LinearLayout lyt_parent;

        public ViewHolder(View v) {
            super(v);
            hsCode = v.findViewById(R.id.tvHsCode);
            penerbitLartas = v.findViewById(R.id.tv_penerbit_lartas);
            uraianIjin = v.findViewById(R.id.tv_uraian_izin);
            noSkep = v.findViewById(R.id.tv_no_skep);
            tglSkep = v.findViewById(R.id.tv_tgl_skep);
            uraianBarangSkep = v.findViewById(R.id.tv_uraian_barang_skep);
            flagAnalyzingPoint = v.findViewById(R.id.tv_analyzing_point);
            komoditi = v.findViewById(R.id.tv_komoditi);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }
}
