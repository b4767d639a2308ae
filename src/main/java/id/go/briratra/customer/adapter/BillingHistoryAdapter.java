/*
 * Lists the history entries of one billing in a RecyclerView, showing for each BillingHistory who
 * recorded it and, on two lines, its status and recording time. The list is held by reference, and
 * a null list yields zero rows.
 */
package id.go.briratra.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.model.BillingHistory;

import java.util.List;

public class BillingHistoryAdapter extends RecyclerView.Adapter<BillingHistoryAdapter.MyViewHolder> {

    private List<BillingHistory> billingHistoryList;
    private Context ctx;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_status_waktu;
        TextView tv_nip_rekam;

        /**
         * Looks up both text views once per inflated row.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_status_waktu = itemView.findViewById(R.id.tv_status_waktu);
            tv_nip_rekam = itemView.findViewById(R.id.tv_nip_rekam);
        }
    }

    public BillingHistoryAdapter(Context ctx, List<BillingHistory> billingHistoryList) {
        this.ctx = ctx;
        this.billingHistoryList = billingHistoryList;
    }

    @Override
    public BillingHistoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params
        // while leaving attachment to RecyclerView.
        View itemView = LayoutInflater.from(this.ctx).inflate(R.layout.billing_row_history, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BillingHistoryAdapter.MyViewHolder holder, int position) {
        BillingHistory summary = billingHistoryList.get(position);
        holder.tv_nip_rekam.setText(summary.getNipRekam());
        // Status and time share one view, split by a newline so the time sits below the status.
        holder.tv_status_waktu.setText(summary.getStatus() + "\n" + summary.getWaktuRekam());
    }

    @Override
    public int getItemCount() {
        if(this.billingHistoryList != null) {
            return this.billingHistoryList.size();
        }
        return 0;
    }
}
