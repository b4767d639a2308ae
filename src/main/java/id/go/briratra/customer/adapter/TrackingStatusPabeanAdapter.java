/*
 * Shows PabeanStatus responses as a timeline built from the pabean_row_status layout, one row per
 * response, with its time in the label view and its name in the content view. Each row's view type
 * comes from its position and the item count. onCreateViewHolder hands that type to the holder,
 * which sets the timeline line from it once.
 */
package id.go.briratra.customer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.vipulasri.timelineview.TimelineView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.model.PabeanStatus;

import java.util.List;

public class TrackingStatusPabeanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PabeanStatus> trackingStatusList;
    /**
     * Overwritten in each holder constructor, so it holds the timeline of the last row created.
     */
    public TimelineView mTimelineView;

    public TrackingStatusPabeanAdapter(List<PabeanStatus> arrayList) {
        this.trackingStatusList = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pabean_row_status, parent, false);

        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PabeanStatus trackingStatus = trackingStatusList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.wkRespon.setText(trackingStatus.getWkRespon());
        viewHolder.namaRespon.setText(trackingStatus.getNamaRespon());
    }

    @Override
    public int getItemCount() {
        return trackingStatusList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView wkRespon;
        public TextView namaRespon;

        public ViewHolder(View view, int viewType) {
            super(view);
            mTimelineView = (TimelineView) view.findViewById(R.id.timeline);
            mTimelineView.initLine(viewType);
            wkRespon = (TextView) view.findViewById(R.id.tv_label);
            namaRespon = (TextView) view.findViewById(R.id.tv_content);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Depends on the item count. When the list grows or shrinks, the first and last rows may
        // need a new type, and RecyclerView picks that up only when those rows are rebound.
        return TimelineView.getTimeLineViewType(position,getItemCount());
    }
}
