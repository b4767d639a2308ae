/*
 * Shows billing records as clickable cards in a RecyclerView, one card per Billing with the payer,
 * billing code, office and dates. Tapping a card opens BillingDetailActivity with the record's
 * idBilling as an extra.
 */
package id.go.briratra.customer.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.BillingDetailActivity;
import id.go.briratra.customer.model.Billing;

import java.util.List;

public class BillingAdapter extends RecyclerView.Adapter<BillingAdapter.MyViewHolder> {

    private List<Billing> billingList;
    private Context ctx;

    /**
     * Holds the card's views, looked up once per inflated row so that binding does no further
     * searches.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_perusahaan, tv_id_perusahaan;
        TextView tv_expired;
        TextView tv_kd_billing, tv_tgl_billing, tv_kantor;
        CardView rl_dokumen;

        MyViewHolder(View itemView) {
            super(itemView);
            tv_perusahaan = itemView.findViewById(R.id.tv_perusahaan);
            tv_id_perusahaan = itemView.findViewById(R.id.tv_id_perusahaan);
            tv_expired = itemView.findViewById(R.id.tv_expired);
            tv_kd_billing = itemView.findViewById(R.id.tv_kd_billing);
            tv_tgl_billing = itemView.findViewById(R.id.tv_tgl_billing);
            tv_kantor = itemView.findViewById(R.id.tv_kantor);
            rl_dokumen = itemView.findViewById(R.id.rl_dokumen);
        }
    }

    /**
     * Keeps the caller's list by reference; a null list is allowed and shows no rows.
     */
    public BillingAdapter(Context ctx, List<Billing> billingList) {
        this.ctx = ctx;
        this.billingList = billingList;
    }

    @Override
    public BillingAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.ctx).inflate(R.layout.billing_row_dokumen, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BillingAdapter.MyViewHolder holder, final int position) {
        final Billing billing = billingList.get(position);
        holder.tv_perusahaan.setText(billing.getNamaWajibBayar());
        holder.tv_id_perusahaan.setText(billing.getIdWajibBayar());
        // TextUtils.substring keeps the first ten characters of the date text; a value shorter
        // than ten characters throws rather than being padded.
        holder.tv_expired.setText("Expired " + TextUtils.substring(billing.getTanggalExpired(), 0, 10));
        holder.tv_kantor.setText(billing.getKantor());
        holder.tv_tgl_billing.setText(TextUtils.substring(billing.getTanggalBilling(), 0, 10));
        holder.tv_kd_billing.setText(billing.getKodeBilling());

        // A new listener is set on each bind and captures this position's Billing, so a recycled
        // card opens the record it now shows.
        holder.rl_dokumen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Context given to the constructor is the one that launches the activity.
                ctx.startActivity(new Intent(ctx, BillingDetailActivity.class).putExtra("idBilling", billing.getIdBilling()));
            }
        });
    }

    @Override
    public int getItemCount() {
        if(this.billingList != null) {
            return this.billingList.size();
        }
        return 0;
    }
}
