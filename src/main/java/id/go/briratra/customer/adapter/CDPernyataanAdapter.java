/*
 * Binds a list of yes/no statements into a RecyclerView, where each statement carries its own
 * nested list and an adapter for it. Each row shows the statement text and two radio buttons
 * labelled in English or Indonesian according to flagBahasa. It also shows a marker image only
 * when the statement's flag is "Y", plus a nested RecyclerView driven by the statement's own
 * adapter with its item count. The adapter never changes a statement itself: radio changes, marker
 * taps and header taps go to listeners the host registers through the setters, each given the
 * row's position and views. With viewOnly set, the radio controls are disabled.
 */
package id.go.briratra.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.model.BPBarangs;
import id.go.briratra.customer.model.BPPernyataanModel;
import id.go.briratra.customer.utils.BPOutboundDataManager;

import java.util.ArrayList;
import java.util.List;

public class CDPernyataanAdapter extends RecyclerView.Adapter<CDPernyataanAdapter.MyViewHolder> {
    CDBarangBC22Adapter adapter;
    /**
     * Overwritten with the row being bound on every bind, so it only reflects the most recent
     * bind; the click handlers read pernyataanList.get(position) instead.
     */
    BPPernyataanModel pernyataan;

    private Context context;
    List<BPPernyataanModel> pernyataanList;
    BPOutboundDataManager bpOutboundDataManager;
    boolean flagBahasa;
    List<BPBarangs> barangsList;
    boolean viewOnly = false;

    public CDPernyataanAdapter(Context ctx, List<BPPernyataanModel> list, BPOutboundDataManager BPOutboundDataManager, boolean flagBahasa, boolean viewOnly) {
        this.context = ctx;
        this.pernyataanList = list;
        this.bpOutboundDataManager = BPOutboundDataManager;
        this.flagBahasa = flagBahasa;
        this.viewOnly = viewOnly;

        // Falls back to an empty list when the data manager has none, so barangsList is never
        // null.
        if (bpOutboundDataManager.getListBarangs() != null){
            barangsList = bpOutboundDataManager.getListBarangs();
        } else {
            barangsList = new ArrayList<BPBarangs>();
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cd_pernyataan_row, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        if (flagBahasa){
            holder.cb_y.setText(context.getString(R.string.eng_ya));
            holder.cb_t.setText(context.getString(R.string.eng_tidak));
        } else {
            holder.cb_y.setText(context.getString(R.string.ya));
            holder.cb_t.setText(context.getString(R.string.tidak));
        }

        // Reset to visible on each bind because a recycled holder may have had the count hidden by
        // the empty-list branch below.
        holder.count_item.setVisibility(View.VISIBLE);

        pernyataan = pernyataanList.get(position);

        // Detach the previous row's listener before restoring this row's checked state.
        holder.rg.setOnCheckedChangeListener(null);

        // A flag of "Y" checks yes and shows the marker, "N" checks no, and any other value leaves
        // both buttons unchecked; in both non-"Y" cases the marker is made invisible.
        if (pernyataan.getFlag().equals("Y")){
            holder.cb_y.setChecked(true);
            holder.cb_t.setChecked(false);
            holder.iv.setVisibility(View.VISIBLE);
        } else {
            if (pernyataan.getFlag().equals("N")){
                holder.cb_t.setChecked(true);
            } else {
                holder.cb_t.setChecked(false);
            }
            holder.cb_y.setChecked(false);
            holder.iv.setVisibility(View.INVISIBLE);
        }

        // Attached only after the checked state is restored, so the setChecked calls above do not
        // reach the host as if the user had changed the answer.
        holder.rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (mOnRadioButtonClick != null){
                    // Passes the views the host may need to change (marker, expand sign, bullet)
                    // and this statement's nested list, looked up by the position captured at bind
                    // time.
                    mOnRadioButtonClick.checkChecked(group, checkedId, holder.iv, position, holder.iv_expand_sign, holder.rl_bullet, pernyataanList.get(position).getList());
                }
            }
        });

        holder.ttl.setText(pernyataan.getUraian());

        // Tapping the marker hands the statement and its nested RecyclerView to OnYaClickListener,
        // if one is registered.
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnYaClickListener != null){
                    mOnYaClickListener.onItemClick(v, pernyataanList.get(position), position, holder.iv, holder.rv, holder.iv_expand_sign);
                }
            }
        });

        // Tapping the row header asks the host to expand or collapse the nested RecyclerView; the
        // adapter does not toggle it itself.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnExpandClickListener != null){
                    mOnExpandClickListener.onExpandClick(holder.rv, pernyataanList.get(position), position, holder.iv_expand_sign);
                }
            }
        });

        // Each nested RecyclerView needs its own layout manager, so a new one is made on every
        // bind.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        holder.rv.setHasFixedSize(true);
        holder.rv.setLayoutManager(linearLayoutManager);
        // The nested list is rendered by the statement's own adapter, so its rows depend on what
        // that adapter holds.
        holder.rv.setAdapter(pernyataan.getAdapter());

        // The count comes from the nested adapter's item count, while the visibility choice below
        // uses the statement's list size.
        holder.count_item.setText(pernyataan.getAdapter().getItemCount()+"");
        // An empty list hides the count and bullet; the expand sign is only ever made visible here
        // and keeps whatever visibility it had when the list is empty.
        if (pernyataan.getList().size() > 0){
            holder.iv_expand_sign.setVisibility(View.VISIBLE);
            holder.rl_bullet.setVisibility(View.VISIBLE);
        } else {
            holder.count_item.setVisibility(View.GONE);
            holder.rl_bullet.setVisibility(View.GONE);
        }

        // Only disables the controls and never re-enables them, which works because viewOnly is
        // fixed for the whole adapter.
        if (viewOnly){
            holder.rg.setEnabled(false);
            holder.cb_t.setEnabled(false);
            holder.cb_y.setEnabled(false);
        }


    }

    @Override
    public int getItemCount() {
        return pernyataanList.size();
    }

    /**
     * Looks up the row's views once per holder so binding only has to fill them in.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        LinearLayout ll;
        TextView ttl;
        RadioGroup rg;
        RadioButton cb_y, cb_t;
        ImageView iv, iv_expand_sign;
        RecyclerView rv;
        TextView count_item;
        RelativeLayout rl_bullet;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            ll = (LinearLayout) itemView.findViewById(R.id.ll);
            ttl = (TextView) itemView.findViewById(R.id.ttl);
            rg = (RadioGroup) itemView.findViewById(R.id.rg);
            cb_y = (RadioButton) itemView.findViewById(R.id.cb_y);
            cb_t = (RadioButton) itemView.findViewById(R.id.cb_t);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            rv = (RecyclerView) itemView.findViewById(R.id.rv);
            iv_expand_sign = (ImageView) itemView.findViewById(R.id.iv_expand_sign);
            count_item = (TextView) itemView.findViewById(R.id.count_item);
            rl_bullet = (RelativeLayout) itemView.findViewById(R.id.rl_bullet);
        }
    }

    //radio click
    public interface onRadioButtonClick{
        /**
         * Called with the group and checked id from the radio change, plus the row views and
         * nested list, so the host can update them.
         */
        void checkChecked(final RadioGroup rg, int checkedId, final ImageView iv, int position, ImageView ivExpandSign, RelativeLayout rlBullet, List<BPBarangs> barangsList);
    }
    private onRadioButtonClick mOnRadioButtonClick;

    public void setOnRadioClickListener(final onRadioButtonClick radioButtonClickListener) {
        this.mOnRadioButtonClick = radioButtonClickListener;
    }

    //Yes Click
    public interface OnYaClickListener {
        /**
         * Called when the marker is tapped.
         */
        void onItemClick(View view, BPPernyataanModel bpPernyataanModel, int position, final ImageView iv, final RecyclerView rv, ImageView ivExpandSign);
    }
    private OnYaClickListener mOnYaClickListener;
    public void setOnYaClickListener(final OnYaClickListener clickListener){
        this.mOnYaClickListener = clickListener;
    }

    //Item Adapter Expand Click
    public interface onItemClickListener {
        void onItemClickListener(final RecyclerView rv, BPPernyataanModel bpPernyataanModel, int position, ImageView ivExpandSign);
    }
    private onItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(final onItemClickListener itemClickListener){
        this.mOnItemClickListener = itemClickListener;
    }

    //Item Expand Click
    public interface onExpandClickListener {
        /**
         * Called when the row header is tapped, with the nested RecyclerView and the expand sign
         * so the host can show or hide it.
         */
        void onExpandClick(final RecyclerView rv, BPPernyataanModel bpPernyataanModel, final int position, ImageView ivExpandSign);
    }
    private onExpandClickListener mOnExpandClickListener;
    public void setOnExpandClickListener(final onExpandClickListener expandClickListener){
        this.mOnExpandClickListener = expandClickListener;
    }
}
