/*
 * Renders BillingStatus entries in a RecyclerView as rows of a label and a value. It takes no
 * Context and inflates from the parent's context instead, and getItemCount requires a non-null
 * list.
 */
package id.go.briratra.customer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.model.BillingStatus;

import java.util.ArrayList;
import java.util.List;

public class BillingStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    List<BillingStatus> billingStatusList = new ArrayList<>();

    public BillingStatusAdapter (List<BillingStatus> billingStatusList) {
        this.billingStatusList = billingStatusList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Layout params come from the parent, but attachment is left to RecyclerView.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tracking_billing_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BillingStatus data = billingStatusList.get(position);

        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        ViewHolder myHolder = (ViewHolder) holder;
        myHolder.tvKet.setText(data.getKet());
        myHolder.tvNilai.setText(data.getNilai());
    }

    @Override
    public int getItemCount() {
        return billingStatusList.size();
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvKet, tvNilai;

        public ViewHolder(View itemView) {
            super(itemView);
            tvKet = itemView.findViewById(R.id.tv_ket);
            tvNilai = itemView.findViewById(R.id.tv_nilai);
        }
    }
}
