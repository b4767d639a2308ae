/*
 * Binds a list of Information entries to card rows showing a title and a recorded-time text, and
 * reports card taps to the listener given at construction. onBindViewHolder fills the texts and
 * then calls applyClickEvents, which attaches a click handler that passes the row position to
 * InformationAdapterListener.onMessageRowClicked. The adapter does nothing else on a tap.
 */
package id.go.briratra.customer.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.model.Information;

import java.util.List;

public class InformationAdapter extends RecyclerView.Adapter<InformationAdapter.MyViewHolder> {

    private Context mContext;
    private List<Information> infos;
    private InformationAdapterListener listener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, wkRekam;
        public CardView infoContainer;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_judul);
            wkRekam = view.findViewById(R.id.tv_tgl);
            infoContainer = view.findViewById(R.id.info_container);

        }
    }


    public InformationAdapter(Context mContext, List<Information> infos,
                              InformationAdapterListener listener) {
        this.mContext = mContext;
        this.infos = infos;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.info_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        Information information = infos.get(position);

        // The title is parsed as HTML, so tags in it appear as styling rather than as text; the
        // time text is set as is.
        holder.title.setText(Html.fromHtml(information.getTitle()));
        holder.wkRekam.setText(information.getWkRekam());

        applyClickEvents(holder, position);
    }

    /**
     * Sets a new listener on every bind, replacing the one from the holder's previous row, so a
     * recycled card reports its current position. The listener field must be non-null, or a tap
     * throws NullPointerException.
     */
    private void applyClickEvents(MyViewHolder holder, final int position) {

        holder.infoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onMessageRowClicked(position);
            }
        });
    }

    /**
     * Implemented by the owner of the list to react to a tapped card; it receives only the adapter
     * position.
     */
    public interface InformationAdapterListener {
        void onMessageRowClicked(int position);
    }
}
