/*
 * A read-only list of TrackingLartas entries. Each tracking_lartas_row shows an HS code and its
 * lartas text, and no click handlers are attached. The constructor replaces the initial empty list
 * with the caller's list, so that list must not be null.
 */
package id.go.briratra.customer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.model.TrackingLartas;

import java.util.ArrayList;
import java.util.List;

public class TrackingLartasAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * The empty default is overwritten by the constructor argument.
     */
    private List<TrackingLartas> trackingLartasList = new ArrayList<>();

    public TrackingLartasAdapter(List<TrackingLartas> trackingLartasList) {
        this.trackingLartasList = trackingLartasList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tracking_lartas_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TrackingLartas lartas = trackingLartasList.get(position);
        // The cast holds because onCreateViewHolder only creates this ViewHolder.
        final ViewHolder holder1 = (ViewHolder) holder;

        holder1.tvHsCode.setText(lartas.getHsCode());
        holder1.tvKetLartas.setText(lartas.getLartas());
    }

    @Override
    public int getItemCount() {
        return trackingLartasList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        /**
         * Looked up once per row view, so binding only sets text.
         */
        public TextView tvHsCode, tvKetLartas;

        public ViewHolder(View itemView) {
            super(itemView);
            tvHsCode = itemView.findViewById(R.id.tv_hscode);
            tvKetLartas = itemView.findViewById(R.id.tv_ketlartas);

        }
    }

}
