/*
 * Shows the CkStatusDetil steps as a timeline, one tracking_status_row per step, with a time in
 * the label and the step status in the content. The view type from getItemViewType depends on the
 * position and the item count. It reaches the holder constructor through onCreateViewHolder and
 * sets the timeline line once per holder.
 */
package id.go.briratra.customer.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.vipulasri.timelineview.TimelineView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.model.CkStatusDetil;

import java.util.List;

public class TrackingStatusCukaiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CkStatusDetil> trackingStatusList;
    public TimelineView mTimelineView;

    public TrackingStatusCukaiAdapter(List<CkStatusDetil> arrayList) {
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
        CkStatusDetil trackingStatus = trackingStatusList.get(position);
        // Writes each bound step to the debug log under the tag ts on every bind, so scrolling
        // back over a row logs it again.
        Log.d("ts",trackingStatus.toString());
        ViewHolder viewHolder = (ViewHolder) holder;

        // A finish time of exactly "-" marks a step with no finish yet, so the start time is shown
        // instead: a finish of "-" and a start of "08:00" shows 08:00. A null finish time does not
        // equal "-", so it is passed to setText as is.
        if(!"-".equals(trackingStatus.getWkSelesai())){
            viewHolder.tvWk.setText(trackingStatus.getWkSelesai());
        }else{
            viewHolder.tvWk.setText(trackingStatus.getWkMulai());
        }

        viewHolder.tvKet.setText(trackingStatus.getStatus());
    }

    @Override
    public int getItemCount() {
        return trackingStatusList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvWk;
        public TextView tvKet;

        public ViewHolder(View view, int viewType) {
            super(view);
            mTimelineView = (TimelineView) view.findViewById(R.id.timeline);
            mTimelineView.initLine(viewType);
            tvWk = (TextView) view.findViewById(R.id.tv_label);
            tvKet = (TextView) view.findViewById(R.id.tv_content);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return TimelineView.getTimeLineViewType(position,getItemCount());
    }
}
