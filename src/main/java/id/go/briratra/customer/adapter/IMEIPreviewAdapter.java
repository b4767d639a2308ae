/*
 * Shows a read-only list of device entries in a RecyclerView, one row per IMEIDetailModel. Each
 * bound row shows the brand, the first IMEI, an optional second IMEI, the price and the currency
 * code. The adapter works on the caller's list itself, not a copy, so later changes to that list
 * show once the adapter is notified.
 */
package id.go.briratra.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.model.IMEIDetailModel;
import id.go.briratra.customer.model.Kemasan;

import java.util.ArrayList;
import java.util.List;

public class IMEIPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int DATE_DIALOG_ID = 0;
    private Context context ;
    private List<IMEIDetailModel> barangList = new ArrayList<>();

    private OnItemClickListener mOnItemClickListener;

    public IMEIPreviewAdapter(Context context, List<IMEIDetailModel> barangList) {
        this.context = context;
        // The empty ArrayList set at declaration is replaced by the caller's reference, so
        // getItemCount and binding both read that list and it must not be null.
        this.barangList = barangList;

    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.imei_row_databarang, parent, false);
        // There is only one view type, so every row uses this layout and holder, which lets
        // onBindViewHolder cast without checking.
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        IMEIDetailModel item = barangList.get(position);
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // A non-empty free-text brand wins over the catalogue brand name; for example, merkLain ""
        // with nmMerkHp "Nokia" shows "Nokia". getMerkLain must not return null, since equals is
        // called on its result.
        String merkValue = !item.getMerkLain().equals("") ? item.getMerkLain() : item.getNmMerkHp();
        viewHolder.val_merk.setText(merkValue);
        viewHolder.val_imei1.setText(item.getImei1());
        // An empty second IMEI hides its whole row. Holders are recycled, so the else branch has
        // to set VISIBLE again or a reused row would stay hidden.
        if (item.getImei2().equals("")) {
            viewHolder.rlImei2.setVisibility(View.GONE);
        } else {
            viewHolder.rlImei2.setVisibility(View.VISIBLE);
            viewHolder.val_imei2.setText(item.getImei2());
        }
        // Price and currency code are shown exactly as the model returns them.
        viewHolder.val_hargaBrg.setText(item.getHargaBrg());
        viewHolder.val_currency.setText(item.getKdKurs());

    }

    @Override
    public int getItemCount() {
        return barangList.size(); //jumlah data
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        TextView val_merk,val_imei1,val_imei2,val_hargaBrg,val_currency;
        RelativeLayout rlImei2;

        /**
         * Views are looked up once per holder, so binding only sets values and never searches the
         * view tree.
         */
        MyViewHolder(View itemView) {
            super(itemView);
            val_merk = (TextView) itemView.findViewById(R.id.val_merk);
            val_imei1 = (TextView) itemView.findViewById(R.id.val_imei1);
            val_imei2 = (TextView) itemView.findViewById(R.id.val_imei2);
            val_hargaBrg = (TextView) itemView.findViewById(R.id.val_hargaBrg);
            val_currency = (TextView) itemView.findViewById(R.id.val_currency);
            rlImei2 = (RelativeLayout) itemView.findViewById(R.id.rl_imei2);

        }
    }

    //Interface
    public interface OnItemClickListener {
        void onItemClick(final View view, final Kemasan kemasan, final int position);
    }
}
