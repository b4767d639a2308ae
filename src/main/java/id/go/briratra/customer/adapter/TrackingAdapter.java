/*
 * Shows Tracking results in barkir_row_result rows, filling three text fields per record, and
 * forwards row taps to an optional OnItemClickListener. The list is held by reference and must not
 * be null, because getItemCount reads its size without a check.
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
import id.go.briratra.customer.model.Tracking;

import java.util.List;

public class TrackingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Optional; taps are ignored while it is null.
     */
    private OnItemClickListener mOnItemClickListener;
    private List<Tracking> trackingList;

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public TrackingAdapter(List<Tracking> trackingList) {
        this.trackingList = trackingList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.barkir_row_result, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Tracking tracking = trackingList.get(position);
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        final MyViewHolder vItem = (MyViewHolder) holder;

        vItem.tvNoResi.setText(tracking.getNoResi());
        vItem.tvPenerima.setText(tracking.getPenerima());
        vItem.tvPemberitahu.setText(tracking.getPemberitahu());

        // A new listener is set on each bind. It captures the bound record but reports the
        // holder's adapter position at the moment of the tap.
        vItem.lytParent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition follows moves made after the bind, unlike the position
                    // argument.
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

        TextView tvNoResi, tvPenerima, tvPemberitahu;
        LinearLayout lytParent;

        MyViewHolder(View itemView) {
            super(itemView);
            tvNoResi = (TextView) itemView.findViewById(R.id.tv_resi);
            tvPenerima = (TextView) itemView.findViewById(R.id.tv_penerima);
            tvPemberitahu = (TextView) itemView.findViewById(R.id.tv_pemberitahu);
            lytParent = (LinearLayout) itemView.findViewById(R.id.lyt_parent);

        }
    }

    /**
     * Receives the tapped view, its Tracking record and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, Tracking obj, int pos);
    }
}
