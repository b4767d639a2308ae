/*
 * Lists the charges of a billing in a RecyclerView, each row showing the account code and name and
 * the amount with an Rp. prefix. The amount arrives as text and is parsed and grouped for display
 * when the row is bound.
 */
package id.go.briratra.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.model.BillingPungutan;

import java.text.DecimalFormat;
import java.util.List;

public class BillingPungutanAdapter extends RecyclerView.Adapter<BillingPungutanAdapter.MyViewHolder> {

    private List<BillingPungutan> billingPungutanList;
    private Context ctx;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_nilai;
        TextView tv_kode_nama_akun;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_nilai = itemView.findViewById(R.id.tv_nilai);
            tv_kode_nama_akun = itemView.findViewById(R.id.tv_kode_nama_akun);
        }
    }

    public BillingPungutanAdapter(Context ctx, List<BillingPungutan> billingPungutanList) {
        this.ctx = ctx;
        this.billingPungutanList = billingPungutanList;
    }

    @Override
    public BillingPungutanAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.ctx).inflate(R.layout.billing_row_pungutan, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BillingPungutanAdapter.MyViewHolder holder, int position) {
        // The pattern groups thousands and allows up to two decimals, but a long input gives none:
        // 1500000 prints as 1,500,000 under an English locale, and the separators follow the
        // device's default locale.
        DecimalFormat formatter = new DecimalFormat("#,###.##");
        BillingPungutan pungutan = billingPungutanList.get(position);
        holder.tv_kode_nama_akun.setText(pungutan.getKodeAkun() + " - " + pungutan.getNamaAkun());
        // getNilai must hold a whole number that fits in a long; text such as "1500.50" or an
        // empty value makes Long.parseLong throw NumberFormatException.
        holder.tv_nilai.setText("Rp. " + formatter.format(Long.parseLong(pungutan.getNilai())));
    }

    @Override
    public int getItemCount() {
        if(this.billingPungutanList != null) {
            return this.billingPungutanList.size();
        }
        return 0;
    }
}
