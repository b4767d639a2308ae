/*
 * Renders BPTdBpHeader declaration headers as history rows in the shared cd_row_data layout. Each
 * row shows a title with the traveller's name, the passport number, the arrival date and a draft
 * or sent status. A header counts as sent when it carries a non-empty QR code, and only then is
 * the QR icon shown. Row, QR and delete taps go to three optional listeners registered through
 * setters, and only delete also passes the current adapter position. flagBahasa true switches the
 * labels to English, and param "history" swaps the delete icon for a more-options icon.
 */
package id.go.briratra.customer.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.model.BPTdBpHeader;

import java.util.List;

public class CDHistoryAdapter extends RecyclerView.Adapter<CDHistoryAdapter.MyViewHolder> {

    private onDeleteClick mOnDeleteClickListener;
    private onItemClick mOnItemClick;
    private onQrClick mOnQrClick;
    Context context;
    List<BPTdBpHeader> list;
    Dialog dialog;
    String param;
    boolean flagBahasa;

    public CDHistoryAdapter(Context context, List<BPTdBpHeader> list, Dialog dialog, boolean flagBahasa, String param) {
        this.context = context;
        this.list = list;
        this.dialog = dialog;
        this.flagBahasa = flagBahasa;
        this.param = param;
    }

    @Override
    public CDHistoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cd_row_data, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CDHistoryAdapter.MyViewHolder holder, int position) {
        // The title line always reads as arrival into Indonesia, in English or Indonesian
        // according to flagBahasa, followed by the traveller's name on a second line.
        String masuk_indonesia = flagBahasa ? "To Indonesia" : "Masuk Indonesia";
        final BPTdBpHeader bpTdBpHeader = list.get(position);
        holder.tv_nama_barang.setText(masuk_indonesia + "\n" + bpTdBpHeader.getNama());
        holder.tv_nama_barang.setTextAppearance(context, R.style.body);

        String nomor_paspor = flagBahasa ? "Passport Number : " : "Nomor Paspor : ";
        holder.tv_ket1.setText(nomor_paspor + bpTdBpHeader.getPaspor());
        holder.tv_ket1.setTextAppearance(context, R.style.secondary_body);

        // A null arrival date shows "-". A string longer than ten characters keeps only its first
        // ten, so a 19-character timestamp is cut to its leading part, while shorter strings pass
        // through unchanged.
        String tanggalTiba = "-";
        if (bpTdBpHeader.getTanggalTiba() != null) {
            tanggalTiba = bpTdBpHeader.getTanggalTiba();
        }
        String finalTanggalTiba = tanggalTiba.length() > 10 ? tanggalTiba.substring(0, 10) : tanggalTiba;
        String arrival_date = flagBahasa ? "Arrival Date : " : "Tanggal Kedatangan : ";
        holder.tv_ket2.setText(arrival_date + finalTanggalTiba);
        holder.tv_ket2.setTextAppearance(context, R.style.secondary_body);

        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClick != null) {
                    mOnItemClick.onItemClick(v, bpTdBpHeader);
                }
            }
        });

        // iv_edit is reused as the QR button. Its image is replaced and it starts hidden on every
        // bind, so a recycled holder that last showed a sent row does not keep the icon for a
        // draft.
        holder.iv_edit.setImageResource(R.drawable.ic_baseline_qr_code_24);
        holder.iv_edit.setVisibility(View.GONE);
        // The status word is not localized and stays "draft" or "sent" in both languages.
        String status = "draft";
        if (bpTdBpHeader.getQrCode() != null && !bpTdBpHeader.getQrCode().equals("")) {
            status = "sent";
            holder.iv_edit.setVisibility(View.VISIBLE);
        }
        holder.tv_ket3.setText("Status : " + status);
        holder.tv_ket3.setTextAppearance(context, R.style.secondary_body_italic);

        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnQrClick != null) {
                    mOnQrClick.onQrClick(v, bpTdBpHeader);
                }
            }
        });

        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, so the index matches the list after
                // earlier removals.
                if (mOnDeleteClickListener != null) {
                    mOnDeleteClickListener.onDeleteClick(v, bpTdBpHeader, holder.getAdapterPosition());
                }
            }
        });

        // param is fixed for the adapter, so every row in a "history" list gets the more-options
        // icon, and other modes keep the layout's default drawable. param must not be null.
        if (param.equals("history")) {
            holder.iv_delete.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_baseline_more_vert_24));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Only the views this adapter uses are looked up; the remaining declared fields stay null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_item, ll;
        TextView tv_nama_barang, tv_ket1, tv_ket2, tv_ket3, tv_ket4, tv_ket5, tv_ket6;
        ImageView iv_edit, iv_delete;
        EditText et_ket3, et_ket4;

        MyViewHolder(View view) {
            super(view);
            ll_item = view.findViewById(R.id.ll_item);
            tv_nama_barang = view.findViewById(R.id.tv_nama_barang);
            tv_ket1 = view.findViewById(R.id.tv_ket1);
            tv_ket2 = view.findViewById(R.id.tv_ket2);
            tv_ket3 = view.findViewById(R.id.tv_ket3);
            iv_edit = view.findViewById(R.id.iv_edit);
            iv_delete = view.findViewById(R.id.iv_delete);
            ll = view.findViewById(R.id.ll);
        }
    }

    public void setOnDeleteClickListener(final onDeleteClick mDeleteClickListener) {
        this.mOnDeleteClickListener = mDeleteClickListener;
    }

    public void setmOnItemClick(final onItemClick mOnItemClick) {
        this.mOnItemClick = mOnItemClick;
    }

    public void setmOnQrClick(final onQrClick mOnQrClick) {
        this.mOnQrClick = mOnQrClick;
    }

    /**
     * Delete is the only callback that also receives the row's adapter position.
     */
    public interface onDeleteClick{
        void onDeleteClick(final View v, BPTdBpHeader item, int pos);
    }
    public interface onItemClick{
        void onItemClick(final View viw, BPTdBpHeader item);
    }
    public interface onQrClick{
        void onQrClick(final View view, BPTdBpHeader item);
    }
}
