/*
 * Lists declared goods, one row per BPBarangs, drawn from the first BPTdBpDetails of each item.
 * The param string given at construction fixes the layout for every row. For "3" or "4" a row
 * shows the total in its own currency and in rupiah; otherwise it shows unit price, quantity with
 * unit code, and total in the extra fields. Row taps and delete taps are both passed to listeners
 * along with posPernyataan. The adapter never removes items itself and leaves that to the delete
 * listener.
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
import id.go.briratra.customer.model.BPBarangs;
import id.go.briratra.customer.model.BPPernyataanModel;
import id.go.briratra.customer.model.BPTdBpDetails;
import id.go.briratra.customer.utils.NumberTextWacherForThousand;

import java.util.ArrayList;
import java.util.List;

public class CDBarangBC22Adapter extends RecyclerView.Adapter<CDBarangBC22Adapter.MyViewHolder> {
    private Context context;
    private List<BPBarangs> list = new ArrayList<>();
    private onItemClick mOnItemClick;
    private onDeleteClick mOnDeleteClickListener;
    private String param;
    /**
     * The statement model and its position posPernyataan are forwarded unchanged to the listeners.
     */
    BPPernyataanModel pernyataanModel = null;
    int posPernyataan;
    /**
     * When true, the baggage label uses the English strings.
     */
    boolean flagBahasa;

    public CDBarangBC22Adapter(Context context, List<BPBarangs> list, String param, BPPernyataanModel bpPernyataanModel, int posPernyataan, boolean flagBahasa) {
        this.context = context;
        this.list = list;
        this.param = param;
        pernyataanModel = bpPernyataanModel;
        this.posPernyataan = posPernyataan;
        this.flagBahasa = flagBahasa;
    }

    public void setOnDeleteClickListener(final onDeleteClick mOnDeleteClickListener) {
        this.mOnDeleteClickListener = mOnDeleteClickListener;
    }

    public void setmOnItemClick(final onItemClick mOnItemClickListener) {
        this.mOnItemClick = mOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.cd_row_data, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
        final BPBarangs bpBarangs = list.get(position);
        // Each item must carry at least one detail, because get(0) throws on an empty detail list;
        // any further details are not shown.
        final BPTdBpDetails bpTdBpDetails = bpBarangs.getTdBpDetailsList().get(0);
        myViewHolder.tv_nama_barang.setText(bpTdBpDetails.getUraian());
        // param is fixed for the adapter, so every holder takes the same branch, and the
        // visibility set here or in the holder stays consistent across recycled rows.
        if (param.equals("3") || param.equals("4")) {
            myViewHolder.tv_ket1.setText(bpTdBpDetails.getKodeMataUang() + " " + NumberTextWacherForThousand.getDecimalFormattedString(bpTdBpDetails.getJumlahHarga()));
            myViewHolder.tv_ket2.setText("IDR " + NumberTextWacherForThousand.getDecimalFormattedString(bpTdBpDetails.getJumlahRupiah()));
        } else {
            myViewHolder.tv_ket6.setVisibility(View.VISIBLE);
            // For a detail priced at 1000 in USD with quantity 2 and unit code PCS, this field
            // shows "USD" with the formatted unit price, the next shows "x 2 PCS", and the third
            // shows "USD" with the formatted total.
            myViewHolder.tv_ket6.setText(bpTdBpDetails.getKodeMataUang()+" "+NumberTextWacherForThousand.getDecimalFormattedString(bpTdBpDetails.getHargaSatuan()));

            myViewHolder.tv_ket4.setVisibility(View.VISIBLE);
            myViewHolder.tv_ket4.setText("x "+bpTdBpDetails.getJumlahSatuan()+" "+bpTdBpDetails.getKodeSatuanBarang());

            myViewHolder.tv_ket3.setVisibility(View.VISIBLE);
            myViewHolder.tv_ket3.setText(bpTdBpDetails.getKodeMataUang() + " " + NumberTextWacherForThousand.getDecimalFormattedString(bpTdBpDetails.getJumlahHarga()));
            myViewHolder.tv_ket1.setVisibility(View.GONE);
            myViewHolder.tv_ket2.setVisibility(View.GONE);
            myViewHolder.et_ket4.setVisibility(View.VISIBLE);
        }
        // A flag of "N" picks the carried-together text and any other value picks the
        // not-carried-together text, each in English when flagBahasa is set; a null flag throws.
        myViewHolder.tv_ket5.setText(bpTdBpDetails.getFlagTidakBersamaan().equals("N") ? flagBahasa ? context.getString(R.string.eng_bagasi_dibawa) : context.getString(R.string.bagasi_dibawa_bersamaan) : flagBahasa ? context.getString(R.string.eng_bagasi_tidak_bersamaan) :context.getString(R.string.bagasi_tidak_dibawa_bersamaan));
        myViewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDeleteClickListener != null) {
                    // Passes the whole list and the bound position, so the listener can remove the
                    // item and notify the adapter itself.
                    mOnDeleteClickListener.onDeleteClick(v, bpBarangs, list, position,posPernyataan);
                }
            }
        });
        // The edit icon is hidden for every row; the row tap below is what reaches the item
        // listener.
        myViewHolder.iv_edit.setVisibility(View.GONE);
        myViewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClick != null) {
                    mOnItemClick.onItemClick(v, bpBarangs, bpTdBpDetails, position, pernyataanModel, posPernyataan);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_item,ll,ll2,ll3;
        TextView tv_nama_barang, tv_ket1, tv_ket2, tv_ket3, tv_ket4, tv_ket5,tv_ket6;
        EditText et_ket3,et_ket4;
        ImageView iv_delete, iv_edit;

        /**
         * Sets the default layout once per holder: the two extra rows visible, both edit fields
         * disabled, and the optional texts and fields hidden until the non-"3"/"4" branch of
         * onBindViewHolder shows them.
         */
        MyViewHolder(View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_nama_barang = itemView.findViewById(R.id.tv_nama_barang);
            tv_ket1 = itemView.findViewById(R.id.tv_ket1);
            tv_ket2 = itemView.findViewById(R.id.tv_ket2);
            tv_ket3 = itemView.findViewById(R.id.tv_ket3);
            iv_edit = itemView.findViewById(R.id.iv_edit);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            tv_ket4 = itemView.findViewById(R.id.tv_ket4);
            tv_ket5 = itemView.findViewById(R.id.tv_ket5);
            tv_ket6 = itemView.findViewById(R.id.tv_ket6);

            ll = itemView.findViewById(R.id.ll);
            ll2 = itemView.findViewById(R.id.ll2);
            ll3 = itemView.findViewById(R.id.ll3);
            ll2.setVisibility(View.VISIBLE);
            ll3.setVisibility(View.VISIBLE);
            et_ket3 = itemView.findViewById(R.id.et_ket3);
            et_ket4 = itemView.findViewById(R.id.et_ket4);
            et_ket3.setEnabled(false);
            et_ket4.setEnabled(false);
            tv_ket3.setVisibility(View.GONE);
            tv_ket4.setVisibility(View.GONE);
            et_ket3.setVisibility(View.GONE);
            et_ket4.setVisibility(View.GONE);
            tv_ket6.setVisibility(View.GONE);
        }
    }

    public interface onItemClick {
        void onItemClick(final View view, final BPBarangs bpBarangs, BPTdBpDetails bpTdBpDetails, int position, BPPernyataanModel pernyataanModel, int posPernyataan);
    }

    public interface onDeleteClick {
        void onDeleteClick(final View view, final BPBarangs bpBarangs, List<BPBarangs> lists, int position,int posPernyataan);
    }
}
