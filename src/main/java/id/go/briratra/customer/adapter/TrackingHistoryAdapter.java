/*
 * Shows saved tracking history entries in barkir_row_history rows, each with an AWB number and a
 * date. Tapping the number is passed to an optional listener. The delete button removes the entry
 * from the history table and from the list. The delete handler uses the writable database opened
 * during bind, so it relies on at least one bind having happened.
 */
package id.go.briratra.customer.adapter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.model.TrackingHistory;
import id.go.briratra.customer.utils.TrackingDatabaseHelper;

import java.util.List;

public class TrackingHistoryAdapter extends RecyclerView.Adapter<TrackingHistoryAdapter.ViewHolder>{

    SQLiteDatabase dbWrite, dbRead;
    Context context;
    TrackingDatabaseHelper dbHelper;
    /**
     * This is the caller's list; deletes remove items from it directly.
     */
    private List<TrackingHistory> list;

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView resi, tgl;
        ImageButton delete;
        LinearLayout lyt_parent;

        public ViewHolder(View itemView) {
            super(itemView);
            lyt_parent = (LinearLayout) itemView.findViewById(R.id.lyt_parent);
            resi = itemView.findViewById(R.id.tvResi);
            tgl = itemView.findViewById(R.id.tvTgl);
            delete = itemView.findViewById(R.id.btn_hapus);
        }
    }

    public interface onItemClickListener {
        void onItemClick(View view, TrackingHistory obj, int pos);
    }

    /**
     * Optional; taps on the number are ignored while it is null.
     */
    private TrackingHistoryAdapter.onItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(final onItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public TrackingHistoryAdapter(Context context, List<TrackingHistory> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public TrackingHistoryAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the next line supplies the layout params it
        // would otherwise lack: full width and wrapped height.
        View v = LayoutInflater.from(context).inflate(R.layout.barkir_row_history, null, false);
        v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        TrackingHistoryAdapter.ViewHolder myViewHolder = new TrackingHistoryAdapter.ViewHolder(v);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final TrackingHistoryAdapter.ViewHolder viewHolder, final int position) {
        // The helper and databases are opened once, on the first bind. The delete handler below
        // uses that dbWrite.
        if (dbHelper == null) {
            dbHelper = new TrackingDatabaseHelper(context);
            dbWrite = dbHelper.getWritableDatabase();
            dbRead = dbHelper.getReadableDatabase();
        }

        viewHolder.resi.setText(list.get(position).getNoAWB());
        viewHolder.tgl.setText(list.get(position).getTgl());

        // Only the number's text view is clickable, not the whole row.
        viewHolder.resi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, list.get(position), viewHolder.getAdapterPosition());
                }
            }
        });

        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The _id of the record at the bind-time position selects which table row is
                // deleted.
                int id = list.get(position).getId();
                String delete_query = "DELETE FROM history WHERE _id = " + id;
                dbWrite.execSQL(delete_query);

                // The item is removed from the caller's list, and every row is redrawn, which
                // rebinds the handlers with their new positions.
                list.remove(position);
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        // With no list the adapter reports zero rows.
        if (list != null) {
            return list.size();
        }
        return 0;
    }
}
