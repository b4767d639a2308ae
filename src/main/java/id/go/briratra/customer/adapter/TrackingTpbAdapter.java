/*
 * Lists TpbTracking results as clickable cards from tpb_row_result, showing each entry's car
 * value, company name, BC document code and status. The owner registers an OnItemClickListener
 * through setOnItemClickListener. Each bind attaches a click handler to the ripple layout, which
 * forwards the clicked view, the bound item and the holder's current adapter position to that
 * listener. With no listener set, clicks do nothing.
 */
package id.go.briratra.customer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;

import id.go.briratra.customer.R;
import id.go.briratra.customer.model.TpbTracking;

import java.util.List;

public class TrackingTpbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read when a click happens rather than at bind time, so a listener set after rows are bound
     * still gets their clicks.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, TpbTracking obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    private List<TpbTracking> trackingList;

    public TrackingTpbAdapter(List<TpbTracking> list) {
        this.trackingList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tpb_row_result, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TpbTracking trackingTpb = trackingList.get(position);
        MyViewHolder viewHolder = (MyViewHolder) holder;

        viewHolder.tvAju.setText(trackingTpb.getCar());
        viewHolder.tvPerusahaan.setText(trackingTpb.getNmPengusaha());
        // No space is added after BC, so a code of 23 shows as Dokumen BC23.
        viewHolder.tvJenisDok.setText("Dokumen BC"+trackingTpb.getKdDok());
        viewHolder.tvStatus.setText("Status : " + trackingTpb.getStatus());

        // Hidden on every bind, so the chevron in the row layout never shows in this list.
        viewHolder.chevron.setVisibility(View.GONE);

        // Each bind replaces the previous listener, so a recycled holder reports the item it was
        // last bound to.
        viewHolder.lyt.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // The item is the one captured at bind time, but the position is read at click
                    // time. It can be NO_POSITION (-1) if the row was removed before the click.
                    mOnItemClickListener.onItemClick(view, trackingTpb, viewHolder.getAdapterPosition());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return trackingList.size();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvAju;
        TextView tvPerusahaan;
        TextView tvJenisDok;
        TextView tvStatus;
        ImageView chevron;
        CardView lytParent;
        MaterialRippleLayout lyt;

        MyViewHolder(View view) {
            super(view);
            tvAju = (TextView) view.findViewById(R.id.tv_aju);
            tvPerusahaan = (TextView) view.findViewById(R.id.tv_perusahaan);
            tvJenisDok = (TextView) view.findViewById(R.id.tv_jenis_dok);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
            chevron = (ImageView) view.findViewById(R.id.chevron);
            lytParent = (CardView) view.findViewById(R.id.lyt_parent);
            lyt = (MaterialRippleLayout) view.findViewById(R.id.lyt);
        }
    }
}
