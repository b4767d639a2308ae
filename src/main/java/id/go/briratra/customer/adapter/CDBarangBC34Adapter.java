/*
 * Binds a list of BPTdBpDetails goods lines into cd_row_data rows for a RecyclerView. The param
 * string given at construction picks which fields fill the row: "imei" shows brand, type, specs
 * and IMEI registration, "masuk" shows the item's BC34 document number and date, and any other
 * value shows brand and type with price and quantity. Item and delete taps go to two optional
 * listeners that the host sets after construction, and a tap does nothing while its listener is
 * unset. flagBahasa true switches the IMEI labels to English. The list is read by reference, so
 * the host must call a notify method after changing it.
 */
package id.go.briratra.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.model.BPTdBpDetails;
import id.go.briratra.customer.utils.NumberTextWacherForThousand;

import java.util.List;

public class CDBarangBC34Adapter extends RecyclerView.Adapter<CDBarangBC34Adapter.MyViewHolder> {
    private Context context;
    private List<BPTdBpDetails> list;
    /**
     * The mode string is compared with equals on every bind, so it must not be null.
     */
    String param = "";
    boolean flagBahasa;
    OnItemClickListener mOnItemClickListener;
    OnDeleteClickListener mOnDeleteClickListener;

    public CDBarangBC34Adapter(Context context, List<BPTdBpDetails> list, String param, boolean flagBahasa) {
        this.context = context;
        this.list = list;
        this.param = param;
        this.flagBahasa = flagBahasa;
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public void setOnDeleteClickListener(final OnDeleteClickListener mDeleteClickListener) {
        this.mOnDeleteClickListener = mDeleteClickListener;
    }

    @Override
    public CDBarangBC34Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cd_row_data, parent, false);
        return new CDBarangBC34Adapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CDBarangBC34Adapter.MyViewHolder holder, final int position) {
        // The item for this bind is captured by the click closures below, but those closures read
        // holder.getAdapterPosition() at tap time instead of this position, so the index they
        // report stays correct after earlier inserts or removals.
        final BPTdBpDetails bpTdBpDetails = list.get(position);
        holder.tv_ket5.setText(bpTdBpDetails.getKodeMataUang());
        // The total price goes into et_ket3, which the holder disables, so the amount can only be
        // displayed, never edited.
        holder.et_ket3.setText(NumberTextWacherForThousand.getDecimalFormattedString(bpTdBpDetails.getJumlahHarga()));
        if (param.equals("imei")) {
            holder.tv_nama_barang.setText(bpTdBpDetails.getMerk() + " " + bpTdBpDetails.getTipe());
            // Each spec falls back to "-" when it is null or empty. For example, RAM "4GB", no
            // capacity and colour "Black" render as "4GB / - (Black)".
            String ram = "-", kapasitas = "-", warna = "-";
            if (bpTdBpDetails.getRam() != null && !bpTdBpDetails.getRam().equals("")) {
                ram = bpTdBpDetails.getRam();
            }
            if (bpTdBpDetails.getKapasitas() != null && !bpTdBpDetails.getKapasitas().equals("")) {
                kapasitas = bpTdBpDetails.getKapasitas();
            }
            if (bpTdBpDetails.getWarna() != null && !bpTdBpDetails.getWarna().equals("")) {
                warna = bpTdBpDetails.getWarna();
            }
            holder.tv_ket1.setText(ram + " / " + kapasitas + " (" + warna + ")");
            String registrasi_imei = "Registrasi IMEI";
            String tidak_registrasi_imei = "Tidak Registrasi IMEI";
            if (flagBahasa) {
                registrasi_imei = "IMEI Registration";
                tidak_registrasi_imei = "Not Register IMEI";
            }
            // A "Y" flag shows the label, a colon and both IMEIs separated by a space. Any other
            // non-null flag shows the not-registered label, and a null flag leaves the line blank.
            if (bpTdBpDetails.getFlagRegistrasiImei() != null) {
                holder.tv_ket6.setText(bpTdBpDetails.getFlagRegistrasiImei().equals("Y") ? registrasi_imei + ": " + bpTdBpDetails.getImei1() + " " + bpTdBpDetails.getImei2() : tidak_registrasi_imei);
            } else {
                holder.tv_ket6.setText("");
            }
            // IMEI rows show no unit price or quantity, so both of those views are hidden.
            holder.et_ket4.setVisibility(View.GONE);
            holder.tv_ket4.setVisibility(View.GONE);
        } else {
            holder.tv_nama_barang.setText(bpTdBpDetails.getUraian());
            holder.et_ket4.setText(NumberTextWacherForThousand.getDecimalFormattedString(bpTdBpDetails.getHargaSatuan()));
            holder.tv_ket6.setText(bpTdBpDetails.getKodeMataUang());
            holder.tv_ket4.setText("x " + bpTdBpDetails.getJumlahSatuan());

            // "masuk" mode shows the document number, six spaces, then the first ten characters of
            // the document date string.
            if (param.equals("masuk")) {
                holder.tv_ket1.setText(bpTdBpDetails.getNomorDokumenBc34() + "      " + bpTdBpDetails.getTanggalDokumenBc34().substring(0, 10));
            } else {
                holder.tv_ket1.setText(bpTdBpDetails.getMerk() + " " + bpTdBpDetails.getTipe());
            }
        }
        // The listeners are set again on every bind because holders are recycled, and each closure
        // must refer to the item bound here.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDeleteClickListener != null) {
                    mOnDeleteClickListener.onDeleteClick(v, bpTdBpDetails, holder.getAdapterPosition());
                }
            }
        });
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, bpTdBpDetails, holder.getAdapterPosition());
                }
            }
        });
        // The edit icon is hidden for every row in every mode, leaving delete as the only row
        // action.
        holder.iv_edit.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The holder looks up the row views once and fixes its per-holder settings: tv_ket2 and
     * tv_ket3 are hidden, ll2 and ll3 are shown, and both EditTexts are disabled so their amounts
     * are display-only.
     */
    protected class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_nama_barang, tv_ket1, tv_ket2, tv_ket3, tv_ket4, tv_ket5, tv_ket6;
        ImageView iv_edit, iv_delete;
        LinearLayout ll, ll2, ll3;
        EditText et_ket3, et_ket4;

        MyViewHolder(View view) {
            super(view);
            tv_nama_barang = view.findViewById(R.id.tv_nama_barang);
            tv_ket1 = view.findViewById(R.id.tv_ket1);
            tv_ket2 = view.findViewById(R.id.tv_ket2);
            tv_ket2.setVisibility(View.GONE);
            tv_ket3 = view.findViewById(R.id.tv_ket3);
            tv_ket3.setVisibility(View.GONE);
            iv_edit = view.findViewById(R.id.iv_edit);
            iv_delete = view.findViewById(R.id.iv_delete);
            tv_ket4 = view.findViewById(R.id.tv_ket4);
            tv_ket5 = view.findViewById(R.id.tv_ket5);
            tv_ket6 = view.findViewById(R.id.tv_ket6);
            ll = view.findViewById(R.id.ll);
            ll2 = view.findViewById(R.id.ll2);
            ll3 = view.findViewById(R.id.ll3);
            ll2.setVisibility(View.VISIBLE);
            ll3.setVisibility(View.VISIBLE);
            et_ket3 = view.findViewById(R.id.et_ket3);
            et_ket4 = view.findViewById(R.id.et_ket4);
            et_ket3.setEnabled(false);
            et_ket4.setEnabled(false);
        }
    }

    /**
     * The listener receives the tapped view, the item bound to that row and its adapter position
     * at the moment of the tap.
     */
    public interface OnItemClickListener{
        void onItemClick(View v, BPTdBpDetails item, int pos);
    }
    public interface OnDeleteClickListener{
        void onDeleteClick(View v, BPTdBpDetails item, int pos);
    }

}
