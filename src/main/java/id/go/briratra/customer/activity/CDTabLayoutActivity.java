/*
 * onCreate packs the reference lists from assets into one bundle for the step adapter. It then
 * takes one of two paths. Departure reads its flags and token from the intent and sets the adapter
 * at once. Arrival restores or loads a draft, sets the adapter and then asks for a token. Steps
 * read and replace the shared state through the BPOutboundDataManager getters and setters.
 * onSaveInstanceState keeps only the draft id, token, clock, two answers and header across
 * recreation; goods and family are reloaded from the database by header id.
 */
package id.go.briratra.customer.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.stepstone.stepper.StepperLayout;

import id.go.briratra.customer.R;
import id.go.briratra.customer.adapter.CDKedatanganAdapter;
import id.go.briratra.customer.adapter.CDKeberangkatanAdapter;
import id.go.briratra.customer.model.BPBarangs;
import id.go.briratra.customer.model.BPBc32;
import id.go.briratra.customer.model.BPDokumen;
import id.go.briratra.customer.model.BPKeluargas;
import id.go.briratra.customer.model.BPPernyataanModel;
import id.go.briratra.customer.model.BPTdBpDetails;
import id.go.briratra.customer.model.BPTdBpHeader;
import id.go.briratra.customer.utils.BPOutboundDataManager;
import id.go.briratra.customer.utils.CDDatabase;
import id.go.briratra.customer.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Hosts the steps of a customs declaration and keeps what they enter (BPOutboundDataManager).
 * "flag" "masuk" is the arrival declaration: it first gets a token through AuthorizationActivity;
 * from the history it opens a stored declaration ("object") to "view", "resend" or use as a
 * "template" (a new draft copied from it). "keluar" is the departure declaration, with the token,
 * clock and BC 3.2 / BC 3.4 answers the checklist passes.
 */
public class CDTabLayoutActivity extends AppCompatActivity implements BPOutboundDataManager {

    /**
     * Request code that onActivityResult uses to recognise the authorization answer.
     */
    private static final int LAUNCH_AUTHORIZATION = 1;

    StepperLayout stepperLayout;
    /**
     * Room-style DAO access used to load a stored declaration's goods and family and to write
     * template copies.
     */
    CDDatabase db;

    String authToken;
    Date sessionClock;
    BPTdBpHeader tdBpHeader;
    String flagBC32, flagBC34, flagImei;
    List<BPBarangs> listBarangs;
    List<BPBc32> listBc32;
    List<BPTdBpDetails> listBc34;
    List<BPDokumen> listDokumen;
    List<BPKeluargas> listKeluargas;
    List<BPPernyataanModel> listPernyataan;
    byte[] byteSuratKarantina;
    Uri uriFileKarantina;
    /**
     * id2 of the draft this screen works on; it is saved so a recreated screen reopens the same
     * draft.
     */
    int headerId2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cd_activity_tab_layout);
        setTitle(R.string.cd_title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        stepperLayout = findViewById(R.id.stepperLayout);
        db = CDDatabase.getInstance(this);

        // The reference lists reach every step as JSON strings in one shared bundle.
        Bundle bundle = new Bundle();
        // Passes the caller's language choice on to every step; it is false when the extra is
        // absent.
        bundle.putBoolean("bahasa", getIntent().getBooleanExtra("bahasa", false));
        bundle.putString("negaraString", Utils.loadJSONFromAsset("jsons/negara.json", this));
        bundle.putString("pekerjaanString", Utils.loadJSONFromAsset("jsons/pekerjaan.json", this));
        bundle.putString("tujuanPerjalananString", Utils.loadJSONFromAsset("jsons/tujuanperjalanan.json", this));
        bundle.putString("modaString", Utils.loadJSONFromAsset("jsons/moda.json", this));
        bundle.putString("hubunganKeluargaString", Utils.loadJSONFromAsset("jsons/hubungankeluarga.json", this));
        bundle.putString("pernyataanString", Utils.loadJSONFromAsset("jsons/pernyataan.json", this));

        // The constant is compared first, so an intent without "flag" takes the arrival path.
        if ("keluar".equals(getIntent().getStringExtra("flag"))) {
            boolean bc32 = getIntent().getBooleanExtra("bc32", false);
            boolean bc34 = getIntent().getBooleanExtra("bc34", false);
            authToken = getIntent().getStringExtra("authToken");
            // Without a "sessionClock" extra the default -1 gives a Date one millisecond before
            // the epoch.
            sessionClock = new Date(getIntent().getLongExtra("sessionClock", -1));
            flagBC32 = bc32 ? "Y" : "N";
            flagBC34 = bc34 ? "Y" : "N";
            stepperLayout.setAdapter(new CDKeberangkatanAdapter(getSupportFragmentManager(), this, bundle,
                    bc32, bc34, bc32 && bc34 ? 4 : 3));
            // Departure skips the draft, saved-state and authorization work below, because its
            // token and clock come in the intent.
            return;
        }

        // Arrival: the answers start as "T" (no) until the BC 3.4 / IMEI step stores them, and the
        // session counts as expired until AuthorizationActivity gives a token.
        flagBC32 = "N";
        flagBC34 = "T";
        flagImei = "T";
        sessionClock = new Date(0);
        // A fresh id2 for a new draft. It is replaced below by the saved id or by a stored
        // declaration's own id2.
        int id = Utils.generateUniqueId();
        BPTdBpHeader object = (BPTdBpHeader) getIntent().getSerializableExtra("object");
        String action = getIntent().getStringExtra("action");
        // When the screen is made again, the draft, token and answers come from the saved state:
        // a template is not copied again and no second authorization starts.
        if (savedInstanceState != null) {
            id = savedInstanceState.getInt("id", id);
            authToken = savedInstanceState.getString("authToken");
            // A state saved while the clock was null has no "sessionClock", so the clock falls
            // back to the epoch.
            sessionClock = new Date(savedInstanceState.getLong("sessionClock", 0));
            flagBC34 = savedInstanceState.getString("flagBC34", flagBC34);
            flagImei = savedInstanceState.getString("flagImei", flagImei);
            tdBpHeader = (BPTdBpHeader) savedInstanceState.getSerializable("tdBpHeader");
            // The lists are not kept in the bundle but reloaded by the header's database id. A
            // header without one leaves both lists null.
            if (tdBpHeader != null && tdBpHeader.getId() != null) {
                listBarangs = db.cdDAO().getListBarang(tdBpHeader.getId());
                listKeluargas = db.cdDAO().getKeluargaList(tdBpHeader.getId());
            }
        } else if (object != null) {
            if ("template".equals(action)) {
                copyAsDraft(object, id);
            } else {
                // For "view" and "resend" the stored declaration itself is used, under its own id2
                // and with its goods and family from the database.
                id = object.getId2();
                tdBpHeader = object;
                listBarangs = db.cdDAO().getListBarang(object.getId());
                listKeluargas = db.cdDAO().getKeluargaList(object.getId());
            }
        }
        // True only for "view"; "resend", "template" and a new draft get false.
        bundle.putBoolean("action", "view".equals(action));
        bundle.putInt("id", id);
        stepperLayout.setAdapter(new CDKedatanganAdapter(getSupportFragmentManager(), this, bundle));
        // Authorization is asked for only on first creation. After recreation the token comes from
        // the saved state.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(this, AuthorizationActivity.class), LAUNCH_AUTHORIZATION);
        }
        // Assigned after every branch, so it holds the same id that went into the adapter's
        // bundle.
        headerId2 = id;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The goods and family lists are left out here because onCreate reloads them from the
        // database by the header's id.
        outState.putInt("id", headerId2);
        outState.putString("authToken", authToken);
        // The clock is null only on paths that never set it, in which case the key is left out.
        if (sessionClock != null) {
            outState.putLong("sessionClock", sessionClock.getTime());
        }
        outState.putString("flagBC34", flagBC34);
        outState.putString("flagImei", flagImei);
        outState.putSerializable("tdBpHeader", tdBpHeader);
    }

    /**
     * A template is a new draft: the header, its family and its goods are stored again under a new
     * id2, without the QR code and idHeader of the sent declaration.
     */
    private void copyAsDraft(BPTdBpHeader object, int id2) {
        Gson gson = new Gson();
        // A round trip through Gson JSON gives a separate object, so clearing fields on the copy
        // leaves the stored declaration unchanged.
        BPTdBpHeader copy = gson.fromJson(gson.toJson(object), BPTdBpHeader.class);
        // A null id lets the insert assign a new row id, which is then read back by the unique
        // id2.
        copy.setId(null);
        copy.setId2(id2);
        copy.setQrCode(null);
        copy.setIdHeader(null);
        db.cdDAO().insertTdHeader(copy);
        copy.setId(db.cdDAO().getIdById2(id2));

        listKeluargas = new ArrayList<>();
        // Family rows are read under the original header id. Each is given a null id, the new
        // header's id and a fresh id2, and is stored through Utils.upsertKeluarga, whose returned
        // row is kept.
        for (BPKeluargas k : db.cdDAO().getKeluargaList(object.getId())) {
            k.setId(null);
            k.setIdHeaderMobile(copy.getId());
            int kId2 = Utils.generateUniqueId();
            k.setId2(kId2);
            listKeluargas.add(Utils.upsertKeluarga(k, kId2, k.getPasporHeader(), db));
        }
        listBarangs = new ArrayList<>();
        // Goods get the same treatment. Each is inserted directly and its new row id is read back
        // by its fresh id2 before it joins the list.
        for (BPBarangs b : db.cdDAO().getListBarang(object.getId())) {
            b.setId(null);
            b.setIdHeader(copy.getId());
            int bId2 = Utils.generateUniqueId();
            b.setId2(bId2);
            db.cdDAO().insertTdBarang(b);
            b.setId(db.cdDAO().getIdBarangById2(bId2));
            listBarangs.add(b);
        }
        // The header is published only after its family and goods have been copied under it.
        tdBpHeader = copy;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LAUNCH_AUTHORIZATION) {
            if (resultCode == RESULT_OK) {
                // AuthorizationActivity always attaches an intent when it returns RESULT_OK, so
                // data is non-null here.
                authToken = data.getStringExtra("result");
                sessionClock = new Date(data.getLongExtra("clock", -1));
            } else {
                Toast.makeText(this, getString(R.string.alert_authorization), Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * The getters and setters below hand the steps the same field references. A setter stores the
     * object it is given, so later changes to that object are seen by every step.
     */
    @Override
    public String getAuthToken() {
        return authToken;
    }

    @Override
    public void saveAuthToken(String authToken) {
        this.authToken = authToken;
    }

    @Override
    public Date getSessionClock() {
        return sessionClock;
    }

    @Override
    public void saveSessionClock(Date sessionClock) {
        this.sessionClock = sessionClock;
    }

    @Override
    public BPTdBpHeader getTdBpHeader() {
        return tdBpHeader;
    }

    @Override
    public void saveTdBpHeader(BPTdBpHeader tdBpHeader) {
        this.tdBpHeader = tdBpHeader;
    }

    @Override
    public String getFlagBC32() {
        return flagBC32;
    }

    @Override
    public String getFlagBC34() {
        return flagBC34;
    }

    @Override
    public void saveFlagBC34(String flagBC34) {
        this.flagBC34 = flagBC34;
    }

    @Override
    public String getFlagImei() {
        return flagImei;
    }

    @Override
    public void saveFlagImei(String flagImei) {
        this.flagImei = flagImei;
    }

    @Override
    public List<BPBarangs> getListBarangs() {
        return listBarangs;
    }

    @Override
    public void saveListBarang(List<BPBarangs> listBarangs) {
        this.listBarangs = listBarangs;
    }

    @Override
    public List<BPBc32> getListBc32() {
        return listBc32;
    }

    @Override
    public void saveBc32(List<BPBc32> listBc32) {
        this.listBc32 = listBc32;
    }

    @Override
    public List<BPTdBpDetails> getListBc34() {
        return listBc34;
    }

    @Override
    public void saveListBc34s(List<BPTdBpDetails> listBc34) {
        this.listBc34 = listBc34;
    }

    @Override
    public List<BPDokumen> getListDokumen() {
        return listDokumen;
    }

    @Override
    public void saveDokumen(List<BPDokumen> listDokumen) {
        this.listDokumen = listDokumen;
    }

    @Override
    public List<BPKeluargas> getListKeluargas() {
        return listKeluargas;
    }

    @Override
    public void saveListKeluarga(List<BPKeluargas> listKeluargas) {
        this.listKeluargas = listKeluargas;
    }

    @Override
    public List<BPPernyataanModel> getListPernyataan() {
        return listPernyataan;
    }

    @Override
    public void saveListPernyataanDanBarang(List<BPPernyataanModel> listPernyataan) {
        this.listPernyataan = listPernyataan;
    }

    /**
     * The quarantine letter bytes and file Uri live only in memory and are not part of the saved
     * state.
     */
    @Override
    public byte[] getByteSuratKarantina() {
        return byteSuratKarantina;
    }

    @Override
    public void saveByteSuratKarantina(byte[] byteSuratKarantina) {
        this.byteSuratKarantina = byteSuratKarantina;
    }

    @Override
    public Uri getUriFileKarantina() {
        return uriFileKarantina;
    }

    @Override
    public void saveUriFileKarantina(Uri uriFileKarantina) {
        this.uriFileKarantina = uriFileKarantina;
    }
}
