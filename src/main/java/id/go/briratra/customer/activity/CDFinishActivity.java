/*
 * Shows the QR code of a submitted customs declaration and lets the user copy it, save a
 * screenshot of the screen, or download the declaration as a PDF. onCreate binds views and the
 * default Indonesian texts. getIntents then reads the language flag, the auth token, the session
 * clock and an optional serialized header. loadData takes the QR either from a JSON response extra
 * or from that header. When the session check fails, loadData hands off to AuthorizationActivity
 * and runs again from onActivityResult with the new token and clock. showingQR draws the code and
 * wires the copy and download buttons, and download queues the PDF through DownloadManager with
 * authToken sent as a Bearer header.
 */
package id.go.briratra.customer.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import id.go.briratra.customer.R;
import id.go.briratra.customer.model.BPTdBpHeader;
import id.go.briratra.customer.model.MbcModelImage;
import id.go.briratra.customer.utils.CDDatabase;
import id.go.briratra.customer.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CDFinishActivity extends AppCompatActivity {
    CDDatabase cdDatabase;
    ImageView iv_qrCode;
    TextView tv_textCode;
    ImageButton iv_download;
    /**
     * Set by loadData to the form "Screenshot_<nama>_<qr>.jpg".
     */
    String fileName = "";
    String nama = "";
    /**
     * Comes from the launching intent or from the authorization result, and is sent by download in
     * the Bearer header.
     */
    String authToken = "";
    /**
     * Filled with Indonesian texts in onCreate; getIntents swaps them for English ones when
     * flagBahasa is set.
     */
    String alertCopy, alertFailedLoad, alertScreenshot, alertFailedSS, alertDownload, titleDownloadBC34;
    ImageView btn_copy;
    ImageView prev;
    RelativeLayout rl_toolbar;
    JSONObject object;
    Boolean bundle;
    TextView tv_bc34;
    BPTdBpHeader bpTdBpHeader;
    boolean flagBahasa = false;
    /**
     * Together these pick the document code used by download and the label shown in tv_bc34.
     */
    boolean flagBc34, flagBc32, flagBc22;
    /**
     * url is a field, so a value built by an earlier download call stays in place for the next
     * one.
     */
    String url, valueHeaderCd;
    TextView tvPetunjuk, tvSimpanHalaman;

    /**
     * Start of the current session; replaced by the clock from the intent or from the
     * authorization result.
     */
    Date sessionClock;

    int LAUNCH_SECOND_ACTIVITY = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before getIntents, which calls setTime on this instance.
        sessionClock =  new Date();

        setContentView(R.layout.imei_activity_result);

        rl_toolbar = findViewById(R.id.rl_toolbar);
        rl_toolbar.setVisibility(View.VISIBLE);
        initToolbar("QR Code");

        tv_textCode = findViewById(R.id.tv_text_code);
        iv_qrCode = findViewById(R.id.iv_qr_code);

        iv_download = findViewById(R.id.iv_screenshot);
        iv_download.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_print_24));
        iv_download.setVisibility(View.GONE);

        prev = findViewById(R.id.iv_prev);

        btn_copy = findViewById(R.id.btn_copy);
        btn_copy.setVisibility(View.GONE);

        tvPetunjuk = findViewById(R.id.tv_petunjuk);
        tvSimpanHalaman = findViewById(R.id.tv_simpan_halaman);

        // These must be read before getIntents, which overwrites them with English texts when
        // flagBahasa is true.
        alertCopy = getString(R.string.alert_tersalin);
        alertFailedLoad = getString(R.string.alert_data_tidak_tersedia);
        alertScreenshot = getString(R.string.alert_gambar_tersimpan);
        alertFailedSS = getString(R.string.alert_gambar_tidak_tersimpan);
        alertDownload = getString(R.string.alert_sedang_mengunduh);
        titleDownloadBC34 = getString(R.string.unduh_bc_34);
        tv_bc34 = findViewById(R.id.tv_bc34);

        cdDatabase = CDDatabase.getInstance(this);

        // getIntents runs first so that authToken, bpTdBpHeader and the language texts are ready
        // when loadData reads them.
        getIntents();
        loadData();
    }

    private void loadData() {
        try {
            JSONObject data;
            String idHeader;

            // Malformed JSON in "respon" jumps to the catch below and leaves the screen without a
            // QR.
            this.object = getIntent().getStringExtra("respon") != null ?
                    new JSONObject(getIntent().getStringExtra("respon")) : null;

            flagBc32 = getIntent().getBooleanExtra("flagBc32", false);
            flagBc34 = getIntent().getBooleanExtra("flagBc34", false);
            flagBc22 = getIntent().getBooleanExtra("flagBc22", false);

            // The checks run in order, so if several flags are true the last one wins the label;
            // BC 2.2 beats BC 3.2, which beats BC 3.4.
            if (flagBc34 == true) tv_bc34.setText("BC 3.4");
            if (flagBc32 == true) tv_bc34.setText("BC 3.2");
            if (flagBc22 == true) tv_bc34.setText("BC 2.2");

            if (this.object != null) {
                data = this.object.optJSONObject("data");
                if (data != null) {
                    btn_copy.setVisibility(View.VISIBLE);
                    String kodeQr = data.optString("qrCode");
                    idHeader = data.optString("idHeader");
                    tv_textCode.setText(kodeQr);
                    // For example, nama "A" and qrCode "X1" give "Screenshot_A_X1.jpg"; nama here
                    // comes from the top-level object, not from data.
                    fileName = "Screenshot_" + this.object.optString("nama") + "_" + kodeQr + ".jpg";

                    // When a header was passed in, the server's QR and idHeader are stored on it,
                    // and its local id is looked up by id2 so the update hits the stored row.
                    if(bpTdBpHeader!=null){
                        bpTdBpHeader.setQrCode(kodeQr);
                        bpTdBpHeader.setIdHeader(idHeader);
                        if(cdDatabase!=null) {
                            bpTdBpHeader.setId(cdDatabase.cdDAO().getIdById2(bpTdBpHeader.getId2()));
                            cdDatabase.cdDAO().updateTdHeader(bpTdBpHeader);
                        }
                    }

                    nama = data.optString("nama");

                    // The print button and label appear only when the server returned an idHeader;
                    // download also does nothing for an empty id.
                    if (!TextUtils.isEmpty(idHeader)) {
                        iv_download.setVisibility(View.VISIBLE);
                        iv_download.setClickable(true);
                        tv_bc34.setVisibility(View.VISIBLE);
                    }

                    // The check gets the session start, the current time and 5. If it reports
                    // expiry, authorization is started instead, and loadData runs again after
                    // RESULT_OK.
                    if (!Utils.isTokenExpired(sessionClock, new Date(), 5)) {
                        showingQR(fileName, kodeQr, idHeader);
                    } else {
                        startActivityForResult(new Intent(CDFinishActivity.this, AuthorizationActivity.class), LAUNCH_SECOND_ACTIVITY);

                    }
                } else {
                    // With no data there is no QR to show, so the screen closes after the message.
                    Toast.makeText(CDFinishActivity.this, alertFailedLoad, Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {
                // Without a response the QR comes from the stored header; with neither a response
                // nor a header nothing is drawn.
                if (bpTdBpHeader != null) {
                    btn_copy.setVisibility(View.VISIBLE);
                    String kodeQr = bpTdBpHeader.getQrCode();
                    tv_textCode.setText(kodeQr);
                    idHeader = bpTdBpHeader.getIdHeader();
                    nama = bpTdBpHeader.getNama();
                    fileName = "Screenshot_" + nama + "_" + kodeQr + ".jpg";

                    if (!TextUtils.isEmpty(idHeader)) {
                        iv_download.setVisibility(View.VISIBLE);
                        iv_download.setClickable(true);
                        tv_bc34.setVisibility(View.VISIBLE);
                    }

                    if (!Utils.isTokenExpired(sessionClock, new Date(), 5)) {
                        showingQR(fileName, kodeQr, idHeader);
                    } else {
                        startActivityForResult(new Intent(CDFinishActivity.this, AuthorizationActivity.class), LAUNCH_SECOND_ACTIVITY);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * RESULT_OK adopts the returned token and clock and reruns loadData so the QR gets drawn;
     * RESULT_CANCELED closes the screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LAUNCH_SECOND_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("result");
                // The clock becomes -1 when the result carries no "clock" extra.
                sessionClock.setTime(data.getLongExtra("clock", -1));
                authToken = result;

                loadData();
            }


            if (resultCode == Activity.RESULT_CANCELED) {
                finish();
            }
        }
    }

    private void getIntents() {
        flagBahasa = getIntent().getBooleanExtra("flagBahasa", false);

        if(getIntent().getStringExtra("authToken") != null){
            authToken = getIntent().getStringExtra("authToken");
            // The clock is only taken from the intent together with a token; a missing
            // "sessionClock" extra gives -1.
            sessionClock.setTime(getIntent().getLongExtra("sessionClock", -1) );
        }else{
            // With no token, authorization is requested at once, and its outcome arrives in
            // onActivityResult.
            startActivityForResult(new Intent(CDFinishActivity.this, AuthorizationActivity.class), LAUNCH_SECOND_ACTIVITY);
        }

        // The header is passed when the screen is opened from the history list.
        if (getIntent().getSerializableExtra("data") != null)
            bpTdBpHeader = (BPTdBpHeader) getIntent().getSerializableExtra("data");

        if (flagBahasa) {
            alertCopy = getString(R.string.alert_copied);
            alertScreenshot = getString(R.string.alert_image_saved);
            alertFailedLoad = getString(R.string.error_data_load);
            alertFailedSS = getString(R.string.alert_image_not_saved);
            alertDownload = getString(R.string.alert_download_in_progress);
            titleDownloadBC34 = getString(R.string.download_bc_34);
            tvPetunjuk.setText(R.string.eng_result);
            tvSimpanHalaman.setText(R.string.eng_reminder);
        }
    }

    private void initToolbar(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.font.poppins);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setTitle(title);
        }
    }

    // ScreenCapture
    private boolean canAccessMedia() {
        // Returns false when either storage permission is missing and asks for both with request
        // code 1; the caller then skips its action, so the user has to tap again after granting.
        boolean flag = true;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(CDFinishActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    1);

            flag = false;
        }
        return flag;
    }

    /**
     * Encodes token as a 400 by 400 QR bitmap, then binds the copy and download buttons to this
     * call's token and idHeader.
     */
    private void showingQR(String namafile, final String token, final String idHeader) {
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            BitMatrix bitMatrix = multiFormatWriter.encode(token, BarcodeFormat.QR_CODE, 400, 400);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            iv_qrCode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        // The listeners capture token and idHeader, so a rerun of loadData after authorization
        // replaces them with fresh values.
        btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("QRtext", token);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(CDFinishActivity.this, alertCopy, Toast.LENGTH_SHORT).show();
            }
        });

        iv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each true flag queues its own download; BC 2.2 picks "22ENG" or "22IND" by
                // language.
                if (canAccessMedia()) {
                    if(flagBc34)
                        download(idHeader, "34", token);

                    if(flagBc32)
                        download(idHeader, "32", token);

                    if(flagBc22){
                        if (flagBahasa) {
                            download(idHeader, "22ENG", token);
                        } else {
                            download(idHeader, "22IND", token);
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the print URL for one document code and queues it with DownloadManager; the file
     * lands in the public Downloads folder.
     */
    private void download(String idHeader, String kodeDokumen, String kodeQR ) {

        if (!TextUtils.isEmpty(idHeader)) {
            try {
                // For example, code "32" and idHeader "H7" give the base value, then the param
                // string, then "32/H7".
                url = MbcModelImage.getImageUrl("cd_url_head_customs") +
                        getString(R.string.cd_url_param_cetakan) + kodeDokumen +"/" + idHeader;
                valueHeaderCd = MbcModelImage.getImageUrl("value_header_cd_customs");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // If the lookups throw on the first call, url is still null and the download is
            // abandoned with the load-failure toast.
            if (url == null) {
                Toast.makeText(CDFinishActivity.this, alertFailedLoad, Toast.LENGTH_SHORT).show();
                return;
            }
            // For example, code "22IND", nama "A" and QR "X1" give "BC22IND_A_X1.pdf".
            String namaFile = "BC" + kodeDokumen + "_" + nama + "_" + kodeQR + ".pdf";
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setTitle(namaFile);
            request.setDescription(titleDownloadBC34);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, namaFile);
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The request carries two headers: a key header holding valueHeaderCd and an
            // authorization header holding "Bearer " plus authToken.
            request.addRequestHeader(getString(R.string.key_header_cd), valueHeaderCd);
            request.addRequestHeader(
                    getString(R.string.cd_header_authorization),
                    "Bearer " + authToken
            );
            request.setMimeType("application/pdf");
            DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            downloadManager.enqueue(request);
            Toast.makeText(CDFinishActivity.this, alertDownload, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the screen's own exit animation after the default back handling.
        overridePendingTransition(R.anim.open_main, R.anim.close_next);
    }

    // Options Menu untuk ScreenCapture
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_screencapture, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Captures the whole window, then saves it both to the media gallery and as a JPEG named
        // from the QR text and the current time.
        if (item.getItemId() == R.id.action_screencapture) {
            if (canAccessMedia()) {
                Date time = new Date();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.getDefault());
                String timeApp = dateFormat.format(time);
                String kodeQR = tv_textCode.getText().toString().trim();
                String imageName = kodeQR + "_" + timeApp;
                try {
                    // The file path sits at the root of external storage, not in a subfolder.
                    String filepath = Environment.getExternalStorageDirectory().toString() + "/" + imageName + ".jpg";

                    View v = getWindow().getDecorView().getRootView();
                    v.setDrawingCacheEnabled(true);
                    // The bitmap is copied before the cache is switched off, so the copy stays
                    // usable once the cache is released.
                    Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
                    v.setDrawingCacheEnabled(false);

                    MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, imageName, "");

                    File imageFile = new File(filepath);

                    FileOutputStream output = new FileOutputStream(imageFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                    output.flush();
                    output.close();
                    Toast.makeText(CDFinishActivity.this, alertScreenshot, Toast.LENGTH_SHORT).show();
                } catch (Throwable e) {
                    Toast.makeText(CDFinishActivity.this, alertFailedSS, Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, including ones this method does not handle.
        return true;
    }

}
