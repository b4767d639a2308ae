/*
 * Shows CkStatus records in tpb_row_result rows and forwards row taps to an optional
 * OnItemClickListener. The three text views are filled with the process id, the company name and
 * the initiator name, under view names shared with the other tracking adapters. The list is kept
 * by reference and is read directly for its size, so it must not be null.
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
import id.go.briratra.customer.model.CkStatus;

import java.util.List;

public class TrackingCukaiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private List<CkStatus> trackingList;

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public TrackingCukaiAdapter(List<CkStatus> trackingList) {
        this.trackingList = trackingList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tpb_row_result, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The list index matches position because getItemCount returns the list's size.
        final CkStatus tracking = trackingList.get(position);
        final MyViewHolder vItem = (MyViewHolder) holder;

        // The id is converted with toString, so every record needs a non-null process id.
        vItem.tvNoResi.setText(tracking.getIdProses().toString());
        vItem.tvPenerima.setText(tracking.getNmPerusahaan());
        vItem.tvPemberitahu.setText(tracking.getNamaPemrakarsa());
        // The layout's status line is hidden for this list.
        vItem.tv_status.setVisibility(View.GONE);

        vItem.lytParent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // Reports the holder's current adapter position rather than the bind-time one.
                    mOnItemClickListener.onItemClick(view, tracking, vItem.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return trackingList.size();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * The field names follow TrackingAdapter, but the ids show the actual views: tvNoResi is
         * tv_aju, tvPenerima is tv_jenis_dok and tvPemberitahu is tv_perusahaan.
         */
        TextView tvNoResi, tvPenerima, tvPemberitahu, tv_status;
        LinearLayout lytParent;

        MyViewHolder(View itemView) {
            super(itemView);
            tvNoResi = (TextView) itemView.findViewById(R.id.tv_aju);
            tvPenerima = (TextView) itemView.findViewById(R.id.tv_jenis_dok);
            tvPemberitahu = (TextView) itemView.findViewById(R.id.tv_perusahaan);
            tv_status = (TextView)itemView.findViewById(R.id.tv_status);
            // In this layout the row container is lyt_parent1, not lyt_parent.
            lytParent = (LinearLayout) itemView.findViewById(R.id.lyt_parent1);

        }
    }

    /**
     * Receives the tapped view, its CkStatus record and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, CkStatus obj, int pos);
    }
}
