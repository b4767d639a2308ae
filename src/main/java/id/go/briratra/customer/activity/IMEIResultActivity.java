/*
 * Encodes the reporter's QR string into a 400×400 image and lists the reporter's details, followed
 * by each device from the registration screen's static list. The on-screen back arrow, the up
 * arrow and Back all leave with the app's return animation.
 */
package id.go.briratra.customer.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import id.go.briratra.customer.R;
import id.go.briratra.customer.model.IMEIDetailModel;
import id.go.briratra.customer.model.IMEIPelaporModel;

/**
 * Shows a submitted IMEI registration: its QR code from the "pelapor" extra, the reporter and the
 * devices the registration screen sent (still in IMEIMainActivity.listDetailModel). The
 * registration screen is finished before this opens, so Back leads home.
 */
public class IMEIResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imei_activity_result);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Registrasi IMEI");
        }

        // The screen needs the "pelapor" extra and its QR string; both are read without a null
        // check.
        IMEIPelaporModel pelapor = (IMEIPelaporModel) getIntent().getSerializableExtra("pelapor");
        String qrCode = pelapor.getQrCode();
        ((TextView) findViewById(R.id.tv_text_code)).setText(qrCode);
        try {
            // Encodes a 400×400 matrix. BarcodeEncoder draws one pixel per matrix cell, so the
            // bitmap is 400×400 pixels too.
            BitMatrix bitMatrix = new MultiFormatWriter().encode(qrCode, BarcodeFormat.QR_CODE, 400, 400);
            Bitmap bitmap = new BarcodeEncoder().createBitmap(bitMatrix);
            ((ImageView) findViewById(R.id.iv_qr_code)).setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        StringBuilder data = new StringBuilder(getString(R.string.imei_result_nomor, pelapor.getIdPelaporImei()))
                .append("\n").append(pelapor.getNamaLengkap())
                .append("\n").append(pelapor.getKdIdentitasImei() == 2 ? "NIK" : "Paspor").append(" : ").append(pelapor.getNoIdentitas())
                .append("\n").append("Penerbangan : ").append(pelapor.getFlightVoyageNum()).append(", ").append(pelapor.getWkDatang());
        // The device list is a static field of the registration screen. When it is null, only the
        // reporter's details appear.
        if (IMEIMainActivity.listDetailModel != null) {
            for (IMEIDetailModel item : IMEIMainActivity.listDetailModel) {
                // An empty catalogue brand means a typed-in brand is used, and the same applies to
                // the type. For example, nmMerkHp "" with merkLain "X" shows "X".
                String merk = item.getNmMerkHp().equals("") ? item.getMerkLain() : item.getNmMerkHp();
                String tipe = item.getNmTipeHp().equals("") ? item.getTipeLain() : item.getNmTipeHp();
                data.append("\n\n").append(merk).append(" ").append(tipe)
                        .append("\nIMEI 1 : ").append(item.getImei1());
                // The second IMEI line is left out when that field is empty.
                if (!item.getImei2().equals("")) {
                    data.append("\nIMEI 2 : ").append(item.getImei2());
                }
                // The price follows its currency code, for example "Harga : USD 500".
                data.append("\nHarga : ").append(item.getKdKurs()).append(" ").append(item.getHargaBrg());
            }
        }
        TextView tvData = findViewById(R.id.tv_data_registrasi);
        tvData.setText(data);
        // The text view is made visible only once the full text has been set.
        tvData.setVisibility(View.VISIBLE);

        findViewById(R.id.iv_prev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.open_main, R.anim.close_next);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so no menu selection reaches the default handling.
        return true;
    }
}
