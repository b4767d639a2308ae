/*
 * Shows PabeanTracking results in pabean_row_result rows, each with three text fields, and
 * forwards row taps to an optional OnItemClickListener. Values are concatenated into strings
 * before display. The list is held by reference, and its size drives the row count.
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
import id.go.briratra.customer.model.PabeanTracking;

import java.util.ArrayList;
import java.util.List;

public class TrackingPabeanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private OnItemClickListener mOnItemClickListener;
    /**
     * The empty default is overwritten by the constructor argument.
     */
    private List<PabeanTracking> trackingList = new ArrayList<>();

    public TrackingPabeanAdapter(List<PabeanTracking> trackingList) {
        this.trackingList = trackingList;
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pabean_row_result, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final PabeanTracking tracking = trackingList.get(position);
        // The cast holds because onCreateViewHolder only creates MyViewHolder.
        final MyViewHolder vItem = (MyViewHolder) holder;

        // Concatenating with "" converts each value to text, so a null value shows as "null"
        // rather than throwing.
        vItem.tvAju.setText("" + tracking.getAju());
        vItem.tvNpwp.setText("" + tracking.getNpwp());
        vItem.tvPerusahaan.setText("" + tracking.getPerusahaan());

        // The listener is reset on each bind and captures this row's record.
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

        TextView tvAju, tvNpwp, tvPerusahaan;
        LinearLayout lytParent;

        MyViewHolder(View itemView) {
            super(itemView);
            tvAju = itemView.findViewById(R.id.tv_aju);
            tvNpwp = itemView.findViewById(R.id.tv_npwp);
            tvPerusahaan = itemView.findViewById(R.id.tv_perusahaan);
            lytParent = (LinearLayout) itemView.findViewById(R.id.lyt_parent);

        }
    }

    /**
     * Receives the tapped view, its PabeanTracking record and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, PabeanTracking obj, int pos);
    }

}
