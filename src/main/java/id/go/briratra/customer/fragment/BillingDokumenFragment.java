/*
 * Shows one billing record on a details screen. onCreateView inflates billing_fragment_dokumen,
 * looks up every text view, then reads the BillingDetail stored under the billingDetail argument
 * key and copies its fields into those views. The lookups must come first, because
 * setBillingDetail writes straight into the fields they fill. Without arguments, the views keep
 * whatever text the layout gives them.
 */
package id.go.briratra.customer.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import id.go.briratra.customer.R;
import id.go.briratra.customer.model.BillingDetail;

import java.text.DecimalFormat;

public class BillingDokumenFragment extends Fragment{

    Bundle args;
    TextView tv_kantor,tv_kode_billing,tv_tgl_billing,tv_total_tagihan,tv_tgl_expired,tv_jenis_dokumen,tv_nomor_dokumen,tv_tgl_dokumen,
            tv_id_wjb_byr,tv_nama_wjb_byr,tv_ntpn_tgl,tv_ntb_tgl,tv_tgl_buku,tv_bank_byr,tv_nomor_struk;
    BillingDetail billingDetail;

    View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.billing_fragment_dokumen, container, false);

        // Keeps the soft keyboard hidden when the screen opens. The setting changes the host
        // activity's window, so it also applies to other content in that activity.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN );

        tv_kantor = (TextView) view.findViewById(R.id.tv_kantor);
        tv_kode_billing = (TextView) view.findViewById(R.id.tv_kode_billing);
        tv_tgl_billing = (TextView) view.findViewById(R.id.tv_tgl_billing);
        tv_total_tagihan = (TextView) view.findViewById(R.id.tv_total_tagihan);
        tv_tgl_expired = (TextView) view.findViewById(R.id.tv_tgl_expired);
        tv_jenis_dokumen = (TextView) view.findViewById(R.id.tv_jenis_dokumen);
        tv_nomor_dokumen = (TextView) view.findViewById(R.id.tv_nomor_dokumen);
        tv_tgl_dokumen = (TextView) view.findViewById(R.id.tv_tgl_dokumen);
        tv_id_wjb_byr = (TextView) view.findViewById(R.id.tv_id_wjb_byr);
        tv_nama_wjb_byr = (TextView) view.findViewById(R.id.tv_nama_wjb_byr);
        tv_ntpn_tgl = (TextView) view.findViewById(R.id.tv_ntpn_tgl);
        tv_ntb_tgl = (TextView) view.findViewById(R.id.tv_ntb_tgl);
        tv_tgl_buku = (TextView) view.findViewById(R.id.tv_tgl_buku);
        tv_bank_byr = (TextView) view.findViewById(R.id.tv_bank_byr);
        tv_nomor_struk = (TextView) view.findViewById(R.id.tv_nomor_struk);

        getBundle();

        return view;
    }

    private void getBundle(){

        args = getArguments();

        if (args != null) {

            // If the bundle lacks this key, the value is null and the first getter call in
            // setBillingDetail throws a NullPointerException.
            billingDetail =  (BillingDetail) args.getSerializable("billingDetail");
            // Logs the whole record as JSON at error level, including the payer's id and name.
            Log.e("billingDetail",new Gson().toJson(billingDetail));
            setBillingDetail(billingDetail);

        }
    }

    private void setBillingDetail(BillingDetail billingDetail){
        // The pattern groups thousands and allows up to two decimals, using the default locale's
        // separators; 1500000 prints as 1,500,000 in an English locale.
        DecimalFormat df = new DecimalFormat("#,###.##");

        tv_kantor.setText(billingDetail.getKantor());
        tv_kode_billing.setText(billingDetail.getKodeBilling());
        tv_tgl_billing.setText(billingDetail.getTanggalBilling());
        // The total must be a plain whole-number string. Long.parseLong throws
        // NumberFormatException for null, for decimals like 1500.50 and for grouped text like
        // 1.500.000.
        tv_total_tagihan.setText("Rp. " + df.format(Long.parseLong(billingDetail.getTotalTagihan())));
        tv_tgl_expired.setText(billingDetail.getTanggalExpired());
        tv_jenis_dokumen.setText(billingDetail.getJenisDokumen());
        tv_nomor_dokumen.setText(billingDetail.getNomorDokumen());
        tv_tgl_dokumen.setText(billingDetail.getTanggalDokumen());
        tv_id_wjb_byr.setText(billingDetail.getIdWajibBayar());
        tv_nama_wjb_byr.setText(billingDetail.getNamaWajibBayar());
        // Joins the number and the date with a slash; a null part shows as the word null through
        // string concatenation.
        tv_ntpn_tgl.setText(billingDetail.getNtpn() +" / "+ billingDetail.getTanggalNtpn());
        tv_ntb_tgl.setText(billingDetail.getNtb() +" / "+ billingDetail.getTanggalNtb());
        tv_tgl_buku.setText(billingDetail.getTanggalBuku());
        tv_bank_byr.setText(billingDetail.getBankPembayaran());
        tv_nomor_struk.setText(billingDetail.getNoStrukBayar());
    }
}
