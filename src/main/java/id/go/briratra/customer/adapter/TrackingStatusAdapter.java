/*
 * Shows a list of TrackingStatus entries as a vertical timeline, one tracking_status_row per
 * entry, with its time in the label and its description in the content. getItemViewType gives each
 * row a type from its position and the item count. onCreateViewHolder passes that type to the
 * holder, which draws its timeline line from it once, so the line shape is fixed when the holder
 * is built.
 */
package id.go.briratra.customer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.vipulasri.timelineview.TimelineView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.model.TrackingStatus;

import java.util.List;

public class TrackingStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TrackingStatus> trackingStatusList;
    /**
     * Reassigned by every holder constructor, so it refers only to the timeline of the most
     * recently created row.
     */
    public TimelineView mTimelineView;

    public TrackingStatusAdapter(List<TrackingStatus> arrayList) {
        this.trackingStatusList = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tracking_status_row, parent, false);

        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TrackingStatus trackingStatus = trackingStatusList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.tvLabel.setText(trackingStatus.getWk());
        viewHolder.tvContent.setText(trackingStatus.getKet());
    }

    @Override
    public int getItemCount() {
        return trackingStatusList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvLabel;
        public TextView tvContent;

        public ViewHolder(View view, int viewType) {
            super(view);
            mTimelineView = (TimelineView) view.findViewById(R.id.timeline);
            // Called only here, not on bind. RecyclerView reuses a holder only for rows of the
            // same view type, so the line drawn here still fits every row the holder later shows.
            mTimelineView.initLine(viewType);
            tvLabel = (TextView) view.findViewById(R.id.tv_label);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return TimelineView.getTimeLineViewType(position,getItemCount());
    }
}
