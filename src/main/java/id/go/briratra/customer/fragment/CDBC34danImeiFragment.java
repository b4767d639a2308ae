/*
 * Runs one blocking step of a StepperLayout flow that collects two yes/no answers, each with its
 * own list of detail items, plus an optional picked image. Answers are stored as "Y"/"T" flags in
 * the host activity, which is reached through the BPOutboundDataManager set in onAttach. Kode "8"
 * items are typed into an in-fragment dialog, while kode "9" items come back from
 * CDInputDeviceIMEIActivity through onActivityResult. The first item of a list creates a BPBarangs
 * row in CDDatabase, every later change updates that row, and deleting the last item deletes it.
 * onResume rebuilds lists, adapters and radio state from the manager; onNextClicked (once
 * checkForm passes) and onBackClicked write both records and the image back to it.
 */
package id.go.briratra.customer.fragment;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.AuthorizationActivity;
import id.go.briratra.customer.activity.CDInputDeviceIMEIActivity;
import id.go.briratra.customer.adapter.CDBarangBC34Adapter;
import id.go.briratra.customer.adapter.ReusableModelForReferenceAdapter;
import id.go.briratra.customer.model.BPBarangs;
import id.go.briratra.customer.model.BPEntitasUang;
import id.go.briratra.customer.model.BPKeluargas;
import id.go.briratra.customer.model.BPPernyataanModel;
import id.go.briratra.customer.model.BPTdBpDetails;
import id.go.briratra.customer.model.ReusableModelForReference;
import id.go.briratra.customer.utils.BPOutboundDataManager;
import id.go.briratra.customer.utils.CDDatabase;
import id.go.briratra.customer.utils.NumberTextWacherForThousand;
import id.go.briratra.customer.utils.Utils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * As a BlockingStep, the stepper hands onNextClicked and onBackClicked a callback, and the step
 * only moves when this class calls goToNextStep or goToPrevStep on it.
 */
public class CDBC34danImeiFragment extends Fragment implements BlockingStep {

    View view;
    LinearLayout ll1;
    TextView tvSubjek, tvCount1, tvCount2,tv_imei_disclaimer;
    TextView tv_bc34, tv_imei, tvUpload, tvFile;
    ImageView btn_hapus;
    RadioGroup rgBc34, rgImei;
    RadioButton rbYaBc34, rbTidakBc34;
    RadioButton rbYaImei, rbTidakImei;
    /**
     * Labels and inputs of the form dialog. popUpBc34 rebinds them to each new dialog, so
     * simpanBc34, checkFieldDialog, setBahasaDialog and datePicker always act on the dialog opened
     * last.
     */
    TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7;
    EditText et1, et2, et3, et4, et5, et6, et7;
    EditText etAuto;
    /**
     * Only actv_valuta2 serves as the currency picker; popUpBc34 hides the other three.
     */
    AutoCompleteTextView actv_valuta, actv_valuta2, actv_keluarga, actv_kebangsaan;
    RelativeLayout rlBullet1, rlBullet2;
    TextView tvSimpan, txt_judul;
    CheckBox cb;
    LinearLayout llBc34, llImei, llKarantina;
    ImageView ivTambahBc34, ivTambahImei, ivExpand1, ivExpand2, prev_image;
    RecyclerView rvBc34, rvImei;
    Button btnUpload;
    private Bundle bundle;

    /**
     * Set from the "action" argument. When true, the radio buttons are disabled and add, upload,
     * image delete, item delete and dialog save are all blocked. The BC34 form and the
     * registration activity can still be opened from a list item to view an entry.
     */
    boolean viewOnly = false;
    /**
     * Obtained in onCreateView; every insert, update and delete of the BPBarangs rows goes through
     * its cdDAO().
     */
    CDDatabase cdDatabase;
    /**
     * Each adapter stays null until its list first needs one. After that, additions only notify
     * it, and onResume replaces it with a fresh adapter.
     */
    CDBarangBC34Adapter adapterBc34, adapterImei;
    /**
     * Records with kode "8" and "9" that own listBc34 and listRegistrasiImei. Each is null until
     * its first item is saved or onResume restores it; next and back still place both, null or
     * not, into the saved list.
     */
    BPBarangs barangs34, barangsImei;
    /**
     * Database ids read back after insert through the generated id2 and copied onto the record, so
     * later updates and deletes address that row.
     */
    Integer idBarangBC34, idBarangImei;

    /**
     * The same list object is held by the adapter and set on barangs34, so adding or removing here
     * changes what the adapter shows and what is written to the database. onResume may replace it
     * with the restored list.
     */
    List<BPTdBpDetails> listBc34 = new ArrayList<>();
    List<BPTdBpDetails> listRegistrasiImei = new ArrayList<>();

    String urlValuta, valueHeaderCd;
    /**
     * Parsed from the currency asset by loadList; valutaList is rebuilt from it on every call.
     */
    JSONArray valutaArray;
    Dialog dialog;
    SearchView svSearch;
    /**
     * valutaList feeds the searchable currency dialog. referensiList holds the rows of the latest
     * autocomplete query, so a picked position can be mapped back to its kode.
     */
    List<ReusableModelForReference> valutaList, referensiList = new ArrayList<>();

    /**
     * Request codes 1, 2, 3 and 4. onActivityResult branches on them, so they must stay distinct
     * from one another.
     */
    int TAMBAH_IMEI = 0x0000001;
    int EDIT_IMEI = 0x0000002;
    int EXTERNAL_STORAGE = 0x0000003;
    private static final int LAUNCH_SECOND_ACTIVITY = 4;

    /**
     * alertHapus, ya and tidak are filled by setBahasa for the delete dialogs. paramUraian is the
     * JSON key read by loadPernyataan, and kodeMataUang is the currency code of the open form,
     * reset to "" by setField. paramBagasi starts as "T" until checkBagasiBersamaan sets "Y" or
     * "N" on save.
     */
    String alertHapus, ya, tidak, paramUraian, kodeMataUang = "", paramBagasi = "T";
    /**
     * Set from the "bahasa" argument. True selects the eng_ string resources and the English
     * dialog texts, and the value is forwarded to both adapters and to the registration activity.
     */
    boolean flagBahasa;

    BPOutboundDataManager bpOutboundDataManager;
    Uri uri;
    /**
     * imagebyte holds the raw bytes of the picked image. imagebyteResized is the resized copy that
     * is previewed and handed to the manager; it is null when nothing is picked or after the
     * delete button.
     */
    byte[] imagebyte, imagebyteResized;
    JSONArray pernyataanArray;
    /**
     * Header id copied in onResume and stamped onto each newly created BPBarangs.
     */
    Integer idHeader;
    /**
     * myCalendar is created per form by datePicker and remembers the last chosen date, so the
     * picker reopens on it; sDate is the formatted yyyy-MM-dd result.
     */
    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener date;
    String sDate, alertKuota = "";

    /**
     * Holds two entries, kode "8" first and kode "9" second, when saved on next or back. onResume
     * replaces it with the manager's stored list.
     */
    List<BPBarangs> listBpBarangs;

    public CDBC34danImeiFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are bound first because getBundle writes texts into them through setBahasa and
        // loadPernyataan.
        view = inflater.inflate(R.layout.cd_fragment_bc34_imei, container, false);
        llBc34 = view.findViewById(R.id.ll_bc34);
        llImei = view.findViewById(R.id.ll_imei);
        llKarantina = view.findViewById(R.id.ll_karantina);
        rlBullet1 = view.findViewById(R.id.rl_bullet1);
        rlBullet2 = view.findViewById(R.id.rl_bullet2);
        tvSubjek = view.findViewById(R.id.tv_subjek);
        tvCount1 = view.findViewById(R.id.tv_count1);
        tvCount2 = view.findViewById(R.id.tv_count2);
        tv_bc34 = view.findViewById(R.id.tv_bc34);
        tv_imei = view.findViewById(R.id.tv_imei);
        tvSubjek = view.findViewById(R.id.tv_subjek);
        tvUpload = view.findViewById(R.id.tv_upload);
        tvFile = view.findViewById(R.id.tv_file);
        btn_hapus = view.findViewById(R.id.btn_hapus);
        rgBc34 = view.findViewById(R.id.rg_bc34);
        rgImei = view.findViewById(R.id.rg_imei);
        rbYaBc34 = view.findViewById(R.id.rb_ya_bc34);
        rbTidakBc34 = view.findViewById(R.id.rb_tdk_bc34);
        rbYaImei = view.findViewById(R.id.rb_ya_imei);
        rbTidakImei = view.findViewById(R.id.rb_tdk_imei);
        ivTambahBc34 = view.findViewById(R.id.iv_tambah_bc34);
        ivTambahImei = view.findViewById(R.id.iv_tambah_imei);
        ivExpand1 = view.findViewById(R.id.iv_expand1);
        ivExpand2 = view.findViewById(R.id.iv_expand2);
        prev_image = view.findViewById(R.id.prev_image);
        rvBc34 = view.findViewById(R.id.rv_bc34);
        rvImei = view.findViewById(R.id.rv_imei);
        btnUpload = view.findViewById(R.id.btn_upload);
        tv_imei_disclaimer = view.findViewById(R.id.tv_imei_disclaimer);

        // One database handle shared by the whole fragment.
        cdDatabase = CDDatabase.getInstance(getContext());

        // Must run after the views are bound and before the viewOnly test below, because it is
        // what sets viewOnly, flagBahasa and the statement texts.
        getBundle();

        listBpBarangs = new ArrayList<>();

        // Both groups are cleared before their listeners are attached, so this fires no flag
        // writes. The stored flags are applied later, in onResume.
        rgBc34.clearCheck();
        rgImei.clearCheck();

        // Each radio button is disabled one by one; getBundle only disables the two groups.
        if (viewOnly) {
            rbTidakImei.setEnabled(false);
            rbYaImei.setEnabled(false);
            rbTidakBc34.setEnabled(false);
            rbYaBc34.setEnabled(false);
        }

        // Any change, including a clear, stores "Y" only when the Ya button is checked and "T"
        // otherwise. checkFlag with an empty state then shows or hides the add icon and refreshes
        // the list panel through checkRv.
        rgBc34.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                if (rbYaBc34.isChecked()) {
                    bpOutboundDataManager.saveFlagBC34("Y");
                } else {
                    bpOutboundDataManager.saveFlagBC34("T");
                }

                // null is passed for the llKarantina panel, since that panel belongs only to the
                // IMEI section.
                checkFlag(
                        bpOutboundDataManager.getFlagBC34(),
                        ivTambahBc34,
                        null,
                        "",
                        rgBc34,
                        rbYaBc34,
                        rbTidakBc34,
                        rvBc34,
                        ivExpand1,
                        rlBullet1,
                        listBc34,
                        tvCount1
                );

            }
        });

        // Same as the BC34 listener, but the IMEI flag also shows or hides llKarantina. The
        // clearCheck and setChecked calls made during onResume's restore re-enter this listener,
        // which rewrites the flag and refreshes the panel through the non-resume path.
        rgImei.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                if (rbYaImei.isChecked()) {
                    bpOutboundDataManager.saveFlagImei("Y");
                } else {
                    bpOutboundDataManager.saveFlagImei("T");
                }

                checkFlag(
                        bpOutboundDataManager.getFlagImei(),
                        ivTambahImei,
                        llKarantina,
                        "",
                        rgImei,
                        rbYaImei,
                        rbTidakImei,
                        rvImei,
                        ivExpand2,
                        rlBullet2,
                        listRegistrasiImei,
                        tvCount2
                );
            }
        });

        ivTambahBc34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!viewOnly) {
                    // A null item opens an empty form that simpanBc34 appends as a new entry; the
                    // position is only used when editing.
                    popUpBc34(
                            null,
                            0
                    );
                }
            }
        });
        ivTambahImei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!viewOnly) {
                    Intent openNewActivity = null;

                    // The activity receives the family list, the header, the current list, the
                    // session clock, the token and the language. Its result arrives in
                    // onActivityResult under TAMBAH_IMEI; when the quota is reached, only the
                    // localized quota toast is shown.
                    if (checkKuota(listRegistrasiImei, bpOutboundDataManager.getListKeluargas())) {

                        openNewActivity = new Intent(getContext(), CDInputDeviceIMEIActivity.class);
                        openNewActivity.putExtra("keluarga", (Serializable) bpOutboundDataManager.getListKeluargas());
                        openNewActivity.putExtra("header", bpOutboundDataManager.getTdBpHeader());
                        openNewActivity.putExtra("add", true);
                        openNewActivity.putExtra("flagBahasa", flagBahasa);
                        openNewActivity.putExtra("listRegistrasiImei", (Serializable) listRegistrasiImei);
                        openNewActivity.putExtra("date", bpOutboundDataManager.getSessionClock().getTime());
                        openNewActivity.putExtra("token", bpOutboundDataManager.getAuthToken());
                        startActivityForResult(openNewActivity, TAMBAH_IMEI);
                    } else {
                        Toast.makeText(getContext(), alertKuota, Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });
        // The BC34 header only toggles the list while Ya is checked. The IMEI header below always
        // calls checkRv, which itself keeps the list hidden unless Ya is checked.
        llBc34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rbYaBc34.isChecked()) {
                    checkRv(rvBc34, ivExpand1, rlBullet1, listBc34, tvCount1, rbYaBc34);
                }
            }
        });
        llImei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkRv(rvImei, ivExpand2, rlBullet2, listRegistrasiImei, tvCount2, rbYaImei);
            }
        });
        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!viewOnly) {
                    uploadDokumen(view);
                }
            }
        });
        // Clears the resized bytes in both the field and the manager, and blanks the preview.
        // setBahasa then resets tvFile to its plain label, replacing the shown file name.
        btn_hapus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!viewOnly) {
                    imagebyteResized = null;
                    bpOutboundDataManager.saveByteSuratKarantina(imagebyteResized);
                    prev_image.setImageBitmap(null);
                    setBahasa(flagBahasa);
                }
            }
        });

        return view;
    }

    // Quota: two devices for the traveller plus two per family member
    private boolean checkKuota(List<BPTdBpDetails> listRegistrasiImei, List<BPKeluargas> listKeluargas) {
        // Example: with three family members the quota is 2 + 3 × 2 = 8, so a list holding 7
        // devices still allows one more, and a list of 8 refuses.
        int kuota = 2;
        if (listKeluargas != null && listKeluargas.size() > 0) {
            kuota += (listKeluargas.size()) * 2;
        }

        if (listRegistrasiImei != null && listRegistrasiImei.size() > 0) {
            // Adding is refused once the count reaches the quota. A null or empty list always
            // allows adding.
            if (listRegistrasiImei.size() >= kuota) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }

    }

    // <editor-fold desc=" Mata Uang ">
    private void loadList() {
        try {
            // Each entry's kode is kodeValuta, and its uraian joins the code and the name with " -
            // ". For example, kodeValuta "AAA" with namaValuta "Sample" gives "AAA - Sample",
            // which becomes the text shown after picking.
            valutaArray = new JSONArray(Utils.loadJSONFromAsset("jsons/valuta25.json", getContext()));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        valutaList = new ArrayList<>();
        for (int i = 0; i < valutaArray.length(); i++) {
            JSONObject object = valutaArray.optJSONObject(i);
            ReusableModelForReference modelReference = new ReusableModelForReference();
            modelReference.setKode(object.optString("kodeValuta"));
            modelReference.setUraian(object.optString("kodeValuta") + " - " + object.optString("namaValuta"));
            valutaList.add(modelReference);
        }

        // This title must match the case in searchableSpinner's switch exactly, or a pick sets no
        // code.
        searchableSpinner(actv_valuta2, "Mata Uang (Currency)", valutaList);
    }
    //    </editor-fold>

    // <editor-fold desc=" Search Reuseable Autocompletetextview / Spinner ">
    void searchableSpinner(final AutoCompleteTextView tvSpinner, final String judul, final List<ReusableModelForReference> listData) {
        // The field is made unfocusable so typing is impossible and a tap opens the search dialog
        // instead. A new dialog and a new adapter over listData are built on every tap.
        tvSpinner.setFocusable(false);
        tvSpinner.setClickable(true);
        tvSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialogSpinner = new Dialog(getContext());
                dialogSpinner.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogSpinner.setContentView(R.layout.cd_popup_searchable_spinner);
                dialogSpinner.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                dialogSpinner.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                dialogSpinner.setCancelable(false);

                TextView tvTitle = dialogSpinner.findViewById(R.id.tv_title);
                tvTitle.setText("Pilih " + judul);

                svSearch = dialogSpinner.findViewById(R.id.sv_search);
                final RecyclerView rvData = dialogSpinner.findViewById(R.id.rv_data);

                final ReusableModelForReferenceAdapter adapter = new ReusableModelForReferenceAdapter(getContext(), listData);
                LinearLayoutManager manager = new LinearLayoutManager(getContext());
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                rvData.setLayoutManager(manager);
                rvData.setHasFixedSize(true);
                rvData.setAdapter(adapter);

                // Only the currency title stores a code and a text. For any title the dialog is
                // then closed and listData is emptied. Because listData is the same object as
                // valutaList, loadList must rebuild it and re-register the field, or the next tap
                // would show an empty list.
                adapter.setOnReferenceClickListener(new ReusableModelForReferenceAdapter.onReferenceClickListener() {
                    @Override
                    public void onItemClick(View v, ReusableModelForReference modelReference, int position) {
                        switch (judul) {
                            case "Mata Uang (Currency)":
                                ReusableModelForReference model = listData.get(position);
                                kodeMataUang = model.getKode();
                                tvSpinner.setText(model.getUraian());
                                break;
                        }
                        dialogSpinner.dismiss();
                        rvData.setAdapter(null);
                        rvData.setLayoutManager(null);
                        listData.clear();
                        loadList();
                    }
                });


                // Closes the dialog without changing the selection, with the same teardown and
                // reload as a pick.
                Button btn_pilih = (Button) dialogSpinner.findViewById(R.id.btn_pilih);
                btn_pilih.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogSpinner.dismiss();

                        dialogSpinner.dismiss();
                        rvData.setAdapter(null);
                        rvData.setLayoutManager(null);
                        listData.clear();
                        loadList();
                    }
                });

                svSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String s) {
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String s) {
                        // Filtering runs on every keystroke; submit is left to the default
                        // handling.
                        adapter.filter(s);
                        return false;
                    }
                });

                svSearch.setIconifiedByDefault(false);
                svSearch.requestFocus();

                // Reopening after a pick pre-fills the query with the current text, so the list
                // opens already filtered to the earlier choice.
                if (tvSpinner.getText().toString().equals("")) {
                    svSearch.setQueryHint("Cari");
                } else {
                    svSearch.setQuery(tvSpinner.getText().toString(), false);
                }

                dialogSpinner.show();
            }
        });
    }
    // </editor-fold>

    private void checkRv(RecyclerView recyclerView, ImageView ivExpand, RelativeLayout rlBullet, List<BPTdBpDetails> list, TextView tvCount, RadioButton rbYa) {
        // Toggles the list between visible and gone, but only while the Ya button is checked;
        // otherwise the list is forced gone. The expand icon and count badge are hidden first and
        // shown again only for a non-empty list. Each toggle rotates the icon's current bitmap by
        // 180 degrees, so the arrow alternates direction; this needs the icon's drawable to be a
        // BitmapDrawable. Example: with Ya checked, a hidden list of 3 items becomes visible with
        // the badge "3".
        ivExpand.setVisibility(View.GONE);
        rlBullet.setVisibility(View.GONE);

        if (rbYa != null) {
            if (rbYa.isChecked()) {
                if (recyclerView.getVisibility() == View.GONE) {
                    recyclerView.setVisibility(View.VISIBLE);
                    if (list != null && list.size() > 0) {
                        ivExpand.setVisibility(View.VISIBLE);
                        ivExpand.setImageBitmap(TransformationUtils.rotateImage(((BitmapDrawable) ivExpand.getDrawable()).getBitmap(), 180));
                        rlBullet.setVisibility(View.VISIBLE);
                        tvCount.setText("" + list.size());
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                    if (list != null && list.size() > 0) {
                        ivExpand.setVisibility(View.VISIBLE);
                        ivExpand.setImageBitmap(TransformationUtils.rotateImage(((BitmapDrawable) ivExpand.getDrawable()).getBitmap(), 180));
                        rlBullet.setVisibility(View.VISIBLE);
                        tvCount.setText("" + list.size());
                    }
                }
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a system chooser limited to JPEG content; the pick returns under EXTERNAL_STORAGE.
     */
    private void uploadDokumen(View v) {
        // Without permission, canAccess has already asked for it; the user taps again once granted
        if (canAccess(v)) {
            Intent intent = new Intent();
            intent.setType("image/jpeg");
            intent.setAction(Intent.ACTION_GET_CONTENT);

            startActivityForResult(Intent.createChooser(intent, "Select image"), EXTERNAL_STORAGE);

        }
    }

    /**
     * Returns true only when read permission is already granted. Otherwise it asks for the
     * permission with request code 1 and returns false at once.
     */
    private boolean canAccess(View v) {
        int permission = ContextCompat.checkSelfPermission(v.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(getActivity(), permissions, 1);
            return false;
        } else return true;
    }

    /**
     * Reads "bahasa", "action" and the optional "pernyataanString" JSON, whose "data" array feeds
     * loadPernyataan. Any exception is printed and the remaining steps are skipped; for example,
     * malformed JSON still leaves the language and viewOnly already applied.
     */
    private void getBundle() {

        try {
            if (getArguments() != null) {
                bundle = getArguments();
                if (bundle != null) {
                    flagBahasa = bundle.getBoolean("bahasa");
                    // Must come before loadPernyataan, because it sets paramUraian, the key that
                    // loadPernyataan reads.
                    setBahasa(flagBahasa);
                    viewOnly = bundle.getBoolean("action");
                    if (viewOnly) {
                        rgImei.setEnabled(false);
                        rgBc34.setEnabled(false);
                    }
                    if (bundle.getString("pernyataanString") != null) {
                        JSONObject obj = new JSONObject(bundle.getString("pernyataanString"));
                        pernyataanArray = obj.optJSONArray("data");
                        if (pernyataanArray.length() > 0) {
                            loadPernyataan(pernyataanArray);
                        }
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * Entries with kodePernyataan "8" fill the BC34 question and those with "9" fill the IMEI
     * question, using the "uraianEng" or "uraian" text chosen by paramUraian. Other codes are
     * ignored, and a missing key gives an empty text.
     */
    private void loadPernyataan(JSONArray pernyataanArray) {
        for (int i = 0; i < pernyataanArray.length(); i++) {
            BPPernyataanModel modelPernyataan = new BPPernyataanModel();
            JSONObject object = pernyataanArray.optJSONObject(i);
            if (object.optString("kodePernyataan").equals("8")) {
                tv_bc34.setText(object.optString(paramUraian));
            } else if (object.optString("kodePernyataan").equals("9")) {
                tv_imei.setText(object.optString(paramUraian));
            }
        }
    }

    /**
     * True applies the eng_ resources and English dialog words; false applies the other resources.
     * tvSubjek and tvUpload are only set in the true branch. It also supplies alertKuota for the
     * quota toast.
     */
    private void setBahasa(boolean flagBahasa) {
        if (flagBahasa) {
            paramUraian = "uraianEng";

            tvSubjek.setText(getContext().getString(R.string.eng_subjek));

            tvUpload.setText(getContext().getString(R.string.eng_upload_karantina));
            tvFile.setText(getContext().getString(R.string.eng_file));

            rbTidakBc34.setText(getContext().getString(R.string.eng_tidak));
            rbYaBc34.setText(getContext().getString(R.string.eng_ya));
            rbTidakImei.setText(getContext().getString(R.string.eng_tidak));
            rbYaImei.setText(getContext().getString(R.string.eng_ya));

            alertHapus = "Are you sure you want to delete this item ?";
            ya = "Yes";

            alertKuota = getString(R.string.eng_maksimal_item);

            tidak = "Cancel";

            tv_imei_disclaimer.setText(getContext().getString(R.string.eng_imei_disclaimer));

        } else {
            paramUraian = "uraian";

            rbTidakBc34.setText(getContext().getString(R.string.tidak));
            rbYaBc34.setText(getContext().getString(R.string.ya));
            rbTidakImei.setText(getContext().getString(R.string.tidak));
            rbYaImei.setText(getContext().getString(R.string.ya));

            alertHapus = "Yakin untuk menghapus ?";
            ya = "Ya";
            tidak = "Batal";

            tvFile.setText(getContext().getString(R.string.file));

            alertKuota = getString(R.string.maksimal_item);

            tv_imei_disclaimer.setText(getContext().getString(R.string.imei_disclaimer));

        }
    }

    /**
     * Adds " *" to every visible required label. It must run after setField, which writes the same
     * labels without the mark.
     */
    void setBahasaDialog(boolean flagBahasa) {
        if (flagBahasa) {

            tv1.setText(getString(R.string.eng_nomor_dokumen) + " *");
            tv2.setText(getString(R.string.eng_tanggal_dokumen) + " *");
            tv3.setText(getString(R.string.eng_jumlah_satuan_bc34) + " *");
            tv4.setText(getString(R.string.eng_uraian_jenis_barang) + " *");
            tv6.setText(getString(R.string.eng_harga_barang_satuan_bc34) + " *");
            tv7.setText(getString(R.string.eng_mata_uang) + " *");

            cb.setText(getString(R.string.eng_tidak_dibawa_bersamaan));

            tvSimpan.setText(getResources().getString(R.string.eng_simpan));
        } else {
            tv1.setText(getString(R.string.cd_no_dok) + " *");
            tv2.setText(getString(R.string.cd_tgl_dok) + " *");
            tv3.setText(getString(R.string.cd_jlh_barang) + " *");
            tv4.setText(getString(R.string.cd_uraian_brg) + " *");
            tv6.setText(getString(R.string.cd_hrg_satuan) + " *");
            tv7.setText(getString(R.string.cd_mata_uang) + " *");

            cb.setText(getString(R.string.tidak_dibawa_bersamaan));

            tvSimpan.setText(getResources().getString(R.string.simpan));
        }
    }

    /**
     * Builds the form from a shared layout and hides the parts this form does not use. The et3
     * field is bound to et_added, while the view with id et3 is hidden. The order matters:
     * loadList wires the currency picker, setField clears or fills the inputs, datePicker hooks
     * the date field, and setBahasaDialog relabels. A null item means a new entry; otherwise the
     * item at pos is edited in place.
     */
    private void popUpBc34(final BPTdBpDetails bpTdBpDetails, final int pos) {

        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.cd_input_form_reuseable);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        tvSimpan = dialog.findViewById(R.id.btn_simpan);
        txt_judul = dialog.findViewById(R.id.txt_judul);

        tv1 = dialog.findViewById(R.id.tv1);
        tv2 = dialog.findViewById(R.id.tv2);
        tv3 = dialog.findViewById(R.id.tv3);
        tv4 = dialog.findViewById(R.id.tv4);
        tv5 = dialog.findViewById(R.id.tv5);
        tv6 = dialog.findViewById(R.id.tv6);
        tv7 = dialog.findViewById(R.id.tv7);

        et1 = dialog.findViewById(R.id.et1);
        et2 = dialog.findViewById(R.id.et2);
        et3 = dialog.findViewById(R.id.et_added);
        et4 = dialog.findViewById(R.id.et4);
        et5 = dialog.findViewById(R.id.et5);
        actv_valuta = dialog.findViewById(R.id.actv_valuta);
        et6 = dialog.findViewById(R.id.et6);
        et7 = dialog.findViewById(R.id.et7);
        actv_valuta2 = dialog.findViewById(R.id.actv_valuta2);
        actv_keluarga = dialog.findViewById(R.id.actv_keluarga);
        ll1 = dialog.findViewById(R.id.ll1);
        cb = dialog.findViewById(R.id.cb);
        actv_kebangsaan = dialog.findViewById(R.id.actv_kebangsaan);

        etAuto = dialog.findViewById(R.id.et3);
        etAuto.setVisibility(View.GONE);
        et3.setVisibility(View.VISIBLE);

        et4.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        tv5.setVisibility(View.GONE);
        et5.setVisibility(View.GONE);
        actv_valuta.setVisibility(View.GONE);
        actv_keluarga.setVisibility(View.GONE);
        actv_kebangsaan.setVisibility(View.GONE);
        TextView tvSubtitle = dialog.findViewById(R.id.tv_subtitle);
        tvSubtitle.setVisibility(View.GONE);


        loadList();

        setField(bpTdBpDetails, pos);
        datePicker();

        setBahasaDialog(flagBahasa);


        tvSimpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // In view-only mode the save button just closes the dialog.
                if (!viewOnly) {
                    simpanBc34(bpTdBpDetails, pos);
                } else {
                    dialog.dismiss();
                }


            }
        });

        dialog.show();

    }

    /**
     * Sets paramBagasi to "Y" when the box is checked and "N" otherwise; simpanBc34 calls it
     * before building the entry.
     */
    private void checkBagasiBersamaan() {
        if (cb.isChecked()) {
            paramBagasi = "Y";
        } else {
            paramBagasi = "N";
        }
    }

    /**
     * Nothing happens unless checkFieldDialog passes. An empty list means no database row exists
     * yet, so a kode "8" BPBarangs is created, inserted and given the id found again through its
     * generated id2. This also holds after every item was deleted, since deleting the last item
     * removed the row.
     */
    private void simpanBc34(BPTdBpDetails bpTdBpDetails, int pos) {
        checkBagasiBersamaan();
        if (checkFieldDialog(bpTdBpDetails, pos)) {

            if (listBc34.size() == 0) {
                barangs34 = new BPBarangs();
                Integer uniqueId = Utils.generateUniqueId();
                barangs34.setId2(uniqueId);
                barangs34.setIdHeader(idHeader);
                barangs34.setKode("8");
                barangs34.setEntitasUang(new BPEntitasUang());
                barangs34.setFlagUang("N");
                barangs34.setTdBpDetailsList(listBc34);
                cdDatabase.cdDAO().insertTdBarang(barangs34);
                idBarangBC34 = cdDatabase.cdDAO().getIdBarangById2(uniqueId);
                barangs34.setId(idBarangBC34);
            }

            // The list is hidden here so the checkRv call at the end toggles it back to visible
            // with the updated count.
            rvBc34.setVisibility(View.GONE);

            if (bpTdBpDetails == null) {
                BPTdBpDetails bpDetails = new BPTdBpDetails();

                bpDetails.setUraian(et4.getText().toString().trim());
                bpDetails.setMerk("");
                bpDetails.setTipe("");
                bpDetails.setHargaSatuan(NumberTextWacherForThousand.trimCommaOfString(et6.getText().toString().trim()));
                bpDetails.setJumlahSatuan(et3.getText().toString().trim());
                bpDetails.setKodeMataUang(kodeMataUang);

                // Both strings already passed Utils.isAngka, and commas were stripped from the
                // price. Saving therefore stores the price and quantity as typed, together with
                // their product.
                double satuan = Double.parseDouble(bpDetails.getHargaSatuan());
                double jumlah = Double.parseDouble(bpDetails.getJumlahSatuan());
                double total = satuan * jumlah;
                // The pattern has no grouping and keeps at most four decimals, dropping trailing
                // zeros. For example, price 1250.5 × quantity 3 gives "3751.5", and 2.5 × 2 gives
                // "5". The symbols are fixed to Locale.US, so the decimal separator is always a
                // dot.
                DecimalFormat df = new DecimalFormat("#.####", DecimalFormatSymbols.getInstance(Locale.US));
                bpDetails.setJumlahHarga("" + df.format(total));

                // The picker writes yyyy-MM-dd and the stored value appends " 00:00:00"; setField
                // takes the first 10 characters to restore the picker's form.
                bpDetails.setTanggalDokumenBc34(et2.getText().toString().trim() + " 00:00:00");
                bpDetails.setNomorDokumenBc34(et1.getText().toString().trim());
                bpDetails.setmNamaMataUang(actv_valuta2.getText().toString().trim());
                bpDetails.setKodeKategoriBarang("8");
                bpDetails.setFlagTidakBersamaan(paramBagasi);

                listBc34.add(bpDetails);

                // The adapter is created on the first item only; after that the list object it
                // already holds has grown, so a notify is enough.
                if (adapterBc34 == null) {
                    throwToAdapterBC34(listBc34);
                } else {
                    adapterBc34.notifyItemInserted(adapterBc34.getItemCount());
                }
            } else {
                // The edited object is the same instance that sits in the list, so changing it and
                // notifying its position updates both the row and the record.
                bpTdBpDetails.setUraian(et4.getText().toString().trim());
                bpTdBpDetails.setMerk("");
                bpTdBpDetails.setTipe("");
                bpTdBpDetails.setHargaSatuan(NumberTextWacherForThousand.trimCommaOfString(et6.getText().toString().trim()));
                bpTdBpDetails.setJumlahSatuan(et3.getText().toString().trim());
                bpTdBpDetails.setKodeMataUang(kodeMataUang);

                double satuan = Double.parseDouble(bpTdBpDetails.getHargaSatuan());
                double jumlah = Double.parseDouble(bpTdBpDetails.getJumlahSatuan());
                double total = satuan * jumlah;
                DecimalFormat df = new DecimalFormat("#.####", DecimalFormatSymbols.getInstance(Locale.US));
                bpTdBpDetails.setJumlahHarga("" + df.format(total));

                bpTdBpDetails.setmNamaMataUang(actv_valuta2.getText().toString().trim());
                bpTdBpDetails.setTanggalDokumenBc34(et2.getText().toString().trim() + " 00:00:00");
                bpTdBpDetails.setNomorDokumenBc34(et1.getText().toString().trim());
                bpTdBpDetails.setKodeKategoriBarang("8");
                bpTdBpDetails.setFlagTidakBersamaan(paramBagasi);
                adapterBc34.notifyItemChanged(pos);
            }

            // The record's detail list is reset and then set to the current list before the row is
            // updated in the database.
            barangs34.setTdBpDetailsList(new ArrayList<>());
            barangs34.setTdBpDetailsList(listBc34);
            cdDatabase.cdDAO().updateTdBarang(barangs34);
            checkRv(rvBc34, ivExpand1, rlBullet1, listBc34, tvCount1, rbYaBc34);
            dialog.dismiss();

        }
    }

    /**
     * The "masuk" mode string and the language are passed to the shared adapter. A tapped item
     * reopens the form on that entry; a delete, after confirmation, removes the object, updates
     * the row, and deletes the row once the list is empty.
     */
    private void throwToAdapterBC34(final List<BPTdBpDetails> listBc34) {
        adapterBc34 = new CDBarangBC34Adapter(getContext(), listBc34, "masuk", flagBahasa);
        LinearLayoutManager mManager = new LinearLayoutManager(getActivity());
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBc34.setHasFixedSize(true);
        rvBc34.setLayoutManager(mManager);
        rvBc34.setAdapter(adapterBc34);

        adapterBc34.setOnItemClickListener(new CDBarangBC34Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, BPTdBpDetails obj, int pos) {
                popUpBc34(obj, pos);
            }
        });

        adapterBc34.setOnDeleteClickListener(new CDBarangBC34Adapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(View view, final BPTdBpDetails obj, final int pos) {
                if (!viewOnly) {
                    new AlertDialog.Builder(getContext())
                            .setMessage(alertHapus)
                            .setCancelable(true)
                            .setPositiveButton(ya,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            listBc34.remove(obj);
                                            adapterBc34.notifyItemRemoved(pos);

                                            barangs34.setTdBpDetailsList(new ArrayList<>());
                                            barangs34.setTdBpDetailsList(listBc34);
                                            cdDatabase.cdDAO().updateTdBarang(barangs34);

                                            if (listBc34.size() == 0) {
                                                cdDatabase.cdDAO().deleteTdBarang(barangs34);
                                            }
                                            // Hiding first lets checkRv toggle the list back to
                                            // visible with the new count.
                                            rvBc34.setVisibility(View.GONE);

                                            checkRv(rvBc34, ivExpand1, rlBullet1, listBc34, tvCount1, rbYaBc34);
                                        }
                                    })
                            .setNegativeButton(tidak, null).show();
                }

            }
        });

    }

    /**
     * A tapped item opens the registration activity in edit mode with its position, and the result
     * returns under EDIT_IMEI. This is not gated by viewOnly, but onActivityResult ignores results
     * in view-only mode. Deleting works as in the BC34 list.
     */
    private void throwToAdapterImei(final List<BPTdBpDetails> listRegistrasiImei) {
        adapterImei = new CDBarangBC34Adapter(getContext(), listRegistrasiImei, "imei", flagBahasa);
        LinearLayoutManager mManager = new LinearLayoutManager(getActivity());
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvImei.setHasFixedSize(true);
        rvImei.setLayoutManager(mManager);
        rvImei.setAdapter(adapterImei);

        adapterImei.setOnItemClickListener(new CDBarangBC34Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, BPTdBpDetails obj, int pos) {
                Intent openNewActivity = new Intent(getContext(), CDInputDeviceIMEIActivity.class);
                openNewActivity.putExtra("keluarga", (Serializable) bpOutboundDataManager.getListKeluargas());
                openNewActivity.putExtra("header", bpOutboundDataManager.getTdBpHeader());
                openNewActivity.putExtra("imei", obj);
                openNewActivity.putExtra("pos", pos);
                openNewActivity.putExtra("add", false);
                openNewActivity.putExtra("flagBahasa", flagBahasa);
                openNewActivity.putExtra("listRegistrasiImei", (Serializable) listRegistrasiImei);
                openNewActivity.putExtra("date", bpOutboundDataManager.getSessionClock().getTime());
                openNewActivity.putExtra("token", bpOutboundDataManager.getAuthToken());

                startActivityForResult(openNewActivity, EDIT_IMEI);
            }
        });

        adapterImei.setOnDeleteClickListener(new CDBarangBC34Adapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(View view, final BPTdBpDetails obj, final int pos) {
                if (!viewOnly) {
                    new AlertDialog.Builder(getContext())
                            .setMessage(alertHapus)
                            .setCancelable(true)
                            .setPositiveButton(ya,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            listRegistrasiImei.remove(obj);
                                            adapterImei.notifyItemRemoved(pos);

                                            barangsImei.setTdBpDetailsList(new ArrayList<>());
                                            barangsImei.setTdBpDetailsList(listRegistrasiImei);
                                            cdDatabase.cdDAO().updateTdBarang(barangsImei);

                                            if (listRegistrasiImei.size() == 0) {
                                                cdDatabase.cdDAO().deleteTdBarang(barangsImei);
                                            }
                                            rvImei.setVisibility(View.GONE);

                                            checkRv(rvImei, ivExpand2, rlBullet2, listRegistrasiImei, tvCount2, rbYaImei);
                                        }
                                    })
                            .setNegativeButton(tidak, null).show();
                }

            }
        });
    }


    // <editor-fold desc=" SetField ">
    private void setField(BPTdBpDetails bpTdBpDetails, int pos) {

        // Writes the plain labels and resets kodeMataUang, so a new entry starts with no currency
        // code. Quantity and price accept only digits and a dot, and the price gets a thousands
        // watcher, which is why saving strips commas. When editing, the fields are filled from the
        // item: the date is cut to yyyy-MM-dd, the price is re-formatted with separators, and the
        // check box is ticked only for flag "Y".
        tv1.setText(getString(R.string.cd_no_dok));
        tv2.setText(getString(R.string.cd_tgl_dok));
        tv3.setText(getString(R.string.cd_jlh_barang));
        tv4.setText(getString(R.string.cd_uraian_brg));
        tv5.setVisibility(View.GONE);
        et5.setVisibility(View.GONE);


        tv6.setText(getString(R.string.cd_hrg_satuan));
        tv7.setText(getString(R.string.cd_mata_uang));
        et7.setVisibility(View.GONE);
        actv_valuta2.setVisibility(View.VISIBLE);

        kodeMataUang = "";

        txt_judul.setText(getString(R.string.cd_popup_bc34));

        et2.setFocusable(false);
        et2.setInputType(InputType.TYPE_CLASS_DATETIME);
        et2.setHint("yyyy-MM-dd");
        et3.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        et3.setHint("");
        et6.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        et6.addTextChangedListener(new NumberTextWacherForThousand(et6, "nominal"));

        if (bpTdBpDetails != null) {
            if (bpTdBpDetails.getFlagTidakBersamaan().equals("Y")) {
                cb.setChecked(true);
            } else {
                cb.setChecked(false);
            }

            et1.setText(bpTdBpDetails.getNomorDokumenBc34());
            et2.setText(bpTdBpDetails.getTanggalDokumenBc34().substring(0, 10));
            et3.setText(bpTdBpDetails.getJumlahSatuan());
            et4.setText(bpTdBpDetails.getUraian());
            et6.setText(NumberTextWacherForThousand.getDecimalFormattedString(bpTdBpDetails.getHargaSatuan()));
            actv_valuta2.setText(bpTdBpDetails.getmNamaMataUang());
            kodeMataUang = bpTdBpDetails.getKodeMataUang();
        }
    }
    //    </editor-fold>

    // <editor-fold desc=" Reuseable auto completetextview ">
    void autoCompleteTextViewHandler(AutoCompleteTextView at, final String param, final String urlS, final String keyKode, final String idS) {

        // Works only while the session is not expired, as judged by Utils.isTokenExpired with the
        // stored clock, the current time and 5. Otherwise it starts AuthorizationActivity, whose
        // result stores a new token and clock under LAUNCH_SECOND_ACTIVITY.
        if (!Utils.isTokenExpired(bpOutboundDataManager.getSessionClock(), new Date(), 5)) {

            String[] from = new String[]{"name"};
            int[] to = new int[]{R.id.nama};
            SimpleCursorAdapter adapter = new SimpleCursorAdapter(dialog.getContext(), R.layout.autocomplete_row, null, from, to, 0);
            // Column 1 is "name", so picking a row puts its name into the field.
            adapter.setStringConversionColumn(1);
            adapter.setFilterQueryProvider(new FilterQueryProvider() {
                @Override
                public Cursor runQuery(CharSequence sequence) {
                    String[] columns = new String[]{"_id", "name"};
                    MatrixCursor cursor = new MatrixCursor(columns);
                    referensiList = new ArrayList<>();

                    try {
                        String urlFinal = urlS + sequence;
                        URL url = new URL(urlFinal);
                        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                        urlConnection.setRequestMethod("GET");
                        urlConnection.setRequestProperty(getContext().getString(R.string.key_header_cd), valueHeaderCd);
                        urlConnection.setRequestProperty(getContext().getString(R.string.cd_header_authorization), "Bearer " + bpOutboundDataManager.getAuthToken());
                        urlConnection.connect();

                        InputStream is = urlConnection.getInputStream();
                        BufferedReader rd = new BufferedReader(new InputStreamReader(is));
                        String line = rd.readLine();
                        JSONArray array = new JSONArray(line);

                        for (int i = 0; i < array.length(); i++) {
                            ReusableModelForReference modelReference = new ReusableModelForReference();
                            JSONObject object = array.getJSONObject(i);
                            modelReference.setUraian(object.optString(param));
                            modelReference.setKode(object.optString(keyKode));
                            cursor.newRow().add(i).add(object.getString(param));
                            referensiList.add(modelReference);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return cursor;
                }
            });

            at.setAdapter(adapter);
            at.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // An empty referensiList leaves the code as "". Only the "valuta" key stores
                    // the code.
                    String kode = "";
                    if (referensiList != null && referensiList.size() > 0) {
                        kode = referensiList.get(position).getKode();
                    }

                    switch (idS) {
                        case "valuta":
                            kodeMataUang = kode;
                            break;

                    }

                }

            });
        } else {
            Intent openNewActivity = new Intent(getContext(), AuthorizationActivity.class);
            startActivityForResult(openNewActivity, LAUNCH_SECOND_ACTIVITY);
        }


    }
    //    </editor-fold>

    // <editor-fold desc=" Check Field ">
    private boolean checkFieldDialog(BPTdBpDetails bpTdBpDetails, int pos) {
        // These calls evaluate every field once, because the return expression below
        // short-circuits and would stop at the first failure.
        Utils.checkEdittextFilled(et1, dialog.getContext());
        Utils.checkEdittextFilled(et2, dialog.getContext());
        Utils.checkEdittextFilled(et3, dialog.getContext());
        Utils.checkEdittextFilled(et4, dialog.getContext());
        Utils.checkEdittextFilled(et6, dialog.getContext());
        Utils.checkEdittextFilled(actv_valuta2, dialog.getContext());

        // Passes only when all six fields are filled, the currency code is accepted by
        // Utils.checkKodeReferensi and is not empty, and both quantity and comma-stripped price
        // pass Utils.isAngka.
        return Utils.checkEdittextFilled(et1, dialog.getContext()) &&
                Utils.checkEdittextFilled(et2, dialog.getContext()) &&
                Utils.checkEdittextFilled(et3, dialog.getContext()) &&
                Utils.checkEdittextFilled(et4, dialog.getContext()) &&
                Utils.checkEdittextFilled(et6, dialog.getContext()) &&
                Utils.checkEdittextFilled(actv_valuta2, dialog.getContext()) &&
                Utils.checkKodeReferensi(kodeMataUang, getContext().getString(R.string.valuta_harga_satuan), getContext(), flagBahasa, getContext().getString(R.string.eng_valuta_harga_barang_satuan)) &&
                !kodeMataUang.equals("") &&
                Utils.isAngka(et3, getContext(), et3.getText().toString().trim()) &&
                Utils.isAngka(et6, getContext(), NumberTextWacherForThousand.trimCommaOfString(et6.getText().toString().trim()));

    }
    //    </editor-fold>

    // <editor-fold desc=" Date Picker ">
    private void datePicker() {

        // The calendar starts at the current date and keeps the last pick for the rest of this
        // form.
        myCalendar = Calendar.getInstance();

        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                String myFormat = "yyyy-MM-dd";

                // Locale.US keeps the formatted digits and separators fixed whatever the device
                // locale.
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                sDate = sdf.format(myCalendar.getTime());
                et2.setText(sDate);

            }

        };

        et2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog dpadDari = new DatePickerDialog(dialog.getContext(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                dpadDari.show();
                // Moves focus to the quantity field while the picker is open.
                et3.requestFocus();
            }
        });
    }
    //    </editor-fold>

    private boolean checkForm() {

        // Answering Tidak to both questions passes without any toast. Otherwise both checks must
        // pass, and the short-circuit means at most one toast is shown. Example: Ya for BC34 with
        // 2 items but no IMEI answer fails in checkImei.
        if (rbTidakBc34.isChecked() && rbTidakImei.isChecked()) {
            return true;
        }

        if (checkBC34() && checkImei()) {
            return true;
        }

        return false;

    }

    /**
     * Ya needs at least one item and Tidak always passes. With no answer, or Ya with an empty
     * list, the same toast is shown and false is returned.
     */
    private boolean checkBC34() {
        if (rbYaBc34.isChecked()) {
            if (listBc34.size() > 0) {
                return true;
            }
            Toast.makeText(getContext(), getString(R.string.toast_lengkapi_data), Toast.LENGTH_SHORT).show();

            return false;
        } else if (rbTidakBc34.isChecked()) {
            return true;
        }

        Toast.makeText(getContext(), getString(R.string.toast_lengkapi_data), Toast.LENGTH_SHORT).show();

        return false;
    }

    /**
     * Same rule as checkBC34, applied to the IMEI answer and its list.
     */
    private boolean checkImei() {

        if (rbYaImei.isChecked()) {
            if (listRegistrasiImei.size() > 0) {
                return true;
            }
            Toast.makeText(getContext(), getString(R.string.toast_lengkapi_data), Toast.LENGTH_SHORT).show();

            return false;
        } else if (rbTidakImei.isChecked()) {
            return true;
        }

        Toast.makeText(getContext(), getString(R.string.toast_lengkapi_data), Toast.LENGTH_SHORT).show();

        return false;
    }

    @Override
    public void onSelected() {

    }

    @Override
    public VerificationError verifyStep() {
        // Returning null reports no error; this step is gated in onNextClicked instead.
        return null;
    }

    @Override
    public void onError(@NonNull VerificationError verificationError) {

    }

    @Override
    public void onNextClicked(final StepperLayout.OnNextClickedCallback callback) {

        // When the check fails the callback is never called, so the step stays. Either record may
        // be null when its list was never filled.
        if (checkForm()) {

            listBpBarangs.clear();
            listBpBarangs.add(barangs34);
            listBpBarangs.add(barangsImei);
            bpOutboundDataManager.saveListBarang(listBpBarangs);
            bpOutboundDataManager.saveByteSuratKarantina(imagebyteResized);
            // The image bytes are saved even when null, which clears an image deleted with the
            // delete button; the uri is only written once a file was picked.
            if (uri != null) bpOutboundDataManager.saveUriFileKarantina(uri);

            callback.goToNextStep();
        }

    }

    @Override
    public void onBackClicked(final StepperLayout.OnBackClickedCallback callback) {
        // Saves the same state as next, but without validation, so unfinished answers are kept
        // when going back.
        listBpBarangs.clear();
        listBpBarangs.add(barangs34);
        listBpBarangs.add(barangsImei);
        bpOutboundDataManager.saveListBarang(listBpBarangs);
        bpOutboundDataManager.saveByteSuratKarantina(imagebyteResized);
        if (uri != null) bpOutboundDataManager.saveUriFileKarantina(uri);

        callback.goToPrevStep();
    }

    @Override
    public void onCompleteClicked(final StepperLayout.OnCompleteClickedCallback callback) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Every listener and lifecycle method here relies on the host activity being the manager,
        // so any other host fails at attach time.
        if (!(context instanceof BPOutboundDataManager)) {
            throw new IllegalStateException("Activity must implement BPOutboundDataManager interface");
        }

        this.bpOutboundDataManager = (BPOutboundDataManager) context;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TAMBAH_IMEI) {
            if (resultCode == RESULT_OK) {
                if (!viewOnly) {
                    // Mirrors simpanBc34: the first device creates, inserts and re-reads a kode
                    // "9" record before the item is added.
                    if (listRegistrasiImei.size() == 0) {
                        barangsImei = new BPBarangs();
                        Integer uniqueId = Utils.generateUniqueId();
                        barangsImei.setId2(uniqueId);
                        barangsImei.setIdHeader(idHeader);
                        barangsImei.setKode("9");
                        barangsImei.setEntitasUang(new BPEntitasUang());
                        barangsImei.setFlagUang("N");
                        barangsImei.setTdBpDetailsList(listRegistrasiImei);
                        cdDatabase.cdDAO().insertTdBarang(barangsImei);
                        idBarangImei = cdDatabase.cdDAO().getIdBarangById2(uniqueId);
                        barangsImei.setId(idBarangImei);
                    }

                    // The activity returns the finished entry as a Serializable under "result".
                    BPTdBpDetails bpTdBpDetails = (BPTdBpDetails) data.getSerializableExtra("result");
                    listRegistrasiImei.add(bpTdBpDetails);

                    if (adapterImei == null) {
                        throwToAdapterImei(listRegistrasiImei);
                    } else {
                        adapterImei.notifyItemInserted(adapterImei.getItemCount());
                    }

                    barangsImei.setTdBpDetailsList(new ArrayList<>());
                    barangsImei.setTdBpDetailsList(listRegistrasiImei);
                    cdDatabase.cdDAO().updateTdBarang(barangsImei);
                }

            }
        } else if (requestCode == EDIT_IMEI) {
            if (resultCode == RESULT_OK) {
                if (!viewOnly) {
                    BPTdBpDetails bpTdBpDetails = (BPTdBpDetails) data.getSerializableExtra("result");
                    // Replaces the entry at the returned "pos", which defaults to 0 when absent,
                    // and notifies that row.
                    int pos = data.getIntExtra("pos", 0);
                    listRegistrasiImei.set(pos, bpTdBpDetails);
                    adapterImei.notifyItemChanged(pos);

                    barangsImei.setTdBpDetailsList(new ArrayList<>());
                    barangsImei.setTdBpDetailsList(listRegistrasiImei);
                    cdDatabase.cdDAO().updateTdBarang(barangsImei);
                }

            }
        } else if (requestCode == EXTERNAL_STORAGE) {

            // The result code is not checked here; a missing intent means nothing was picked.
            if (data != null) {
                uri = data.getData();
                try {
                    InputStream inputStream = getContext().getContentResolver().openInputStream(uri);
                    imagebyte = Utils.getBytes(inputStream);

                    // The image is decoded only to learn its width and height for the resize. The
                    // resized bytes are saved, previewed, and their last path segment is shown as
                    // the file name.
                    Bitmap bmp = BitmapFactory.decodeByteArray(imagebyte, 0, imagebyte.length);
                    imagebyteResized = Utils.resizeImageByteArray(imagebyte, bmp.getWidth(), bmp.getHeight());

                    bpOutboundDataManager.saveByteSuratKarantina(imagebyteResized);

                    prev_image.setImageBitmap(BitmapFactory.decodeByteArray(imagebyteResized, 0, imagebyteResized.length));

                    tvFile.setText(uri.getLastPathSegment());

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } else if (requestCode == LAUNCH_SECOND_ACTIVITY) {
            if (resultCode == RESULT_OK) {
                // Stores the new token and session clock; the clock falls back to -1 when the
                // extra is missing. loadList then re-wires the currency picker.
                String authToken = data.getStringExtra("result");
                bpOutboundDataManager.saveAuthToken(authToken);
                Date dSession = new Date();
                dSession.setTime(data.getLongExtra("clock", -1));
                bpOutboundDataManager.saveSessionClock(dSession);
                loadList();
            }
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getContext(), getContext().getString(R.string.alert_authorization), Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * A flag of "Y" shows the add icon and the llKarantina panel when one is given. Any other
     * non-null flag hides the icon while keeping its space, hides the panel, the list and the
     * expand icon. The "resume" state only copies the flag onto the radio buttons and skips
     * checkRv; every other state runs checkRv. A null flag does nothing.
     */
    void checkFlag(String flag, ImageView btnTambah, LinearLayout llKarantina, String state, RadioGroup rgFlag, RadioButton rbYes, RadioButton rbNo, RecyclerView rvData, ImageView ivExpand, RelativeLayout rlBullet, List<BPTdBpDetails> listData, TextView tvCount) {
        if (flag != null) {
            if (flag.equals("Y")) {
                btnTambah.setVisibility(View.VISIBLE);
                if (llKarantina != null) {
                    llKarantina.setVisibility(View.VISIBLE);
                }

                // These checks re-enter the group listener, which calls this method again with an
                // empty state. With flag "Y" the clear first stores "T" and hides the panel;
                // checking Ya then stores "Y" again, and checkRv shows the list expanded.
                if (state.equals("resume")) {
                    rgFlag.clearCheck();
                    rbNo.setChecked(false);
                    rbYes.setChecked(true);
                }
            } else {
                btnTambah.setVisibility(View.INVISIBLE);
                if (llKarantina != null) {
                    llKarantina.setVisibility(View.GONE);
                }

                if (state.equals("resume")) {
                    rgFlag.clearCheck();
                    rbNo.setChecked(true);
                    rbYes.setChecked(false);
                }

                rvData.setVisibility(View.GONE);
                ivExpand.setVisibility(View.GONE);
            }

            if (!state.equals("resume")) {
                checkRv(rvData, ivExpand, rlBullet, listData, tvCount, rbYes);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The family list is reloaded from the database into the manager on each resume, so the
        // device quota counts current family members.
        if (bpOutboundDataManager.getTdBpHeader() != null) {
            idHeader = bpOutboundDataManager.getTdBpHeader().getId();
        }

        List<BPKeluargas> listKeluargas = cdDatabase.cdDAO().getKeluargaList(bpOutboundDataManager.getTdBpHeader().getId());
        bpOutboundDataManager.saveListKeluarga(listKeluargas);

        // Only stored records with at least one detail are restored. Kode "8" and "9" each set
        // their flag to "Y", replace their record, list and id, and get a fresh adapter.
        if (bpOutboundDataManager.getListBarangs() != null && bpOutboundDataManager.getListBarangs().size() > 0) {
            listBpBarangs = bpOutboundDataManager.getListBarangs();

            for (int i = 0; i < listBpBarangs.size(); i++) {
                BPBarangs barangs = listBpBarangs.get(i);
                if (barangs != null) {
                    if (barangs.getTdBpDetailsList().size() > 0) {
                        if (barangs.getKode().equals("8")) {
                            bpOutboundDataManager.saveFlagBC34("Y");
                            barangs34 = barangs;
                            listBc34 = barangs34.getTdBpDetailsList();
                            idBarangBC34 = barangs.getId();
                            throwToAdapterBC34(listBc34);
                        } else if (barangs.getKode().equals("9")) {
                            bpOutboundDataManager.saveFlagImei("Y");
                            barangsImei = barangs;
                            listRegistrasiImei = barangsImei.getTdBpDetailsList();
                            idBarangImei = barangs.getId();
                            throwToAdapterImei(listRegistrasiImei);
                        }
                    }

                }

            }
        }

        // Applies the stored flags to the radio buttons and panels, IMEI first and then BC34.
        checkFlag(
                bpOutboundDataManager.getFlagImei(),
                ivTambahImei,
                llKarantina,
                "resume",
                rgImei,
                rbYaImei,
                rbTidakImei,
                rvImei,
                ivExpand2,
                rlBullet2,
                listRegistrasiImei,
                tvCount2
        );

        checkFlag(
                bpOutboundDataManager.getFlagBC34(),
                ivTambahBc34,
                null,
                "resume",
                rgBc34,
                rbYaBc34,
                rbTidakBc34,
                rvBc34,
                ivExpand1,
                rlBullet1,
                listBc34,
                tvCount1
        );

        // Restores the image preview from the stored bytes, and the file name only when a uri was
        // also saved.
        if (bpOutboundDataManager.getByteSuratKarantina() != null) {
            prev_image.setImageBitmap(BitmapFactory.decodeByteArray(bpOutboundDataManager.getByteSuratKarantina(), 0, bpOutboundDataManager.getByteSuratKarantina().length));
            if (bpOutboundDataManager.getUriFileKarantina() != null) {
                tvFile.setText(bpOutboundDataManager.getUriFileKarantina().getLastPathSegment());
            }
        }
    }
}
