/*
 * Hosts the multi-step IMEI registration form and keeps the data the steps collect. A
 * StepperLayout shows the steps from IMEIAdapter, which receives this activity as its DataManager;
 * the steps save and read the reporter model and the detail list through the four interface
 * methods. On opening, a Firestore document may supply a notice shown in a dialog. Leaving by back
 * or the up arrow always asks for confirmation first.
 */
package id.go.briratra.customer.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.stepstone.stepper.StepperLayout;

import id.go.briratra.customer.R;
import id.go.briratra.customer.adapter.IMEIAdapter;
import id.go.briratra.customer.model.IMEIDetailModel;
import id.go.briratra.customer.model.IMEIPelaporModel;
import id.go.briratra.customer.utils.DataManager;

import java.util.ArrayList;
import java.util.List;

public class IMEIMainActivity extends AppCompatActivity implements DataManager{
    private StepperLayout mStepperLayout;
    /**
     * Static, so it outlives any single instance; onCreate replaces it with an empty list each
     * time the screen opens.
     */
    public static List<IMEIDetailModel> listDetailModel;
    IMEIPelaporModel pelaporModel;
    String allImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imei_activity_main);
        initToolbar("Registrasi IMEI");
        listDetailModel = new ArrayList<>();

        mStepperLayout = (StepperLayout) findViewById(R.id.stepperLayout);
        // Both the next and the complete buttons start in the stepper's verification-failed state.
        mStepperLayout.setNextButtonVerificationFailed(true);
        mStepperLayout.setCompleteButtonVerificationFailed(true);
        // Passing this activity gives the step pages access to the DataManager methods below.
        mStepperLayout.setAdapter(new IMEIAdapter(getSupportFragmentManager(), this));

        // A notice is shown only if the screen is still open when the read ends, the read
        // succeeds, the document has data, and it has a "message"; "message_eng" follows after a
        // blank line.
        FirebaseFirestore.getInstance().collection("mbc_controlled_message").document("imei").get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful() && !isFinishing() && !isDestroyed()){
                            if (task.getResult().getData() != null){
                                if (task.getResult().getString("message") != null){
                                        String message = task.getResult().getString("message")+"\n\n"+task.getResult().getString("message_eng");
                                        new AlertDialog.Builder(IMEIMainActivity.this).setTitle("Registrasi IMEI")
                                                .setMessage(message)
                                                .setCancelable(true)
                                                .setNegativeButton("E-Customs Declaration", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // This button leaves registration altogether and
                                                        // opens CDMenuUtamaActivity; "Ok" just closes the
                                                        // notice.
                                                        finish();
                                                        overridePendingTransition(R.anim.open_main, R.anim.close_next);
                                                        Intent intent = new Intent(IMEIMainActivity.this, CDMenuUtamaActivity.class);
                                                        startActivity(intent);
                                                    }
                                                }).setPositiveButton("Ok",null)
                                                .show();

                                }
                            }
                        }

                    }
                });

    }

    private void initToolbar(String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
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
        // The screen closes only when "Ya" is chosen; "Tidak" or cancelling the dialog keeps the
        // entered data.
        new AlertDialog.Builder(this)
                .setTitle("Keluar registrasi IMEI?")
                .setMessage("Data yang belum tersimpan akan hilang (any unsaved data will be lost)")
                .setCancelable(true)
                .setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        overridePendingTransition(R.anim.open_main,R.anim.close_next);

                    }
                })
                .setNegativeButton("Tidak", null)
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Returns true for every item, so the up arrow and any other item are treated as handled
        // here.
        int id = item.getItemId();
        if (id == android.R.id.home ){
            onBackPressed();
        }
        return true;
    }


    @Override
    public void saveDataPelapor(IMEIPelaporModel model) {
        // Holds the reporter data only in memory; getPelapor returns null until a step has saved
        // it.
        this.pelaporModel = model;
    }

    @Override
    public IMEIPelaporModel getPelapor() {
        return pelaporModel;
    }

    @Override
    public void saveDataDetail(List<IMEIDetailModel> detailData) {
        // Replaces the static list with the caller's list object, so later changes the caller
        // makes to that list show up in getDetail.
        listDetailModel = detailData;
    }

    @Override
    public List<IMEIDetailModel> getDetail() {
        return listDetailModel;
    }


}
