/*
 * Shows TrackingStatusManifes records in manifes_row_status rows and forwards row taps to an
 * optional OnItemClickListener. Each row gets six text fields. Every value is concatenated into a
 * String, so getters of any type are shown through their string form. The list is held by
 * reference, and its size drives the row count.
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
import id.go.briratra.customer.model.TrackingStatusManifes;

import java.util.ArrayList;
import java.util.List;

public class TrackingManifesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    /**
     * The empty default is overwritten by the constructor argument.
     */
    private List<TrackingStatusManifes> trackingList = new ArrayList<>();

    public TrackingManifesAdapter(List<TrackingStatusManifes> trackingList) {
        this.trackingList = trackingList;
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.manifes_row_status, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final TrackingStatusManifes tracking = trackingList.get(position);
        // The cast holds because onCreateViewHolder only creates MyViewHolder.
        final MyViewHolder vItem = (MyViewHolder) holder;

        // Concatenating with "" turns any value into text, and a null result shows as "null"
        // instead of throwing.
        vItem.tvAju.setText("" +tracking.getAju());
        vItem.tvKapal.setText("" + tracking.getKapal());
        // Labels are added here; for example, status "X" shows as "Status : X" and number "123"
        // shows as "Nomor : 123".
        vItem.tvStatus.setText("Status : " + tracking.getStatus());
        vItem.tvNopen.setText("Nomor : " + tracking.getNomor());
        vItem.tvWk.setText("" + tracking.getWkRespon());
        vItem.tvUraian.setText("" + tracking.getUraian());

        vItem.lytParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!= null) {
                    // Reports the holder's current adapter position rather than the bind-time one.
                    mOnItemClickListener.onItemClick(v, tracking, vItem.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return trackingList.size();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvAju, tvKapal, tvNopen, tvWk, tvStatus, tvUraian;
        LinearLayout lytParent;

        MyViewHolder(View itemView) {
            super(itemView);
            tvAju = (TextView) itemView.findViewById(R.id.tv_aju);
            tvKapal = (TextView) itemView.findViewById(R.id.tv_kapal);
            tvNopen = (TextView) itemView.findViewById(R.id.tv_nopen);
            tvWk = (TextView) itemView.findViewById(R.id.tv_wk);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            tvUraian = (TextView) itemView.findViewById(R.id.tv_uraian);
            lytParent = (LinearLayout) itemView.findViewById(R.id.lyt_parent);

        }
    }

    /**
     * Receives the tapped view, its TrackingStatusManifes record and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, TrackingStatusManifes obj, int pos);
    }
}
