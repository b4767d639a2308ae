/*
 * Runs one step of a StepperLayout flow in which the user answers a set of pernyataan items and,
 * for any item answered "Y", adds, edits or deletes barang entries through a popup form.
 * Pernyataan definitions arrive as JSON in the fragment arguments and become BPPernyataanModel
 * objects, each with its own CDBarangBC22Adapter. They are shown through a CDPernyataanAdapter and
 * then filled with barang entries already held by the host's BPOutboundDataManager. Unit, currency
 * and document reference lists are read from JSON assets and offered in searchable picker dialogs,
 * whose picks set shared kode fields that validation and saving read. Saved entries go to
 * CDDatabase through its DAO and to the item's list, and the next step opens only when
 * checkPernyataan counts exactly seven resolved items.
 */
package id.go.briratra.customer.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.AuthorizationActivity;
import id.go.briratra.customer.adapter.CDBarangBC22Adapter;
import id.go.briratra.customer.adapter.CDPernyataanAdapter;
import id.go.briratra.customer.adapter.ReusableModelForReferenceAdapter;
import id.go.briratra.customer.model.BPBarangs;
import id.go.briratra.customer.model.BPEntitasUang;
import id.go.briratra.customer.model.BPPernyataanModel;
import id.go.briratra.customer.model.BPTdBpDetails;
import id.go.briratra.customer.model.ReusableModelForReference;
import id.go.briratra.customer.utils.BPOutboundDataManager;
import id.go.briratra.customer.utils.CDDatabase;
import id.go.briratra.customer.utils.NumberTextWacherForThousand;
import id.go.briratra.customer.utils.Utils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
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
 * Implements BlockingStep, so StepperLayout hands navigation to onNextClicked and onBackClicked
 * and moves only when the callback is invoked. verifyStep always returns null, so every real gate
 * lives in onNextClicked.
 */
public class CDBarangBawaanFragment extends Fragment implements BlockingStep {
    /**
     * Request code passed when autoCompleteTextViewHandler starts AuthorizationActivity;
     * onActivityResult acts only on results carrying this code.
     */
    private static final int LAUNCH_SECOND_ACTIVITY = 2;

    View view;
    Bundle bundle;
    BPOutboundDataManager bpOutboundDataManager;
    /**
     * Holds the entry form currently open. openDialog reassigns it and looks up every form widget
     * field below again from the new dialog, so those fields always point at the latest form and
     * never at an earlier one.
     */
    Dialog dialog;Spinner spn_kategori;
    LinearLayout ll1, ll2;
    CDBarangBC22Adapter adapterItemBarang;
    EditText et1, et2,et4,et5,et6,etAdded,et8;
    AutoCompleteTextView et3,actv_jns_dokumen,actv_valuta,actv_valuta3;

    TextView tv_subtitle,txt_judul,btn_simpan;
    TextView ttl_subjek,tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8,tv9;
    TextView ttl_actv_jenis_dokumen, et7;
    ImageView iv;
    String paramUraian,alertHapus;
    /**
     * flagBahasa selects the English labels and keys when true. viewOnly blocks adding, deleting
     * and saving. pakaiValuta25 decides which currency list loadList binds to actv_valuta when the
     * lists are rebuilt.
     */
    boolean flagBahasa = false,viewOnly = false, pakaiValuta25 = false;
    RecyclerView rv_pernyataan;
    CDPernyataanAdapter adapter;

    String urlSatuan, urlValuta,urlJenisDokumen,valueHeaderCd,sDate;
    ArrayAdapter<CharSequence> adapterSpinner;

    /**
     * Raw arrays parsed from the asset JSON files in loadList; the lists on the next line are
     * rebuilt from them on every loadList call.
     */
    JSONArray satuanBarangArray,valutaArray,valuta25Array, dokumenIzinArray, pernyataanArray;
    List<ReusableModelForReference> satuanBarangList, valutaList, valuta25List, dokumenIjinList ;
    SearchView svSearch;
    List<BPPernyataanModel> pernyataanList = new ArrayList<>();
    List<BPBarangs> barangsList ;
    /**
     * Codes of the current picks in the open form, written by picker callbacks, fillField and
     * autocomplete selection, and read by checkField and the save handler. openDialog resets all
     * three to "" so one form's picks never carry into the next.
     */
    String kodeMataUang = "", kodeDokumenIzin = "",kodeSatuanBarang = "";
    /**
     * Filled by each autocomplete query in the same order as the cursor rows, so a clicked row
     * position indexes straight into it.
     */
    List<ReusableModelForReference> referensiList = new ArrayList<>();
    /**
     * Detail list of the entry being saved; replaced with a fresh list for new entries, or pointed
     * at the edited barang's own list on edits.
     */
    List<BPTdBpDetails> tdDetailList = new ArrayList<>();
    /**
     * paramBagasi starts as "T" but checkBagasiBersamaan overwrites it with "Y" or "N" before each
     * save reads it. kategoriKarantina keeps the category label from the form.
     */
    String paramBagasi = "T", kategoriKarantina = "";
    /**
     * Running count used by checkPernyataan; reset to zero at the start of every call so repeated
     * Next presses don't accumulate.
     */
    int CHECKLIST = 0;
    CheckBox cb;
    /**
     * Header id stamped on new barang entries; read from the data manager in openDialog and
     * refreshed in onResume.
     */
    Integer idHeader;
    DatePickerDialog.OnDateSetListener date;
    CDDatabase db;
    Calendar myCalendar;

    String ttlBagasiTdkBersamaan, ttlNilaiBarang, ttlSatuan, ttlUraian ;
    String ttlValuta,ttlJumlah,ttlJumlahUang,ttlKategoriKarantina,ttlNomorIjinKarantina;
    String ttlTanggalIjinKarantina,ttlNomorIjinBI, ttlTanggalIjinBI,ttlUangInstrumenLain;
    String ttlJumlahDalamRupiah,ttlUangKertasAsing,ttlJudul, ttlJenisDokumen;
    String ya, tidak;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ttl_subjek and rv_pernyataan must be found before getBundle runs, because setBahasa
        // writes into ttl_subjek and throwToAdapter attaches its adapter to rv_pernyataan during
        // that call.
        view = inflater.inflate(R.layout.cd_fragment_barang_bawaan, container, false);
        ttl_subjek = view.findViewById(R.id.ttl_subjek);
        rv_pernyataan = view.findViewById(R.id.rv_pernyataan);


        getBundle();

        // The database is taken after the list is built. It is first used only from user actions
        // (delete, save), which happen after this method returns.
        db = CDDatabase.getInstance(getContext());

        return view;
    }

    /**
     * Reads the language flag, the view-only flag and the pernyataan JSON from the arguments. It
     * then builds the pernyataan list and the reference lists in that order.
     */
    private void getBundle() {
        try {
            if (getArguments() != null){
                bundle = getArguments();
                if (bundle != null){
                    flagBahasa = bundle.getBoolean("bahasa");
                    // Must run before loadPernyataan, because it sets paramUraian, which decides
                    // whether each item's text is read from "uraian" or "uraianEng".
                    setBahasa(flagBahasa);

                    viewOnly = bundle.getBoolean("action");

                    // The string is expected to hold an object with a "data" array. Without the
                    // string, neither the pernyataan list nor the reference lists are built here.
                    if (bundle.getString("pernyataanString") != null){
                        JSONObject jsonObject = new JSONObject(bundle.getString("pernyataanString"));
                        pernyataanArray = jsonObject.optJSONArray("data");
                        // With an empty "data" array no adapter is created at this point. onResume
                        // can still build one from the list saved in the data manager.
                        if (pernyataanArray.length() > 0){
                            loadPernyataan(pernyataanArray);
                        }
                        loadList();
                    }
                }
            }
        }catch (Exception e){
            // Any failure in parsing or setup ends the chain here. The steps after the failing one
            // are simply skipped, with the trace only printed.
            e.printStackTrace();
        }
    }

    /**
     * Attaches each barang stored in the data manager to the pernyataan whose kode equals the
     * barang's kode, and marks that pernyataan "Y". For example, stored kodes "2", "2", "5"
     * against items "1" to "7" put two entries under "2" and one under "5", flag both "Y", and
     * leave the rest as they were. A barang whose kode matches no item is not shown. Each barang's
     * kode is the receiver of equals, so it must be non-null.
     */
    private void loadBarangFromDB(List<BPPernyataanModel> mList) {
        if (bpOutboundDataManager.getListBarangs() != null && bpOutboundDataManager.getListBarangs().size() > 0){
            List<BPBarangs> barangsList = bpOutboundDataManager.getListBarangs();
            for (int i = 0; i < barangsList.size(); i++) {
                BPBarangs barangs = barangsList.get(i);
                String barangKode = barangs.getKode();
                for (int j = 0; j < mList.size(); j++) {
                    BPPernyataanModel pernyataan = mList.get(j);
                    String pernyataanKode = pernyataan.getKode();
                    if (barangKode.equals(pernyataanKode)){
                        pernyataan.getList().add(barangs);
                        pernyataan.setFlag("Y");
                    }
                    // Refreshes the adapter once, on the very last pair of the nested loops,
                    // instead of after every match.
                    if (i+1 == barangsList.size() && j+1 == mList.size()){
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Parses the four asset files into reference models, then binds the pickers to the fresh
     * lists. It runs at startup and again after every picker choice, so each picker reopens with a
     * full, newly built list.
     */
    private void loadList() {
        try {
            satuanBarangArray = new JSONArray(Utils.loadJSONFromAsset("jsons/satuanbarang.json", getContext()));
            valutaArray = new JSONArray(Utils.loadJSONFromAsset("jsons/valuta.json", getContext()));
            valuta25Array = new JSONArray(Utils.loadJSONFromAsset("jsons/valuta25.json", getContext()));
            dokumenIzinArray = new JSONArray(Utils.loadJSONFromAsset("jsons/dokumenizin.json", getContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        satuanBarangList = new ArrayList<>();
        // Each row becomes a model whose kode is the code and whose uraian is "code - name" for
        // display. The document list further down uses the name alone as its uraian.
        for (int a = 0; a < satuanBarangArray.length(); a++) {
            JSONObject json = satuanBarangArray.optJSONObject(a);
            ReusableModelForReference model = new ReusableModelForReference();
            model.setKode(json.optString("kodeSatuanBarang"));
            model.setUraian(json.optString("kodeSatuanBarang") + " - " + json.optString("namaSatuanBarang"));
            satuanBarangList.add(model);
        }

        valutaList = new ArrayList<>();
        for (int a = 0; a < valutaArray.length(); a++) {
            JSONObject json = valutaArray.optJSONObject(a);
            ReusableModelForReference model = new ReusableModelForReference();
            model.setKode(json.optString("kodeValuta"));
            model.setUraian(json.optString("kodeValuta") + " - " + json.optString("namaValuta"));
            valutaList.add(model);
        }

        valuta25List = new ArrayList<>();
        for (int a = 0; a < valuta25Array.length(); a++) {
            JSONObject json = valuta25Array.optJSONObject(a);
            ReusableModelForReference model = new ReusableModelForReference();
            model.setKode(json.optString("kodeValuta"));
            model.setUraian(json.optString("kodeValuta") + " - " + json.optString("namaValuta"));
            valuta25List.add(model);
        }

        dokumenIjinList = new ArrayList<>();
        for (int a = 0; a < dokumenIzinArray.length(); a++) {
            JSONObject json = dokumenIzinArray.optJSONObject(a);
            ReusableModelForReference model = new ReusableModelForReference();
            model.setKode(json.optString("kodeDokumen"));
            model.setUraian(json.optString("namaDokumen"));
            dokumenIjinList.add(model);
        }

        // actv_valuta gets the shorter valuta25 list while the open form has set pakaiValuta25
        // (kinds "2", "5", "6", "7"), and the full list otherwise. actv_valuta3 always gets
        // valuta25.
        searchableSpinner(actv_valuta,"Mata Uang (Currency)",pakaiValuta25 ? valuta25List : valutaList);
        searchableSpinner(actv_valuta3,"Mata Uang (Currency)",valuta25List);
        searchableSpinner(et3,"Satuan Barang (Unit Type)",satuanBarangList);
        searchableSpinner(actv_jns_dokumen,"Jenis Dokumen (Document Type)",dokumenIjinList);

    }

    /**
     * Turns an AutoCompleteTextView into a tap target that opens a dialog with a searchable list.
     * Picking a row stores its code in the kode field chosen by judul and shows its uraian in the
     * view. Focus is disabled so no keyboard opens on the view itself; typing happens in the
     * dialog's SearchView.
     */
    void searchableSpinner(final AutoCompleteTextView tvSpinner, final String judul, final List<ReusableModelForReference> listData){
        tvSpinner.setFocusable(false);
        tvSpinner.setClickable(true);
        tvSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialogSpinner = new Dialog(getContext());
                dialogSpinner.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogSpinner.setContentView(R.layout.cd_popup_searchable_spinner);
                dialogSpinner.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialogSpinner.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                dialogSpinner.setCancelable(false);

                ((TextView)dialogSpinner.findViewById(R.id.tv_title)).setText("Pilih " + judul);

                // The shared svSearch field is overwritten by every picker dialog, so it always
                // refers to the most recently opened one.
                svSearch = dialogSpinner.findViewById(R.id.sv_search);

                final RecyclerView rvData = dialogSpinner.findViewById(R.id.rv_data);
                final ReusableModelForReferenceAdapter adapter = new ReusableModelForReferenceAdapter(getContext(),
                        listData);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rvData.setLayoutManager(layoutManager);
                rvData.setHasFixedSize(true);
                rvData.setAdapter(adapter);
                adapter.setOnReferenceClickListener(new ReusableModelForReferenceAdapter.onReferenceClickListener() {
                    @Override
                    public void onItemClick(View v, ReusableModelForReference obj, int position) {
                        ReusableModelForReference referenceData;
                        // judul is both the title text and the switch key, so callers must pass
                        // one of these three exact strings. Any other title sets no code and no
                        // text. Both currency pickers pass the same title, so either one writes
                        // kodeMataUang.
                        switch (judul) {
                            case "Mata Uang (Currency)":
                                referenceData = listData.get(position);
                                kodeMataUang = referenceData.getKode();
                                tvSpinner.setText(referenceData.getUraian());
                                break;
                            case "Satuan Barang (Unit Type)":
                                referenceData = listData.get(position);
                                kodeSatuanBarang = referenceData.getKode();
                                tvSpinner.setText(referenceData.getUraian());
                                break;
                            case "Jenis Dokumen (Document Type)":
                                referenceData = listData.get(position);
                                kodeDokumenIzin = referenceData.getKode();
                                tvSpinner.setText(referenceData.getUraian());
                                break;
                        }

                        // After a pick the dialog closes, the RecyclerView is detached, and
                        // listData is emptied. loadList then rebuilds all four lists from the
                        // assets and rebinds every picker to the new lists.
                        dialogSpinner.dismiss();
                        rvData.setAdapter(null);
                        rvData.setLayoutManager(null);
                        listData.clear();
                        loadList();
                    }
                });

                Button btnChoose = dialogSpinner.findViewById(R.id.btn_pilih);
                btnChoose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The choose button closes without picking and tears down the same way as
                        // a row pick, including the loadList rebuild.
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
                    public boolean onQueryTextSubmit(String query) {
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // Each keystroke is passed to the adapter's own filter. The return value
                        // of false leaves the SearchView's default handling in place.
                        adapter.filter(newText);
                        return false;
                    }
                });

                svSearch.setIconifiedByDefault(false);
                svSearch.requestFocus();
                // Starting the search with the view's current text opens the list already narrowed
                // to the current choice. An empty view gets only a hint.
                String superResult = tvSpinner.getText().toString();
                if (!superResult.equals("")){
                    svSearch.setQuery(superResult, false);
                }else{
                    svSearch.setQueryHint("Cari");
                }

                dialogSpinner.show();
            }
        });
    }

    /**
     * Builds one BPPernyataanModel per JSON entry, skipping entries whose kodePernyataan is "8" or
     * "9". Each model gets its own new barangsList and a CDBarangBC22Adapter bound to that list,
     * so entries never share a list. Row taps open the edit form, and delete taps ask before
     * removing.
     */
    private void loadPernyataan(JSONArray pernyataanArray) {
        pernyataanList = new ArrayList<>();
        for (int i = 0; i < pernyataanArray.length(); i++) {
            final BPPernyataanModel pernyataan = new BPPernyataanModel();

            JSONObject jsonObject = pernyataanArray.optJSONObject(i);
            if (!jsonObject.optString("kodePernyataan").equals("8") && !jsonObject.optString("kodePernyataan").equals("9")){
                barangsList = new ArrayList<>();
                // The text comes from the key chosen in setBahasa, flagAktif is kept as the
                // additional field, and every item starts as "N" until answered or filled from
                // stored entries.
                pernyataan.setUraian(jsonObject.optString(paramUraian));
                pernyataan.setKode(jsonObject.optString("kodePernyataan"));
                pernyataan.setAdditionalField(jsonObject.optString("flagAktif"));
                pernyataan.setList(barangsList);
                pernyataan.setFlag("N");
                pernyataan.setAdapter(new CDBarangBC22Adapter(getContext(), pernyataan.getList(), pernyataan.getKode(),
                        pernyataan, i, flagBahasa));
                pernyataan.getAdapter().setmOnItemClick(new CDBarangBC22Adapter.onItemClick() {
                    @Override
                    public void onItemClick(View v, BPBarangs obj, BPTdBpDetails detail, int posBarang,
                                            BPPernyataanModel pernyataan, int position) {
                        // Opens the form in edit mode (newData false), passing the tapped barang
                        // and detail so fillField can preload them.
                        openDialog(pernyataan.getKode(), pernyataan, obj, detail, posBarang, position,false);
                    }
                });
                pernyataan.getAdapter().setOnDeleteClickListener(new CDBarangBC22Adapter.onDeleteClick() {
                    @Override
                    public void onDeleteClick(View v, final BPBarangs obj, final List<BPBarangs> list,final int posBarang,
                                              final int posPernyataan) {
                        // In view-only mode the delete tap does nothing at all, not even the
                        // confirmation dialog.
                        if (!viewOnly){
                            new AlertDialog.Builder(getContext())
                                    .setMessage(alertHapus)
                                    .setCancelable(true)
                                    .setPositiveButton(ya, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // Removes the entry by position from the list supplied
                                            // by the row adapter and deletes it from the database.
                                            // It then refreshes only the pernyataan row at
                                            // posPernyataan in the outer adapter.
                                            list.remove(posBarang);
                                            db.cdDAO().deleteTdBarang(obj);
                                            adapter.notifyItemChanged(posPernyataan);
                                        }
                                    })
                                    .setNegativeButton(tidak, null)
                                    .show();
                        }
                    }
                });
                pernyataanList.add(pernyataan);
            }

            // Checks the loop index, not the list size, so setup runs once after the last JSON
            // entry even when that entry was skipped. For example, five entries with the last
            // having kode "9" still trigger at index 4.
            if (i == pernyataanArray.length() - 1){
                throwToAdapter(pernyataanList);
                loadBarangFromDB(pernyataanList);
            }
        }
    }

    /**
     * Creates the outer adapter over mList and wires its three callbacks: yes/no choice, add tap
     * and expand tap. It then attaches the adapter to rv_pernyataan. It is called from
     * loadPernyataan and again from onResume, and each call replaces the previous adapter.
     */
    private void throwToAdapter(final List<BPPernyataanModel> mList) {
        adapter = new CDPernyataanAdapter(getContext(),mList, bpOutboundDataManager, flagBahasa, viewOnly);
        adapter.setOnRadioClickListener(new CDPernyataanAdapter.onRadioButtonClick() {
            @Override
            public void checkChecked(RadioGroup rg, int i, ImageView iv_use, int pos, ImageView iv_expand_sign,
                                     RelativeLayout rl_bullet, List<BPBarangs> list) {
                // Hides all three indicators first, so only the branch below decides what
                // reappears after each change.
                iv_use.setVisibility(View.INVISIBLE);
                iv_expand_sign.setVisibility(View.GONE);
                rl_bullet.setVisibility(View.GONE);
                // Choosing cb_y flags the item "Y" and shows the add icon; the expand sign and
                // bullet appear only when the item already holds entries. Any other choice flags
                // "N" but keeps the existing entries in the list.
                if (i == R.id.cb_y){
                    mList.get(pos).setFlag("Y");
                    iv_use.setVisibility(View.VISIBLE);

                    if (mList.get(pos).getList() != null && mList.get(pos).getList().size() > 0){
                        iv_expand_sign.setVisibility(View.VISIBLE);
                        rl_bullet.setVisibility(View.VISIBLE);
                    }
                }else{
                    mList.get(pos).setFlag("N");
                }
            }
        });
        adapter.setOnYaClickListener(new CDPernyataanAdapter.OnYaClickListener() {
            @Override
            public void onItemClick(View v, BPPernyataanModel obj, int pos, ImageView iv,
                                    RecyclerView recyclerView, ImageView expand_sign) {
                // The add listener is attached when the adapter reports the row, so a tap on the
                // add icon opens a blank form for that item.
                addListener(iv, mList.get(pos).getKode(),mList.get(pos), recyclerView, expand_sign, pos);
            }
        });
        adapter.setOnExpandClickListener(new CDPernyataanAdapter.onExpandClickListener() {
            @Override
            public void onExpandClick(RecyclerView view, BPPernyataanModel obj, int pos, ImageView iv) {
                if (view.getVisibility() == View.VISIBLE){
                    view.setVisibility(View.GONE);
                }else{
                    view.setVisibility(View.VISIBLE);
                }

                // Relies on the icon drawable being a BitmapDrawable. Turning it 180 degrees on
                // every tap keeps the arrow in step with the visibility toggle above.
                Bitmap bmp = ((BitmapDrawable) (iv.getDrawable())).getBitmap();
                iv.setImageBitmap(TransformationUtils.rotateImage(bmp, 180));
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_pernyataan.setHasFixedSize(true);
        rv_pernyataan.setLayoutManager(layoutManager);
        rv_pernyataan.setAdapter(adapter);
    }

    /**
     * Opens a blank form for the item: null barang and detail, posBarang 0 and newData true. In
     * view-only mode the tap is ignored.
     */
    private void addListener(ImageView tv, final String kategori, final BPPernyataanModel obj, final RecyclerView rv_barang, final ImageView iv, final int pos) {
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!viewOnly){
                    openDialog(kategori, obj, null, null, 0, pos,true);
                }
            }
        });
    }

    /**
     * Builds a fresh form dialog, finds all its widgets into the shared fields, and resets the
     * pick codes. It then labels and shapes the form for kind param, preloads it for edits, and
     * wires the save button. The steps must run in this order, since each one reads fields set by
     * the one before.
     */
    private void openDialog(final String param, final BPPernyataanModel pernyataan,final BPBarangs barang,
                            final BPTdBpDetails bcBarangUraianBarang, final int posBarang, final int pos, final boolean newData) {
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.cd_input_form_reuseable);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        ll1 = dialog.findViewById(R.id.ll1);
        tv_subtitle = dialog.findViewById(R.id.tv_subtitle);
        ll1 = dialog.findViewById(R.id.ll1);
        tv1 = dialog.findViewById(R.id.tv1);
        tv2 = dialog.findViewById(R.id.tv2);
        tv3 = dialog.findViewById(R.id.tv3);
        tv4 = dialog.findViewById(R.id.tv4);
        tv5 = dialog.findViewById(R.id.tv5);
        tv6 = dialog.findViewById(R.id.tv6);
        tv7 = dialog.findViewById(R.id.tv7);

        et1 = dialog.findViewById(R.id.et1);
        et2 = dialog.findViewById(R.id.et2);
        et3 = dialog.findViewById(R.id.et3);
        et4 = dialog.findViewById(R.id.et4);
        et5 = dialog.findViewById(R.id.et5);

        actv_valuta = dialog.findViewById(R.id.actv_valuta);
        ttl_actv_jenis_dokumen = dialog.findViewById(R.id.ttl_actv_jenis_dokumen);
        actv_jns_dokumen = dialog.findViewById(R.id.actv_jns_dokumen);

        et6 = dialog.findViewById(R.id.et6);
        et7 = dialog.findViewById(R.id.et7);
        AutoCompleteTextView actv_add = dialog.findViewById(R.id.actv_keluarga);
        actv_add.setVisibility(View.GONE);
        btn_simpan = dialog.findViewById(R.id.btn_simpan);
        cb = dialog.findViewById(R.id.cb);
        txt_judul = dialog.findViewById(R.id.txt_judul);

        spn_kategori = dialog.findViewById(R.id.spn_kategori);
        et1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        etAdded = dialog.findViewById(R.id.et_added);
        etAdded.setVisibility(View.GONE);
        et3.setVisibility(View.VISIBLE);

        ll2 = dialog.findViewById(R.id.ll2);
        et8 = dialog.findViewById(R.id.et8);
        tv8 = dialog.findViewById(R.id.tv8);
        tv9 = dialog.findViewById(R.id.tv9);
        actv_valuta3 = dialog.findViewById(R.id.actv_valuta3);

        // Clearing the codes before setField and fillField means a new form starts with nothing
        // picked, while an edit form gets its codes back from fillField.
        kodeDokumenIzin =""; kodeMataUang = "";
        kodeSatuanBarang = "";
        pakaiValuta25 = false;

        // Limits et2 to digits and a dot for the quantity, before any thousand-separator watcher
        // is added in setField.
        et2.setKeyListener(DigitsKeyListener.getInstance("0123456789."));

        // Must come after spn_kategori and btn_simpan are found, since it sets their adapter and
        // text. It must come before setField, which copies these label strings into the form, and
        // before fillField, which looks up adapterSpinner.
        getStringByFlagBahasa(flagBahasa);

        // Default currency pickers. For kinds "2", "5", "6" and "7", setField rebinds actv_valuta
        // to the valuta25 list, replacing this click handler.
        searchableSpinner(actv_valuta,"Mata Uang (Currency)",valutaList);
        searchableSpinner(actv_valuta3,"Mata Uang (Currency)",valuta25List);

        setField(param);

        // Only edits are preloaded, and in that case bcBarangUraianBarang must be non-null,
        // because fillField reads from it without checking.
        if (!newData){
            fillField(param,pernyataan,barang,bcBarangUraianBarang);
        }

        // The data manager must already hold a header here. Its id is taken at every form opening
        // and stamped on new entries on save.
        idHeader = bpOutboundDataManager.getTdBpHeader().getId();

        simpanListener(btn_simpan,param,pernyataan,pos,newData,barang,bcBarangUraianBarang);

        dialog.show();
    }

    /**
     * Copies a stored detail back into the form fields and restores the matching pick codes, so
     * that saving without re-picking keeps the old codes.
     */
    private void fillField(String param,BPPernyataanModel pernyataan,final BPBarangs barang, BPTdBpDetails obj) {
        // Only "Y" checks the box; any other stored value, including "N" or "T", leaves it
        // unchecked.
        if (obj.getFlagTidakBersamaan().equals("Y")){
            cb.setChecked(true);
        }else{
            cb.setChecked(false);
        }
        et1.setText(obj.getUraian());
        switch (param){
            case "1":
                et2.setText(obj.getJumlahSatuan());
                // Finds the spinner row by label text in the current language's array, so a
                // category stored with the other language's label does not match any row.
                spn_kategori.setSelection(adapterSpinner.getPosition(obj.getKategoriKarantina()));
                kategoriKarantina = obj.getKategoriKarantina();
                kodeSatuanBarang = obj.getKodeSatuanBarang();
                kodeDokumenIzin = obj.getKodeDokumenIzin();
                et3.setText(obj.getmNamaJenisSatuan());
                actv_jns_dokumen.setText(obj.getmNamaDokumenIzin());
                et5.setText(obj.getNomorDokumenIzin());
                et7.setText(obj.getTanggalDokumenIzin());
                // Stored prices are plain numbers. The helper adds thousand separators again for
                // display, and saving strips them with trimCommaOfString.
                et8.setText(NumberTextWacherForThousand.getDecimalFormattedString(obj.getHargaSatuan()));
                kodeMataUang = obj.getKodeMataUang();
                actv_valuta3.setText(obj.getmNamaMataUang());
                break;
            case "2":
            case "5":
            case "6":
            case "7":
                et2.setText(obj.getJumlahSatuan());
                kodeSatuanBarang = obj.getKodeSatuanBarang();
                et3.setText(obj.getmNamaJenisSatuan());
                et4.setText(NumberTextWacherForThousand.getDecimalFormattedString(obj.getHargaSatuan()));

                kodeMataUang = obj.getKodeMataUang();
                // Rebinds the currency picker to the valuta25 list, as setField does for these
                // kinds, before showing the stored currency name.
                searchableSpinner(actv_valuta,"Mata Uang (Currency)",valuta25List);
                actv_valuta.setText(obj.getmNamaMataUang());
                break;
            case "4":
            case "3":
                // Kinds "3" and "4" keep no quantity or unit, only the amount in jumlahHarga, its
                // currency and the rupiah amount.
                et4.setText(NumberTextWacherForThousand.getDecimalFormattedString(obj.getJumlahHarga()));

                kodeMataUang = obj.getKodeMataUang();
                actv_valuta.setText(obj.getmNamaMataUang());
                et6.setText(NumberTextWacherForThousand.getDecimalFormattedString(obj.getJumlahRupiah()));
                break;
        }
    }

    /**
     * Sets the shared labels, then shows, hides and rewires the form widgets for kind param. Kind
     * "1" has quarantine fields, a document picker, a date and a price with valuta25 currency.
     * Kinds "2", "5", "6" and "7" have quantity, unit, price and valuta25 currency. Kinds "3" and
     * "4" have a fixed description, an amount, a currency and a rupiah amount. Any other param
     * leaves the default layout.
     */
    private void setField(String param) {
        txt_judul.setText(ttlJudul);
        cb.setText(ttlBagasiTdkBersamaan);
        tv_subtitle.setVisibility(View.GONE);
        tv1.setText(ttlUraian);
        switch (param){
            case "1":
                tv2.setText(ttlJumlah);
                tv3.setText(ttlSatuan);
                // Watchers are added to the widgets of the newly inflated form, so they never
                // stack across dialogs.
                et2.addTextChangedListener(new NumberTextWacherForThousand(et2,"number"));
                searchableSpinner(et3,"Satuan Barang (Unit Type)",satuanBarangList);
                searchableSpinner(actv_jns_dokumen,"Jenis Dokumen (Document Type)",dokumenIjinList);
                actv_jns_dokumen.setVisibility(View.VISIBLE);
                tv4.setText(ttlKategoriKarantina);
                tv5.setText(ttlNomorIjinKarantina);
                tv7.setText(ttlTanggalIjinKarantina);
                ttl_actv_jenis_dokumen.setVisibility(View.VISIBLE);
                ttl_actv_jenis_dokumen.setText(ttlJenisDokumen);
                spn_kategori.setVisibility(View.VISIBLE);
                tv6.setVisibility(View.GONE);
                et6.setVisibility(View.GONE);
                et4.setVisibility(View.GONE);

                // The date field cannot take typed input. datePicker must run before the click
                // handler so that date and myCalendar exist; the picker opens on the last chosen
                // date, or on today the first time.
                et7.setFocusable(false);
                datePicker(et7);
                et7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new DatePickerDialog(getContext(), date, myCalendar.get(Calendar.YEAR),
                                myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                    }
                });
                ll2.setVisibility(View.VISIBLE);
                tv8.setText(ttlNilaiBarang);
                tv9.setText(ttlValuta);
                et8.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
                et8.addTextChangedListener(new NumberTextWacherForThousand(et8,"nominal"));

                break;
            case "2":
            case "5":
            case "6":
            case "7":
                tv2.setText(ttlJumlah);
                tv3.setText(ttlSatuan);
                et2.addTextChangedListener(new NumberTextWacherForThousand(et2,"number"));
                searchableSpinner(et3,"Satuan Barang (Unit Type)",satuanBarangList);
                tv4.setText(ttlNilaiBarang);

                et4.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
                et4.addTextChangedListener(new NumberTextWacherForThousand(et4,"nominal"));
                tv5.setText(ttlValuta);
                et5.setVisibility(View.GONE);
                actv_valuta.setVisibility(View.VISIBLE);
                searchableSpinner(actv_valuta,"Mata Uang (Currency)",valuta25List);
                // Makes loadList keep actv_valuta on the valuta25 list when it rebuilds the
                // pickers after a choice in this form.
                pakaiValuta25 = true;
                tv6.setVisibility(View.GONE);
                tv7.setVisibility(View.GONE);
                et6.setVisibility(View.GONE);
                et7.setVisibility(View.GONE);
                break;
            case "4":
                // The description is fixed text and disabled, so the user cannot change it, and
                // ll1 is hidden for this kind. Kind "3" below does the same with a different text.
                et1.setText(ttlUangKertasAsing);
                et1.setEnabled(false);
                tv4.setText(ttlJumlahUang);

                et4.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
                et4.addTextChangedListener(new NumberTextWacherForThousand(et4,"nominal"));
                tv5.setText(ttlValuta);
                et5.setVisibility(View.GONE);
                actv_valuta.setVisibility(View.VISIBLE);
                tv6.setText(ttlJumlahDalamRupiah);

                et6.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
                et6.addTextChangedListener(new NumberTextWacherForThousand(et6, "nominal"));
                tv7.setVisibility(View.GONE);
                et7.setVisibility(View.GONE);
                ll1.setVisibility(View.GONE);
                break;
            case "3":
                et1.setText(ttlUangInstrumenLain);
                et1.setEnabled(false);
                tv4.setText(ttlJumlahUang);

                et4.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
                et4.addTextChangedListener(new NumberTextWacherForThousand(et4,"nominal"));
                tv5.setText(ttlValuta);
                et5.setVisibility(View.GONE);
                actv_valuta.setVisibility(View.VISIBLE);
                tv6.setText(ttlJumlahDalamRupiah);

                et6.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
                et6.addTextChangedListener(new NumberTextWacherForThousand(et6, "nominal"));
                tv7.setVisibility(View.GONE);
                et7.setVisibility(View.GONE);
                ll1.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Saves the form when it passes checkField. A new entry gets a fresh detail inside a new
     * BPBarangs that is inserted into the database and added to the item's list. An edit changes
     * the existing detail in place and updates its barang. In both cases the dialog closes and the
     * item row is refreshed.
     */
    private void simpanListener(TextView tv, final String param, final BPPernyataanModel pernyataan,
                                final int pos, final boolean newAdded,final BPBarangs barang,
                                final BPTdBpDetails model) {
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!viewOnly){
                    // Runs before validation so paramBagasi matches the checkbox when the detail
                    // is filled below.
                    checkBagasiBersamaan();
                    if (checkField(param)){
                        BPTdBpDetails mBarang;
                        if (newAdded){
                            // A new entry starts with an empty list and a new detail. An edit
                            // reuses the barang's own list and detail object, so the changes below
                            // land directly in what updateTdBarang later stores.
                            tdDetailList = new ArrayList<>();
                            mBarang = new BPTdBpDetails();
                        }else{
                            tdDetailList = barang.getTdBpDetailsList();
                            mBarang = model;
                        }

                        String flagUang = "";
                        switch (param){
                            case "1":
                                // The category is stored as the spinner's label text, not a code,
                                // which is why fillField finds it again by text.
                                kategoriKarantina = spn_kategori.getSelectedItem().toString();
                                mBarang.setFlagTidakBersamaan(paramBagasi);
                                mBarang.setJumlahSatuan(et2.getText().toString().trim());
                                mBarang.setKategoriKarantina(kategoriKarantina);
                                mBarang.setKodeSatuanBarang(kodeSatuanBarang);
                                mBarang.setmNamaJenisSatuan(et3.getText().toString().trim());
                                mBarang.setmNamaDokumenIzin(actv_jns_dokumen.getText().toString().trim());
                                mBarang.setKodeDokumenIzin(kodeDokumenIzin);
                                mBarang.setNomorDokumenIzin(et5.getText().toString().trim());
                                mBarang.setTanggalDokumenIzin(et7.getText().toString().trim());
                                mBarang.setUraian(et1.getText().toString().trim());
                                mBarang.setKodeKategoriBarang(param);

                                mBarang.setmNamaMataUang(actv_valuta3.getText().toString().trim());
                                mBarang.setKodeMataUang(kodeMataUang);
                                mBarang.setHargaSatuan(NumberTextWacherForThousand.trimCommaOfString(et8.getText().toString().trim()));
                                double satu = Double.parseDouble(mBarang.getHargaSatuan());
                                double dua = Double.parseDouble(mBarang.getJumlahSatuan());
                                double jumlah = satu * dua;
                                // Total = unit price × quantity, written with at most four
                                // decimals, no grouping and a US dot. For example, price "1,500.5"
                                // becomes 1500.5, times quantity "3" gives "4501.5". 0.1 × 3 gives
                                // "0.3" rather than 0.30000000000000004.
                                mBarang.setJumlahHarga(""+new DecimalFormat("#.####", DecimalFormatSymbols.getInstance(Locale.US)).format(jumlah));
                                flagUang = "N";
                                break;
                            case "2":
                            case "5":
                            case "6":
                            case "7":
                                mBarang.setUraian(et1.getText().toString().trim());

                                mBarang.setJumlahSatuan(et2.getText().toString().trim());
                                mBarang.setKodeSatuanBarang(kodeSatuanBarang);
                                mBarang.setmNamaJenisSatuan(et3.getText().toString().trim());
                                mBarang.setHargaSatuan(NumberTextWacherForThousand.trimCommaOfString(et4.getText().toString().trim()));
                                double satu1 = Double.parseDouble(mBarang.getHargaSatuan());
                                double dua1 = Double.parseDouble(mBarang.getJumlahSatuan());
                                double jumlah1 = satu1 * dua1;
                                mBarang.setJumlahHarga(""+new DecimalFormat("#.####", DecimalFormatSymbols.getInstance(Locale.US)).format(jumlah1));

                                mBarang.setKodeMataUang(kodeMataUang);
                                mBarang.setmNamaMataUang(actv_valuta.getText().toString().trim());

                                mBarang.setFlagTidakBersamaan(paramBagasi);
                                mBarang.setKodeKategoriBarang(param);
                                flagUang = "N";
                                break;
                            case "3":
                            case "4":
                                mBarang.setUraian(et1.getText().toString().trim());
                                // For money kinds the entered amount goes straight into
                                // jumlahHarga with separators removed, and no unit price or
                                // quantity is set. flagUang "Y" marks these entries in contrast to
                                // "N" for the others.
                                mBarang.setJumlahHarga(NumberTextWacherForThousand.trimCommaOfString(et4.getText().toString().trim()));
                                mBarang.setKodeMataUang(kodeMataUang);
                                mBarang.setmNamaMataUang(actv_valuta.getText().toString().trim());
                                mBarang.setFlagTidakBersamaan(paramBagasi);
                                mBarang.setJumlahRupiah(NumberTextWacherForThousand.trimCommaOfString(et6.getText().toString().trim()));
                                mBarang.setKodeKategoriBarang(param);
                                flagUang = "Y";
                                break;
                        }

                        // A new entry's detail list is wrapped in a new BPBarangs. It carries a
                        // generated id2, the item's kode (which is how loadBarangFromDB matches it
                        // later), the header id, an empty BPEntitasUang and the flagUang. It is
                        // then inserted and appended to the item's list.
                        if (newAdded){
                            tdDetailList.add(mBarang);

                            Integer uniqueId = Utils.generateUniqueId();
                            BPBarangs mBarangs = new BPBarangs();
                            mBarangs.setId2(uniqueId);
                            mBarangs.setKode(pernyataan.getKode());
                            mBarangs.setIdHeader(idHeader);
                            mBarangs.setEntitasUang(new BPEntitasUang());
                            mBarangs.setFlagUang(flagUang);
                            mBarangs.setTdBpDetailsList(tdDetailList);
                            db.cdDAO().insertTdBarang(mBarangs);
                            // The database id is looked up by the generated id2 after the insert.
                            // If the lookup returns null, the entry stays in the list without an
                            // id.
                            Integer id = db.cdDAO().getIdBarangById2(uniqueId);
                            if (id != null){
                                mBarangs.setId(id);
                            }
                            pernyataan.getList().add(mBarangs);
                        }else{
                            db.cdDAO().updateTdBarang(barang);
                        }
                        dialog.dismiss();
                        // Refreshes only the item row at pos, which redraws its nested entry list.
                        adapter.notifyItemChanged(pos);
                    }
                }else{
                    // In view-only mode the save button just closes the form.
                    dialog.dismiss();
                }
            }
        });
    }

    private void checkBagasiBersamaan() {
        if (cb.isChecked()){
            paramBagasi = "Y";
        }else{
            paramBagasi = "N";
        }
    }

    /**
     * Returns true only when every field required for kind param is filled, each code has been
     * picked, and the numbers parse. Any other kind returns false, so nothing saves.
     */
    private boolean checkField(String param) {
        boolean iniVerif = false;
        switch (param){
            case "1":
                // These standalone calls run each fill check even when an earlier field is empty,
                // because the && chain below stops at the first false.
                Utils.checkEdittextFilled(et1, getContext());
                Utils.checkEdittextFilled(et2, getContext());
                Utils.checkEdittextFilled(et3, getContext());
                Utils.checkEdittextFilled(actv_jns_dokumen, getContext());
                Utils.checkEdittextFilled(et5, getContext());
                Utils.checkTextviewFilled(et7, getContext());
                Utils.checkTextviewFilled(et8, getContext());
                Utils.checkTextviewFilled(actv_valuta3, getContext());

                if (Utils.checkEdittextFilled(et1, getContext())
                        && Utils.checkEdittextFilled(et2, getContext())
                        && Utils.checkEdittextFilled(et3, getContext())
                        && Utils.checkEdittextFilled(actv_jns_dokumen, getContext())
                        && Utils.checkEdittextFilled(et5, getContext())
                        && Utils.checkTextviewFilled(et7, getContext())
                        && Utils.checkTextviewFilled(et8, getContext())
                        && Utils.checkTextviewFilled(actv_valuta3, getContext())
                        && Utils.checkKodeReferensi(kodeSatuanBarang, getContext().getString(R.string.jenis_satuan),getContext(),
                        flagBahasa, getContext().getString(R.string.eng_jenis_satuan))
                        && Utils.checkKodeReferensi(kodeDokumenIzin, getContext().getString(R.string.jenis_izin),getContext(),
                        flagBahasa, getContext().getString(R.string.eng_jenis_izin))
                        && Utils.checkKodeReferensi(kodeMataUang, getContext().getString(R.string.valuta_harga_satuan),getContext(),
                        flagBahasa, getContext().getString(R.string.eng_valuta_harga_barang_satuan))
                        && !kodeSatuanBarang.equals("") && !kodeMataUang.equals("") && !kodeDokumenIzin.equals("")
                        && Utils.isAngka(et2, getContext(), et2.getText().toString().trim())
                        && Utils.isAngka(et8, getContext(), NumberTextWacherForThousand.trimCommaOfString(et8.getText().toString().trim()))){
                    iniVerif =true;
                }
                break;
            case "2":
            case "5":
            case "6":
            case "7":
                Utils.checkEdittextFilled(et1, getContext());
                Utils.checkEdittextFilled(et2, getContext());
                Utils.checkEdittextFilled(et3, getContext());
                Utils.checkEdittextFilled(et4, getContext());
                Utils.checkEdittextFilled(actv_valuta, getContext());

                if (Utils.checkEdittextFilled(et1, getContext())
                        && Utils.checkEdittextFilled(et2, getContext())
                        && Utils.checkEdittextFilled(et3, getContext())
                        && Utils.checkEdittextFilled(et4, getContext())
                        && Utils.checkEdittextFilled(actv_valuta, getContext())
                        && Utils.checkKodeReferensi(kodeMataUang, getContext().getString(R.string.valuta_harga_satuan),getContext(),
                        flagBahasa, getContext().getString(R.string.eng_valuta_harga_barang_satuan))
                        && Utils.checkKodeReferensi(kodeSatuanBarang, getContext().getString(R.string.jenis_satuan),getContext(),
                        flagBahasa, getContext().getString(R.string.eng_jenis_satuan))
                        && !kodeMataUang.equals("") && !kodeSatuanBarang.equals("")
                        && Utils.isAngka(et2, getContext(), et2.getText().toString().trim())
                        && Utils.isAngka(et4, getContext(), NumberTextWacherForThousand.trimCommaOfString(et4.getText().toString().trim()))){
                    iniVerif =true;
                }
                break;
            case "3":
            case "4":
                // Money kinds check only the amount, currency and rupiah fields, because the
                // description is fixed text and there is no unit.
                Utils.checkEdittextFilled(et4, getContext());
                Utils.checkEdittextFilled(actv_valuta, getContext());
                Utils.checkEdittextFilled(et6, getContext());

                if (Utils.checkEdittextFilled(et4, getContext())
                        && Utils.checkEdittextFilled(actv_valuta, getContext())
                        && Utils.checkEdittextFilled(et6, getContext())
                        && Utils.checkKodeReferensi(kodeMataUang, getContext().getString(R.string.valuta_harga_satuan),getContext(),
                        flagBahasa, getContext().getString(R.string.eng_valuta_harga_barang_satuan))
                        && !kodeMataUang.equals("")){
                    iniVerif =true;
                }
                break;
        }


        return iniVerif;
    }

    /**
     * Creates myCalendar at the current time and a listener that writes the chosen date into it,
     * into sDate and into tv as yyyy-MM-dd. Locale.US keeps the digits ASCII. DatePicker's
     * zero-based month matches Calendar.MONTH, so it is set unchanged.
     */
    void datePicker(final TextView tv){
        myCalendar = Calendar.getInstance();
        date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                sDate = sdf.format(myCalendar.getTime());
                tv.setText(sDate);
            }

        };
    }

    /**
     * Loads every label for the chosen language, with "*" added to those marked as required. It
     * also sets the category spinner's array and the save button text, so spn_kategori and
     * btn_simpan must already be found.
     */
    private void getStringByFlagBahasa(boolean flagBahasa) {
        if (flagBahasa){
            ttlJudul = getContext().getString(R.string.eng_ttl_input_brg);
            ttlUraian = getContext().getString(R.string.eng_uraian_jenis_barang) + "*";
            ttlSatuan = getContext().getString(R.string.eng_jenis_satuan) + "*";
            ttlNilaiBarang = getContext().getString(R.string.eng_harga_barang_satuan_bc22) + "*";
            ttlValuta = getContext().getString(R.string.eng_valuta_harga_barang_satuan) + "*";
            ttlJumlah = getContext().getString(R.string.eng_jumlah) + "*";
            ttlJumlahUang = getContext().getString(R.string.eng_jumlah_uang) + "*";
            ttlKategoriKarantina = getContext().getString(R.string.eng_kategori_karantina) + "*";
            ttlJenisDokumen = getContext().getString(R.string.eng_jenis_izin) + "*";
            ttlNomorIjinKarantina = getContext().getString(R.string.eng_nomor_dokumen) + "*";
            ttlTanggalIjinKarantina = getContext().getString(R.string.eng_tanggal_dokumen) + "*";
            ttlNomorIjinBI = getContext().getString(R.string.eng_nomor_izin_bank_indonesia) + "*";
            ttlTanggalIjinBI = getContext().getString(R.string.eng_tanggal_izin_bank_indonesia) + "*";
            ttlUangInstrumenLain = getContext().getString(R.string.eng_uang_instrumen_lain);
            ttlJumlahDalamRupiah = getContext().getString(R.string.eng_jumlah_dalam_rupiah) + "*";
            ttlBagasiTdkBersamaan = getContext().getString(R.string.eng_tidak_dibawa_bersamaan) + "*";
            ttlUangKertasAsing = getContext().getString(R.string.eng_uang_kertas_asing);

            adapterSpinner = ArrayAdapter.createFromResource(getContext(), R.array.eng_kategori,R.layout.spinner_item);
            adapterSpinner.setDropDownViewResource(R.layout.spinner_item);
            spn_kategori.setAdapter(adapterSpinner);

            btn_simpan.setText(getContext().getString(R.string.eng_simpan));
        }
        else{
            ttlJudul = getContext().getString(R.string.ttl_input_brg);
            ttlUraian = getContext().getString(R.string.uraian) + "*";
            ttlSatuan = getContext().getString(R.string.satuan) + "*";
            ttlNilaiBarang = getContext().getString(R.string.harga_satuan) + "*";
            ttlValuta = getContext().getString(R.string.tv_valas) + "*";
            ttlJumlah = getContext().getString(R.string.jumlah);
            ttlJumlahUang = getContext().getString(R.string.jumlah_uang) + "*";
            ttlKategoriKarantina = getContext().getString(R.string.kategori_karantina) + "*";
            ttlNomorIjinKarantina = getContext().getString(R.string.nomor_dokumen) + "*";
            ttlJenisDokumen = getContext().getString(R.string.jenis_izin) + "*";
            ttlTanggalIjinKarantina = getContext().getString(R.string.tanggal_dokumen) + "*";
            ttlNomorIjinBI = getContext().getString(R.string.nomor_ijin_bi) + "*";
            ttlTanggalIjinBI = getContext().getString(R.string.tanggal_ijin_bi) + "*";
            ttlUangInstrumenLain = getContext().getString(R.string.uang_dan_instrumen_lain);
            ttlJumlahDalamRupiah = getContext().getString(R.string.jumlah_dalam_rupiah) + "*";
            ttlBagasiTdkBersamaan = getContext().getString(R.string.tidak_dibawa_bersamaan) + "*";
            ttlUangKertasAsing = getContext().getString(R.string.uang_kertas_asing);

            adapterSpinner = ArrayAdapter.createFromResource(getContext(), R.array.kategori,R.layout.spinner_item);
            adapterSpinner.setDropDownViewResource(R.layout.spinner_item);
            spn_kategori.setAdapter(adapterSpinner);

            btn_simpan.setText(getContext().getString(R.string.simpan));
        }
    }

    /**
     * Only while the session is not expired by isTokenExpired with limit 5, this attaches a cursor
     * adapter to actv. Its filter sends a GET to urlS plus the typed text with the CD header and a
     * Bearer token, then lists each result's param value. Otherwise it starts
     * AuthorizationActivity for a new token.
     */
    void autoCompleteTextViewHandler(AutoCompleteTextView actv, final String param, final String urlS, final String keyKode,
                                     final String idS){
        if (!Utils.isTokenExpired(bpOutboundDataManager.getSessionClock(), new Date(), 5)) {
            String[] from = new String[] {"name"};
            int[] to = new int[] { R.id.nama};
            final SimpleCursorAdapter autoCompleteAdapter = new SimpleCursorAdapter(dialog.getContext(),
                    R.layout.autocomplete_row, null, from, to, 0);
            // Column 1 is "name", so picking a row puts the name, not the row number, into the
            // text field.
            autoCompleteAdapter.setStringConversionColumn(1);
            autoCompleteAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                @Override
                public Cursor runQuery(CharSequence constraint) {
                    MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "name"});
                    // Replaced on every query so list positions line up with the rows of the
                    // cursor this query returns.
                    referensiList = new ArrayList<>();
                    try {
                        final URL url = new URL(urlS+constraint);
                        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                        urlConnection.setRequestMethod("GET");
                        urlConnection.setRequestProperty(getContext().getString(R.string.key_header_cd), valueHeaderCd);
                        urlConnection.setRequestProperty(getContext().getString(R.string.cd_header_authorization),
                                "Bearer " + bpOutboundDataManager.getAuthToken());
                        urlConnection.connect();
                        InputStream in = urlConnection.getInputStream();
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
                        // Only the first line of the response is read, so the JSON array must
                        // arrive on a single line.
                        String line = bufferedReader.readLine();

                        JSONArray jsonArray = new JSONArray(line);
                        for (int i =0; i<jsonArray.length(); i++){
                            ReusableModelForReference model = new ReusableModelForReference();
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            model.setUraian(jsonObject.optString(param));
                            model.setKode(jsonObject.optString(keyKode));
                            cursor.newRow().add(i).add(jsonObject.getString(param));
                            referensiList.add(model);
                        }
                    } catch (Exception e) {
                        // On any failure the cursor is returned with the rows added so far, which
                        // may be none.
                        e.printStackTrace();
                    }
                    return cursor;
                }
            });
            actv.setAdapter(autoCompleteAdapter);
            actv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // Maps the clicked position to its code, or "" when no list is held. idS then
                    // chooses the code field; "dokumen" and "izin" both set kodeDokumenIzin.
                    String searchedKode = "";
                    if (referensiList != null && referensiList.size() > 0){
                        searchedKode = referensiList.get(position).getKode();
                    }
                    switch (idS){
                        case "dokumen":
                            kodeDokumenIzin = searchedKode;
                            break;
                        case "satuan":
                            kodeSatuanBarang = searchedKode;
                            break;
                        case "valuta":
                            kodeMataUang = searchedKode;
                            break;
                        case "izin":
                            kodeDokumenIzin = searchedKode;
                            break;
                    }

                }
            });
        }else{
            Intent intent = new Intent(getContext(), AuthorizationActivity.class);
            startActivityForResult(intent, LAUNCH_SECOND_ACTIVITY);
        }
    }

    /**
     * Sets the key for the item text and the delete dialog strings. Only the English branch
     * changes ttl_subjek, so the Indonesian case keeps the layout's own text.
     */
    private void setBahasa(boolean flagBahasa) {
        if (flagBahasa){
            ttl_subjek.setText(getContext().getString(R.string.eng_subjek));
            paramUraian = "uraianEng";
            alertHapus = "Are you sure you want to delete this item ?";
            ya = "Yes";
            tidak = "Cancel";
        }else{
            paramUraian = "uraian";
            alertHapus = "Yakin untuk menghapus ?";
            ya = "Ya";
            tidak = "Batal";
        }
    }

    /**
     * Saves the list before checking, so the data manager holds the latest answers even when the
     * move is refused.
     */
    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        bpOutboundDataManager.saveListPernyataanDanBarang(pernyataanList);
        // The step advances only when checkPernyataan returns exactly 7; any other count shows a
        // toast and stays.
        if (checkPernyataan(pernyataanList) == 7){
            callback.goToNextStep();
        }else{
            Toast.makeText(getContext(), getContext().getString(R.string.toast_lengkapi_data), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Counts items answered "N", and items answered "Y" that hold at least one entry. Items with
     * an empty flag, or "Y" with no entries, are not counted. For example, flags N, N, Y(2
     * entries), Y(0 entries), N, N, N, N give 7.
     */
    private int checkPernyataan(List<BPPernyataanModel> list) {
        CHECKLIST = 0;
        for (int i = 0; i < list.size(); i++) {
            BPPernyataanModel pernyataan = list.get(i);
            if (!pernyataan.getFlag().equals("")){
                if (pernyataan.getFlag().equals("Y")){
                    if (pernyataan.getList() != null && pernyataan.getList().size() > 0){
                        CHECKLIST +=1;
                    }
                }else{
                    CHECKLIST +=1;
                }
            }
        }
        return CHECKLIST;
    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        // Going back needs no check and does not save the list.
        callback.goToPrevStep();
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {

    }

    /**
     * Returning null tells StepperLayout the step is valid. The real completeness check runs in
     * onNextClicked.
     */
    @Override
    public VerificationError verifyStep() {
        return null;
    }

    /**
     * Rejects any host that is not a BPOutboundDataManager, so every later use of
     * bpOutboundDataManager can assume it is set, starting with getBundle.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BPOutboundDataManager) {
            bpOutboundDataManager = (BPOutboundDataManager) context;
        } else {
            throw new IllegalStateException("Activity must implement BPOutboundDataManager interface");
        }
    }

    /**
     * When the data manager already holds a list, it replaces the one built from the arguments and
     * the adapter is rebuilt over it, so returning to this step shows the saved answers. The
     * header id is refreshed only when a header exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (bpOutboundDataManager.getListPernyataan() != null && bpOutboundDataManager.getListPernyataan().size() > 0){
            pernyataanList = bpOutboundDataManager.getListPernyataan();
            throwToAdapter(pernyataanList);
        }
        if (bpOutboundDataManager.getTdBpHeader() != null){
            idHeader = bpOutboundDataManager.getTdBpHeader().getId();
        }
    }

    /**
     * A successful authorization saves the new token and its clock. The clock becomes -1 ms when
     * the result has no "clock" extra. A cancel shows a toast and changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == LAUNCH_SECOND_ACTIVITY){
            if(resultCode == Activity.RESULT_OK){
                String result=data.getStringExtra("result");
                bpOutboundDataManager.saveAuthToken(result);
                Date date = new Date();
                date.setTime(data.getLongExtra("clock", -1));
                bpOutboundDataManager.saveSessionClock(date);
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(getContext(), getContext().getString(R.string.alert_authorization), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onError(@NonNull VerificationError error) {

    }

    /**
     * Nothing is refreshed on selection; the list is rebuilt in onResume instead.
     */
    @Override
    public void onSelected() {

    }
}
