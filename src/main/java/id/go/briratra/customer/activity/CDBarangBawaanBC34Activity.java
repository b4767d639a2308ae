/*
 * Screen for entering carried goods items: the toolbar shows the title with an up button, and the
 * floating button opens a form dialog built from a shared input layout. Each tap creates a new
 * dialog, hides the inputs this screen does not use, leaving four labelled fields, and wires the
 * second field to a date picker. The field views are stored in activity fields, so they always
 * refer to the most recently opened dialog.
 */
package id.go.briratra.customer.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import id.go.briratra.customer.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CDBarangBawaanBC34Activity extends AppCompatActivity {

    FloatingActionButton fabAdd;
    RelativeLayout rlToolbar;
    /**
     * Replaced on every add tap; the date picker opens in this dialog's context.
     */
    Dialog dialog ;
    EditText et1, et2, et3, et4, etAuto;
    TextView txt_judul, tvSimpan, tv1, tv2, tv3, tv4, tvJudul;
    CheckBox cb;
    LinearLayout ll1;
    Calendar myCalendar;
    /**
     * Listener created by datePicker for the current dialog; it writes the picked date into et2.
     */
    DatePickerDialog.OnDateSetListener date;
    /**
     * Last picked date in dd-MM-yyyy form.
     */
    String sDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cd_fragment_add_list);

        initToolbar("Barang Bawaan BC 3.4");

        rlToolbar = findViewById(R.id.rl_toolbar);
        // Shows the toolbar container and hides the data title that the shared layout also
        // contains.
        rlToolbar.setVisibility(View.VISIBLE);
        tvJudul = findViewById(R.id.tv_judul_data);
        tvJudul.setVisibility(View.GONE);

        fabAdd = findViewById(R.id.fab);
        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                klikAdd();
            }
        });
    }

    /**
     * Builds and shows the add form; the dialog spans the full screen width and resizes when the
     * soft keyboard opens.
     */
    void klikAdd(){
        dialog = new Dialog(CDBarangBawaanBC34Activity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.cd_input_form_reuseable);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        tvSimpan = dialog.findViewById(R.id.btn_simpan);
        txt_judul = dialog.findViewById(R.id.txt_judul);
        tv1 = dialog.findViewById(R.id.tv1);
        tv2 = dialog.findViewById(R.id.tv2);
        tv3 = dialog.findViewById(R.id.tv3);
        tv4 = dialog.findViewById(R.id.tv4);
        et1 = dialog.findViewById(R.id.et1);
        et2 = dialog.findViewById(R.id.et2);
        // et3 refers to the et_added view and etAuto to the layout's et3 view; only et_added is
        // shown, so it is the third visible input.
        et3 = dialog.findViewById(R.id.et_added);
        etAuto = dialog.findViewById(R.id.et3);
        etAuto.setVisibility(View.GONE);
        et3.setVisibility(View.VISIBLE);
        et4 = dialog.findViewById(R.id.et4);
        ll1 = dialog.findViewById(R.id.ll1);
        cb = dialog.findViewById(R.id.cb);
        // Hides the parts of the reusable form this screen does not use.
        dialog.findViewById(R.id.actv_keluarga).setVisibility(View.GONE);
        dialog.findViewById(R.id.tv_subtitle).setVisibility(View.GONE);
        dialog.findViewById(R.id.tv5).setVisibility(View.GONE);
        dialog.findViewById(R.id.tv6).setVisibility(View.GONE);
        dialog.findViewById(R.id.tv7).setVisibility(View.GONE);
        dialog.findViewById(R.id.et5).setVisibility(View.GONE);
        dialog.findViewById(R.id.et6).setVisibility(View.GONE);
        dialog.findViewById(R.id.et7).setVisibility(View.GONE);

        txt_judul.setText(getString(R.string.cd_popup_bc34));
        // The date field cannot be typed into; a tap reaches the click listener set in datePicker.
        et2.setInputType(InputType.TYPE_CLASS_DATETIME);
        et2.setFocusableInTouchMode(false);//membuat edittext seperti label
        et3.setHint("");
        cb.setVisibility(View.GONE);

        // Labels and the picker are set after the views are looked up and before the dialog is
        // shown.
        setField();
        datePicker();

        dialog.show();
    }

    private void setField(){
        tv1.setText(getString(R.string.cd_no_dok));
        tv2.setText(getString(R.string.cd_tgl_dok));
        tv3.setText(getString(R.string.cd_jlh_barang));
        tv4.setText(getString(R.string.cd_uraian_brg));
        // The quantity field accepts digits only.
        et3.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    private void datePicker(){
        // A new calendar per dialog starts at the current time; after a pick it holds the chosen
        // day, so reopening the picker starts there.
        myCalendar = Calendar.getInstance();
        date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // The picker's month is zero-based like Calendar.MONTH and is set directly; the
                // output has a two-digit day and month and a four-digit year joined by dashes.
                String myFormat = "dd-MM-yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                sDate = sdf.format(myCalendar.getTime());
                et2.setText(sDate);
            }
        };
        et2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(dialog.getContext(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    /**
     * Sets the toolbar as the action bar with the given title and an up arrow; the title steps are
     * skipped if no action bar is attached.
     */
    private void initToolbar(String caption) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.font.poppins);
        ActionBar ab = getSupportActionBar();
        if(ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setTitle(caption);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.open_main, R.anim.close_next);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home acts like back and is reported as handled; any other item goes to the default
        // handling.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }else{
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
