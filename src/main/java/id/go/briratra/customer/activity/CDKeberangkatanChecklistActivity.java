/*
 * Runs the departure checklist screen. On creation it starts AuthorizationActivity for a result,
 * then shows two checkbox pairs (cbYa1/cbTdk1 and cbYa2/cbTdk2) and stores the answers in bc32 and
 * bc34. The authorization result supplies authToken and sessionClock, and a cancelled result
 * closes this screen. When both tdk boxes are checked, the Next action opens a closing dialog.
 * Otherwise it needs a non-empty token and forwards the answers, language flag, token and clock to
 * CDTabLayoutActivity. The 'bahasa' intent extra switches the labels and alert texts to the eng_
 * string resources.
 */
package id.go.briratra.customer.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import id.go.briratra.customer.R;

public class CDKeberangkatanChecklistActivity extends AppCompatActivity {

    Button btnBack;
    Button btnFinish;

    TextView tvFinish;

    ImageView ivFinish;
    Dialog dialog;

    CheckBox cbYa1, cbTdk1, cbYa2, cbTdk2;

    TextView tvNext, pernyataan_bc32, pernyataan_bc34, apakah_anda, ya, tidak;

    /**
     * Toast texts come from string resources in onCreate and are swapped for their eng_ variants
     * when the language flag is set.
     */
    String alert;
    String alertToken;
    String[] token;

    /**
     * Filled together with authToken from the authorization result. It stays null until a result
     * arrives and becomes -1 when the result carries no 'clock' extra.
     */
    Long sessionClock;
    /**
     * Null until the authorization result arrives. Next only proceeds when it is non-null and
     * non-empty, so a missing 'result' extra keeps the user here and shows alertToken.
     */
    String authToken;


    /**
     * These mirror each pair's choice: a click on cbYa1 or cbYa2 sets them true, and a click on
     * cbTdk1 or cbTdk2 sets them false. Both are sent to CDTabLayoutActivity.
     */
    boolean bc32;
    boolean bc34;

    /**
     * Request code that onActivityResult matches to recognise the authorization result.
     */
    int LAUNCH_SECOND_ACTIVITY = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cd_activity_keberangkatan_checklist);

        initToolbar("Keluar Indonesia (BC 3.2 dan BC 3.4)");

        // Authorization is requested before the views are wired, so the checklist sits behind
        // AuthorizationActivity until that activity returns.
        Intent i = new Intent(CDKeberangkatanChecklistActivity.this, AuthorizationActivity.class);
        startActivityForResult(i, LAUNCH_SECOND_ACTIVITY);

        cbTdk1 = findViewById(R.id.cb_tdk1);
        cbTdk2 = findViewById(R.id.cb_tdk2);

        cbYa1 = findViewById(R.id.cb_ya1);
        cbYa2 = findViewById(R.id.cb_ya2);

        tvNext = findViewById(R.id.tv_next);
        pernyataan_bc32 = findViewById(R.id.pernyataan_bc32);
        pernyataan_bc34 = findViewById(R.id.pernyataan_bc34);
        apakah_anda = findViewById(R.id.apakah_anda);
        ya = findViewById(R.id.ya);
        tidak = findViewById(R.id.tidak);


        alert = getString(R.string.alert_unchecked);
        alertToken = getString(R.string.alert_authorization);

        // Language choice passed in by the caller; it is also forwarded to CDTabLayoutActivity.
        final boolean flagBahasa = getIntent().getBooleanExtra("bahasa", false);

        if (flagBahasa) {
            apakah_anda.setText(getString(R.string.eng_apakah_anda));
            tidak.setText(getString(R.string.eng_tidak));
            ya.setText(getString(R.string.eng_ya));
            pernyataan_bc34.setText(getString(R.string.eng_membawa_barang));

            pernyataan_bc32.setText(getString(R.string.eng_pernyataan_bc32));

            alert = getString(R.string.eng_alert_unchecked);
            alertToken = getString(R.string.eng_alert_authorization);
        }

        // Must run after the checkboxes are looked up, since it presets cbTdk1 and attaches the
        // pair listeners.
        getCheckBox();

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // True only when one box of each pair is checked. The first pair starts answered,
                // so this fails while the second pair is untouched, and the unchecked alert is
                // shown.
                if ((cbTdk1.isChecked() && cbTdk2.isChecked()) || (cbTdk1.isChecked() && cbYa2.isChecked())
                        || (cbYa1.isChecked() && cbYa2.isChecked()) || (cbYa1.isChecked() && cbTdk2.isChecked())) {

                    //membuka dialog ketika first checkbox & second checkbox 'tidak dicentang'
                    if(cbTdk1.isChecked() && cbTdk2.isChecked()) {
                        // Both tdk boxes are checked, so the flow ends in the finish dialog rather
                        // than opening CDTabLayoutActivity.
                        tvNext.setText("Finish");
                        openDialogFinish();
                    }else {
                        // Example: cbTdk1 plus cbYa2 gives bc32=false and bc34=true. These are
                        // forwarded only if authorization has already returned a token.
                        if (authToken != null && !authToken.equals("")) {
                            Intent i = new Intent(getApplication(), CDTabLayoutActivity.class);
                            i.putExtra("flag", "keluar");
                            i.putExtra("bc32", bc32);
                            i.putExtra("bc34", bc34);
                            i.putExtra("bahasa", flagBahasa);
                            i.putExtra("authToken", authToken);
                            i.putExtra("sessionClock", sessionClock);
                            startActivity(i);
                            // Finishing removes the checklist from the back stack, so leaving the
                            // tabs does not return here.
                            finish();
                        } else {
                            Toast.makeText(CDKeberangkatanChecklistActivity.this, alertToken, Toast.LENGTH_SHORT).show();
                        }
                    }

                } else {
                    Toast.makeText(getApplicationContext(), alert, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == LAUNCH_SECOND_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK) {

                // data is read only on RESULT_OK, and a null 'result' extra leaves authToken null.
                String result = data.getStringExtra("result");
                sessionClock = data.getLongExtra("clock", -1);
                authToken = result;
            }

            // Cancelling authorization closes the checklist as well.
            if (resultCode == Activity.RESULT_CANCELED) finish();
        }
    }

    //membuat dialog untuk button finish
    private void openDialogFinish() {
        // A new Dialog is built on each call and kept in the field so the button listener can
        // dismiss it.
        dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.cd_popup_finish);

        Window window = dialog.getWindow();
        // Stretches the popup to the full window width, with its height fitted to the content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        btnFinish = dialog.findViewById(R.id.btn_finish);
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is dismissed before finishing, so it is not left showing on a
                // finishing activity.
                finish();
            }
        });

        dialog.show();
    }


    /**
     * Presets the first pair to cbTdk1 and disables cbYa1. Each pair then acts like a radio group:
     * a click forces the tapped box on, clears its partner, refreshes the Next label and records
     * bc32 or bc34.
     */
    void getCheckBox() {
        cbTdk1.setChecked(true);
        cbYa1.setEnabled(false);

        cbTdk1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-checking undoes the toggle-off that a repeated tap would cause, so a clicked
                // pair never ends with neither box checked.
                cbTdk1.setChecked(true);
                cbYa1.setChecked(false);

                check();
                bc32 = false;
            }
        });

        cbYa1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbYa1.setChecked(true);
                cbTdk1.setChecked(false);

                check();
                bc32 = true;
            }
        });

        cbTdk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbTdk2.setChecked(true);
                cbYa2.setChecked(false);

                check();
                bc34 = false;
            }
        });

        cbYa2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbYa2.setChecked(true);
                cbTdk2.setChecked(false);

                check();
                bc34 = true;
            }
        });
    }


    /**
     * Keeps the Next label in step with the boxes: 'Finish' when both tdk boxes are on, otherwise
     * 'Next >'. It reads only checkbox state, so the listeners can call it before updating bc32 or
     * bc34.
     */
    private void check() {
        if (cbTdk1.isChecked() && cbTdk2.isChecked()) {
            tvNext.setText("Finish");
        } else {
            tvNext.setText("Next >");
        }
    }


    /**
     * Installs the layout's toolbar as the action bar and shows an up arrow, which
     * onOptionsItemSelected routes to onBackPressed.
     */
    private void initToolbar(String title) {
        Toolbar toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.font.poppins);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(title);

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the open_main/close_next animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.open_main, R.anim.close_next);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves exactly like back, including the custom animation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
