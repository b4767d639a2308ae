/*
 * Shows currency entries in a RecyclerView, each row with the currency code, its value and a flag
 * image loaded through Glide. Taps on a row go to an optional OnItemClickListener with the tapped
 * entry and its bind-time position. The list is kept by reference, so changes the caller makes
 * show up once the adapter is notified.
 */
package id.go.briratra.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import id.go.briratra.customer.R;
import id.go.briratra.customer.model.Currency;

import java.util.List;

public class CurrencyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Currency> items;
    private Currency currency;
    private CurrencyAdapter.OnItemClickListener mOnItemClickListener;

    private Context ctx;

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public CurrencyAdapter(Context ctx, Currency currency, List<Currency> items) {
        this.ctx = ctx;
        this.currency = currency;
        this.items = items;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView valas, value;
        public ImageView flag;
        public LinearLayout lyt_parent;

        public ViewHolder(View v) {
            super(v);
            valas = (TextView) v.findViewById(R.id.valas);
            value = (TextView) v.findViewById(R.id.value);
            flag = (ImageView) v.findViewById(R.id.flag);
            lyt_parent = (LinearLayout) v.findViewById(R.id.lyt_parent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.kurs_row_result, parent, false);
        // Every row uses the same view type, so onBindViewHolder can always cast to this adapter's
        // ViewHolder.
        RecyclerView.ViewHolder vh = new CurrencyAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Currency c = items.get(position);
        CurrencyAdapter.ViewHolder view = (CurrencyAdapter.ViewHolder) holder;
        view.valas.setText(c.getValas());
        view.value.setText(c.getValue());

        // Loads whatever getFlag returns into the row's image view, with DiskCacheStrategy.ALL
        // caching both the source and the transformed image on disk.
        Glide.with(ctx).load(c.getFlag()).diskCacheStrategy(DiskCacheStrategy.ALL).into(view.flag);

        // The listener is checked when the tap happens, not when the row is bound, so a listener
        // registered after binding still receives taps; with none registered, taps do nothing.
        view.lyt_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, c, position);
                }
            }
        });
    }

    /**
     * Reads straight from the list, so a position outside 0 to size minus 1 throws
     * IndexOutOfBoundsException.
     */
    public Currency getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Currency obj, int position);
    }
}
