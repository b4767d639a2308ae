/*
 * Lists the locally stored sent customs declarations, ordered by QR code from highest to lowest,
 * and offers actions on each row. onCreate loads the list from CDDatabase, switches between the
 * list and the empty view, and wires two adapter callbacks. A QR tap opens CDFinishActivity for
 * that row. A menu tap saves the row and its position in fields and shows a popup, whose choice
 * onMenuItemClick handles. The resend entry shows only when checkTanggalKeberangkatan accepts the
 * row's arrival date, and delete removes the header with its goods and family rows before updating
 * the list in place.
 */
package id.go.briratra.customer.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.adapter.CDHistoryAdapter;
import id.go.briratra.customer.model.BPKeluargas;
import id.go.briratra.customer.model.BPTdBpHeader;
import id.go.briratra.customer.utils.CDDatabase;
import id.go.briratra.customer.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CDHistoryActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {

    RecyclerView rv_history;
    CDHistoryAdapter adapter;
    CDDatabase db;
    LinearLayout ll_history;
    RelativeLayout rl_no_data;
    Boolean flagBahasa = false;
    /**
     * The row picked in the last popup; onMenuItemClick acts on it.
     */
    BPTdBpHeader bpTdBpHeader;
    List<BPTdBpHeader> list;
    /**
     * Adapter position of that row, used to drop it from list and notify the adapter.
     */
    int position;

    public CDHistoryActivity() {
        // Makes list non-empty-safe before onCreate replaces it with the database result.
        list = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cd_activity_history);
        rv_history = findViewById(R.id.rv_history);
        rl_no_data = findViewById(R.id.rl_no_data);
        ll_history = findViewById(R.id.ll_history);
        db = CDDatabase.getInstance(this);
        flagBahasa = getIntent().getBooleanExtra("bahasa", false);
        initToolbar(flagBahasa ? "History" : "Riwayat");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Visibility here depends on the row count query, which is separate from the list query
        // below.
        isDataExist();
        list = db.cdDAO().getTdHeaderSentList("");

        if (list != null) {
            if (list.size() > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Orders by comparing QR strings in reverse; below API 24 the list keeps the
                    // order the DAO returned.
                    list.sort((o1, o2) -> o2.getQrCode().compareTo(o1.getQrCode()));
                }
                adapter = new CDHistoryAdapter(this, list, null, flagBahasa, "history");
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rv_history.setHasFixedSize(true);
                rv_history.setLayoutManager(layoutManager);
                rv_history.setAdapter(adapter);

                adapter.setOnDeleteClickListener(new CDHistoryAdapter.onDeleteClick() {
                    @Override
                    public void onDeleteClick(View v, BPTdBpHeader obj, int pos) {
                        bpTdBpHeader = obj;
                        position = pos;
                        ContextThemeWrapper ctw = new ContextThemeWrapper(
                                getApplicationContext(),
                                R.style.PopupMenuOverlapAnchor
                        );
                        // Below KitKat no popup is shown, so the row menu does nothing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            PopupMenu popupMenu = new PopupMenu(ctw, v, Gravity.END);
                            popupMenu.setOnMenuItemClickListener(CDHistoryActivity.this);
                            popupMenu.inflate(R.menu.menu_history_ecd);
                            if (flagBahasa) {
                                popupMenu.getMenu().findItem(R.id.action_send).setTitle("Resend");
                                popupMenu.getMenu().findItem(R.id.action_view).setTitle("View");
                                popupMenu.getMenu().findItem(R.id.action_template).setTitle("Set as Template");
                                popupMenu.getMenu().findItem(R.id.action_hapus).setTitle("Delete");
                            }

                            // Resend starts hidden and shows only when the date check passes.
                            popupMenu.getMenu().findItem(R.id.action_send).setVisible(false);
                            if(checkTanggalKeberangkatan(bpTdBpHeader)){
                                popupMenu.getMenu().findItem(R.id.action_send).setVisible(true);
                            }

                            popupMenu.show();
                        }
                    }
                });

                adapter.setmOnQrClick(new CDHistoryAdapter.onQrClick() {
                    @Override
                    public void onQrClick(View v, BPTdBpHeader bpTdBpHeader) {
                        // No "respon" or "authToken" extra is passed, so CDFinishActivity reads
                        // the QR from the header and asks for authorization first; flagBc22 makes
                        // its download use the BC 2.2 codes.
                        Intent intent = new Intent(CDHistoryActivity.this, CDFinishActivity.class);
                        intent.putExtra("flagBahasa", flagBahasa);
                        intent.putExtra("data", bpTdBpHeader);
                        intent.putExtra("flagBc22", true);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    private void isDataExist() {
        if (db.cdDAO().getRowTdHeaderSent("") > 0) {
            ll_history.setVisibility(View.VISIBLE);
        } else {
            ll_history.setVisibility(View.GONE);
            rl_no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Accepts an arrival date up to 2 days ahead of today or up to 1 day behind it, counting whole
     * days between day-only dates.
     */
    boolean checkTanggalKeberangkatan(BPTdBpHeader models) {
        String tanggalDateString = models.getTanggalTiba() != null ? models.getTanggalTiba() : "-";
        // Keeps only the "yyyy-MM-dd" part of a longer timestamp.
        if (tanggalDateString.length() > 10) {
            tanggalDateString = tanggalDateString.substring(0, 10);
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date convertedCurrentDate = Utils.parseStringToDate(tanggalDateString);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        Date currentDate = calendar.getTime();
        // Formatting and reparsing today drops the time of day, so both dates are compared as
        // days.
        Date stringCurrentDate = Utils.parseStringToDate(dateFormat.format(currentDate));

        if (convertedCurrentDate.after(stringCurrentDate)) {
            long difference = convertedCurrentDate.getTime() - stringCurrentDate.getTime();
            // Whole days are truncated: 3 days ahead gives false and 2 ahead gives true; 1 day
            // past gives true and 2 past gives false.
            long days = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);
            if (days > 2) {
                return false;
            }
        } else {
            long difference = stringCurrentDate.getTime() - convertedCurrentDate.getTime();
            long days = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);
            if (days > 1) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every action opens CDTabLayoutActivity with the same base extras and differs only in
        // "action".
        Intent intent = new Intent(CDHistoryActivity.this, CDTabLayoutActivity.class);
        intent.putExtra("flag", "masuk");
        intent.putExtra("bahasa", flagBahasa);
        intent.putExtra("object", bpTdBpHeader);
        switch (item.getItemId()) {
            case R.id.action_view:
                intent.putExtra("action", "view");
                startActivity(intent);
                return true;
            case R.id.action_send:
                intent.putExtra("action", "resend");
                // Resend and template close this screen before opening the editor, while view
                // keeps it on the back stack.
                finish();
                startActivity(intent);
                return true;
            case R.id.action_template:
                intent.putExtra("action", "template");
                finish();
                startActivity(intent);
                return true;
            case R.id.action_hapus:
                // Goods rows are removed by the header's id, and family rows are deleted one by
                // one after being fetched by the same id.
                db.cdDAO().deleteTdHeader(bpTdBpHeader);
                db.cdDAO().deleteTdBarangByIdHeader(bpTdBpHeader.getId());

                list.remove(position);
                List<BPKeluargas> keluargas = db.cdDAO().getKeluargaList(bpTdBpHeader.getId());
                if(keluargas!=null){
                    if(keluargas.size() > 0 ){
                        for(BPKeluargas bpKeluargas : keluargas){
                            db.cdDAO().deleteTdKeluarga(bpKeluargas);
                        }
                    }
                }
                // Once the last row is gone, the empty view is shown.
                if (list.size() == 0) {
                    isDataExist();
                }
                adapter.notifyItemRemoved(position);
                return true;
            default:
                return false;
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
}
