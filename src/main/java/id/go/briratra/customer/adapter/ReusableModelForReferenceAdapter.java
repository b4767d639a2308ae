/*
 * Lists ReusableModelForReference items by their uraian text in spinner_item rows, reports taps
 * through onReferenceClickListener and supports a text filter. The constructor snapshots the
 * incoming items into list, while listData stays the caller's list and is what the rows show.
 * filter rebuilds listData from the snapshot and then refreshes. The listener must be set before
 * any row is tapped, because the click handler calls it without a null check.
 */
package id.go.briratra.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.model.ReusableModelForReference;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ReusableModelForReferenceAdapter extends RecyclerView.Adapter<ReusableModelForReferenceAdapter.myViewHolder> {

    Context context;
    List<ReusableModelForReference> listData;
    /**
     * This is a full copy of the items taken at construction; each filter call starts again from
     * it, so successive filters never narrow on top of each other.
     */
    List<ReusableModelForReference> list = new ArrayList<>();
    ReusableModelForReference data;
    onReferenceClickListener referenceListener;
    int count =0;
    String idSelected ="";

    public ReusableModelForReferenceAdapter(Context context, List<ReusableModelForReference> listData) {
        this.context = context;
        this.listData = listData;
        list.addAll(listData);
    }

    @NonNull
    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false);
        // The layout params are replaced so each row spans the list's width and wraps its height.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull myViewHolder holder, final int position) {
        // data is overwritten on every bind and ends up holding the last item bound.
        data = listData.get(position);
        holder.tvItem.setText(listData.get(position).getUraian());

        holder.tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the item and the position captured when this row was bound.
                referenceListener.onItemClick(v, listData.get(position), position);
            }
        });
    }

    public void setOnReferenceClickListener(final onReferenceClickListener referenceListener) {
        this.referenceListener = referenceListener;
    }

    @Override
    public int getItemCount() {
        if (listData!=null){
            return listData.size();
        }
        return 0;
    }

    public class myViewHolder extends RecyclerView.ViewHolder {
        TextView tvItem;

        public myViewHolder(View v) {
            super(v);
            // android.R.id.text1 is the text view id that spinner_item uses.
            tvItem = (TextView) v.findViewById(android.R.id.text1);
        }
    }

    public interface onReferenceClickListener{
        void onItemClick(View view, ReusableModelForReference data, int pos);
    }

    // Keeps only the items whose uraian contains the given text
    public void filter(String charText) {
        // Both the query and each uraian are lower-cased with the default locale, so the match
        // ignores case; for example, "abc" matches "XABCY".
        charText = charText.toLowerCase(Locale.getDefault());
        // This clears the caller's own list, since listData is the list passed to the constructor.
        listData.clear();
        // An empty query restores every item from the snapshot.
        if (charText.length() == 0) {
            listData.addAll(list);
        } else {
            for (ReusableModelForReference wp : list) {
                if (wp.getUraian().toLowerCase(Locale.getDefault()).contains(charText)) {
                    listData.add(wp);
                }
                notifyDataSetChanged();
            }
        }
        notifyDataSetChanged();
    }

}
