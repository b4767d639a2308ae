/*
 * Shows packaging entries in a RecyclerView backed by the caller's list, each row with the package
 * id, its count and its kind code. Each row also has a separator view, which is hidden when the
 * list holds exactly one entry.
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
import id.go.briratra.customer.model.Kemasan;

import java.util.ArrayList;
import java.util.List;

public class GateKemasanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The empty list is replaced by the caller's list in the constructor, which is held by
     * reference rather than copied.
     */
    private List<Kemasan> kemasanList = new ArrayList<>();
    private GateKemasanAdapter.OnItemClickListener mOnItemClickListener;
    private Context context;
    static final int DATE_DIALOG_ID = 0;

    private String jenisTpb;

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public GateKemasanAdapter(Context ctx, List<Kemasan> kemasanList, String jenisTpb) {
        this.context = ctx;
        this.kemasanList = kemasanList;
        this.jenisTpb = jenisTpb;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gate_row_kemasan, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Looks up the three text views and the separator once per holder so binding only fills them
     * in.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvIdKemasan, tvJumlah, tvJenis;
        View line;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tvIdKemasan = itemView.findViewById(R.id.tv_id_kemasan);
            tvJumlah    = itemView.findViewById(R.id.tv_jumlah);
            tvJenis     = itemView.findViewById(R.id.tv_jenis);
            line        = itemView.findViewById(R.id.line);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final Kemasan kemasan = kemasanList.get(position);
        MyViewHolder view = (MyViewHolder) holder;

        view.tvIdKemasan.setText(kemasan.getIdKemasan());
        view.tvJumlah.setText(kemasan.getJumlahKemasan());
        view.tvJenis.setText(kemasan.getKodeJenisKemasan());

        // With exactly one entry the separator is hidden; with two or more it is left as the
        // layout or an earlier bind set it, since no branch makes it visible again.
        if (kemasanList.size() == 1) {
            view.line.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return kemasanList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Kemasan obj, int position);
    }
}
