/*
 * Collects one device's details in a form and hands them back to the calling screen as a
 * BPTdBpDetails result: brand, type, storage, RAM, colour, unit price, currency, one or two IMEIs,
 * an optional 15-character NPWP and the owner. The caller passes a header, family members, the
 * registrations already made and a date, plus an existing item and its list position when editing.
 * onCreate fills the owner spinner from the header and family names and the currency picker from a
 * bundled JSON asset, then fills the fields when an item was passed. Picker and spinner callbacks
 * store kodeMataUang and kodePemilik, which the save button copies into the result.
 * autoCompleteTextViewHandler gates a server-backed autocomplete on the age of the date in d, and
 * onActivityResult refreshes that date and the token after re-authorisation.
 */
package id.go.briratra.customer.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.adapter.ReusableModelForReferenceAdapter;
import id.go.briratra.customer.model.BPKeluargas;
import id.go.briratra.customer.model.BPTdBpDetails;
import id.go.briratra.customer.model.BPTdBpHeader;
import id.go.briratra.customer.model.MbcModelImage;
import id.go.briratra.customer.model.ReusableModelForReference;
import id.go.briratra.customer.utils.IMEITextWatcher;
import id.go.briratra.customer.utils.NumberTextWacherForThousand;
import id.go.briratra.customer.utils.Utils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CDInputDeviceIMEIActivity extends AppCompatActivity {
	/**
	 * Request code for AuthorizationActivity; onActivityResult only handles results that carry
	 * this code.
	 */
	private static final int LAUNCH_SECOND_ACTIVITY = 1;
	/**
	 * kodeMataUang and kodePemilik start empty and are only set by the currency picker, the owner
	 * spinner or setField. The save path reads them instead of the visible text, so an empty
	 * kodeMataUang fails validation even when the currency field shows text.
	 */
	String urlMerk, urlKapasitas, urlTipe, kodeMataUang = "", kodePemilik = "",
			src, flagRegistrasiImei = "", token, imeiKey, urlCurrency, urlValuta, valueHeaderCd;

	/**
	 * add selects between building a new detail and updating the one received in the "imei" extra;
	 * flagBahasa switches labels and toasts to English.
	 */
	boolean add, flagBahasa;
	TextView tvTipe, tvMerk, tvKapasitas, tvWarna, tvHarga, tvMataUang, tvPemilik, tvRegistrasi, tvNpwp;
	AutoCompleteTextView acTipe, acMerk, acKapasitas, acMataUang;
	EditText etImei1, etImei2, etMemory, etWarna, etHarga, etNpwp;
	Spinner spnPemilik, spnRegistrasi;
	BPTdBpDetails bpTdBpDetails;
	SearchView svSearch;
	List<ReusableModelForReference> valutaList;
	/**
	 * Replaced in onCreate by the "header" extra; only its name is used, as the first owner
	 * choice.
	 */
	BPTdBpHeader header = new BPTdBpHeader();
	List<BPKeluargas> keluargasList;
	Button btnSimpan, btnUpdate;
	/**
	 * Owner names shown in spnPemilik: the header's name at index 0, then each family member in
	 * intent order.
	 */
	List<String> list = new ArrayList<>();
	ArrayAdapter<String> adapterPemilik;
	/**
	 * Position of the edited item in the caller's list, echoed back unchanged so the caller knows
	 * which entry to replace.
	 */
	int pos;
	/**
	 * Registrations already made, used to count how many devices each owner name holds.
	 */
	List<BPTdBpDetails> listRegistrasiImei;
	/**
	 * Time the token was issued; compared with the current time to decide whether the autocomplete
	 * may call the server.
	 */
	Date d = new Date();
	JSONArray valutaArray;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cd_activity_input_device_imei);

		// Resizing the window when the keyboard opens keeps lower fields such as the save button
		// reachable.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		initToolbar("Input Detail Device");

		SharedPreferences mSharedPreference = this.getApplicationContext().getSharedPreferences("CeisaPegawaiPref", 0);
		src = mSharedPreference.getString("accToken", null);

		try {
			// Each endpoint is a configured base URL plus a string resource path; if lookup
			// throws, the exception is only printed and the field stays null.
			urlMerk = MbcModelImage.getImageUrl("url_imei")+getString(R.string.get_merk);
			urlKapasitas = MbcModelImage.getImageUrl("url_imei")+getString(R.string.get_kapasitas);
			urlTipe = MbcModelImage.getImageUrl("url_imei")+getString(R.string.get_tipe);
			urlCurrency = MbcModelImage.getImageUrl("url_service")+getString(R.string.url_kurs);
			imeiKey = MbcModelImage.getImageUrl("imei_api_key");

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		tvTipe = findViewById(R.id.tv_tipe);
		tvMerk = findViewById(R.id.tv_merk);
		tvKapasitas = findViewById(R.id.tv_storage);
		tvWarna = findViewById(R.id.tv_warna);
		tvHarga = findViewById(R.id.tv_harga);
		tvMataUang = findViewById(R.id.tv_matauang);
		tvPemilik = findViewById(R.id.tv_pemilik);
		tvRegistrasi = findViewById(R.id.tv_registrasi);
		tvNpwp = findViewById(R.id.tv_npwp);

		acMerk = findViewById(R.id.ac_merk);
		acTipe = findViewById(R.id.ac_tipe);
		acKapasitas = findViewById(R.id.ac_storage);
		etMemory = findViewById(R.id.et_ram);
		etWarna = findViewById(R.id.et_warna);
		etHarga = findViewById(R.id.et_harga);
		etImei1 = findViewById(R.id.et_imei1);
		etImei2 = findViewById(R.id.et_imei2);
		etNpwp = findViewById(R.id.et_npwp);

		btnSimpan = findViewById(R.id.btn_simpan);
		btnUpdate = findViewById(R.id.btn_update);

		spnPemilik = findViewById(R.id.spn_pemilik);
		acMataUang = findViewById(R.id.ac_matauang);
		spnRegistrasi = findViewById(R.id.spn_registrasi);


		// Merk, type and storage use the thousand-separator watcher with an empty mode, while
		// price uses "nominal"; the IMEI watcher also receives the brand and type fields so it can
		// act on them.
		acMerk.addTextChangedListener(new NumberTextWacherForThousand(acMerk, ""));
		acTipe.addTextChangedListener(new NumberTextWacherForThousand(acTipe, ""));
		acKapasitas.addTextChangedListener(new NumberTextWacherForThousand(acKapasitas, ""));
		etHarga.addTextChangedListener(new NumberTextWacherForThousand(etHarga, "nominal"));
		etImei1.addTextChangedListener(new IMEITextWatcher(etImei1, acMerk, acTipe, this));

		try {
			urlValuta = MbcModelImage.getImageUrl("cd_url_ref")+"valuta/multi-param?namaValuta=";
			valueHeaderCd = MbcModelImage.getImageUrl("value_header_cd");

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Loading the currency list here binds the picker before any intent data is read, so it
		// works in both add and edit mode.
		loadList();

		//RECEIVE DATA

		keluargasList = getIntent().getSerializableExtra("keluarga") != null ? (List<BPKeluargas>) getIntent().getSerializableExtra("keluarga") : new ArrayList<>();
		// Each extra falls back to an empty value, so createList and checkKuotaPerOrang can run
		// without null checks when the caller omits it.
		header = getIntent().getSerializableExtra("header") != null ? (BPTdBpHeader) getIntent().getSerializableExtra("header") : new BPTdBpHeader();
		add = getIntent().getBooleanExtra("add", false);
		bpTdBpDetails = getIntent().getSerializableExtra("imei") != null ? (BPTdBpDetails) getIntent().getSerializableExtra("imei") : null;
		pos = getIntent().getIntExtra("pos", 0);
		flagBahasa = getIntent().getBooleanExtra("flagBahasa", false);
		listRegistrasiImei = getIntent().getSerializableExtra("listRegistrasiImei") != null ? (List<BPTdBpDetails>) getIntent().getSerializableExtra("listRegistrasiImei") : new ArrayList<>();
		// A missing "date" extra gives -1, one millisecond before the epoch, so the token looks
		// long expired to the autocomplete check.
		d.setTime(getIntent().getLongExtra("date", -1));
		token = getIntent().getStringExtra("token") != null ? getIntent().getStringExtra("token") : "";

		setBahasa(flagBahasa);

		// Must run before setField, because setField looks up the owner's position in
		// adapterPemilik, which createList creates.
		createList(keluargasList);

		spnPemilik.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// An owner who already holds two registrations is refused here. kodePemilik keeps
				// its previous value, so the rejected name is never saved through this path.
				if (!checkKuotaPerOrang(listRegistrasiImei, list, spnPemilik.getSelectedItem().toString()))
					return;
				kodePemilik = spnPemilik.getSelectedItem().toString();
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		spnRegistrasi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// A non-null detail means edit mode; the fields are pre-filled so the user changes only
		// what differs.
		if (bpTdBpDetails != null) {
			setField(bpTdBpDetails);
		}

		btnSimpan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// All required-field, IMEI, currency and NPWP checks must pass before anything is
				// built or returned.
				if (!checkFieldDialog()){
					Toast.makeText(getApplicationContext(), getString(R.string.toast_lengkapi_data), Toast.LENGTH_SHORT).show();
					return;
				}

				if (add) {
					// The quota is checked again at save time because the spinner may still show a
					// rejected owner while kodePemilik holds an earlier one.
					if (!checkKuotaPerOrang(listRegistrasiImei, list, spnPemilik.getSelectedItem().toString())) {
						return;
					}
					bpTdBpDetails = new BPTdBpDetails();
					bpTdBpDetails.setMerk(acMerk.getText().toString().trim());
					bpTdBpDetails.setTipe(acTipe.getText().toString().trim());
					bpTdBpDetails.setKapasitas(acKapasitas.getText().toString().trim());
					bpTdBpDetails.setRam(etMemory.getText().toString().trim());
					bpTdBpDetails.setWarna(etWarna.getText().toString().trim());
					bpTdBpDetails.setHargaSatuan(NumberTextWacherForThousand.trimCommaOfString(etHarga.getText().toString().trim()));
					bpTdBpDetails.setImei1(etImei1.getText().toString().trim());
					bpTdBpDetails.setImei2(etImei2.getText().toString().trim());
					bpTdBpDetails.setKodeMataUang(kodeMataUang);
					bpTdBpDetails.setmNamaMataUang(acMataUang.getText().toString().trim());
					bpTdBpDetails.setNpwp(etNpwp.getText().toString().trim());
					bpTdBpDetails.setNamaTercantum(kodePemilik);
					// Fixed values for every new item: registration flag "Y", quantity 1, category
					// "9", unit "PCE", and a total equal to the unit price because the quantity is
					// one.
					bpTdBpDetails.setFlagRegistrasiImei("Y");
					bpTdBpDetails.setJumlahSatuan("1");
					bpTdBpDetails.setKodeKategoriBarang("9");
					bpTdBpDetails.setKodeSatuanBarang("PCE");
					bpTdBpDetails.setJumlahHarga(bpTdBpDetails.getHargaSatuan());

					Intent intent = new Intent();
					intent.putExtra("result", bpTdBpDetails);
					setResult(Activity.RESULT_OK, intent);

					finish();
				} else {
					//edit

					bpTdBpDetails.setMerk(acMerk.getText().toString().trim());
					bpTdBpDetails.setTipe(acTipe.getText().toString().trim());
					bpTdBpDetails.setKapasitas(acKapasitas.getText().toString().trim());
					bpTdBpDetails.setRam(etMemory.getText().toString().trim());
					bpTdBpDetails.setWarna(etWarna.getText().toString().trim());
					bpTdBpDetails.setHargaSatuan(NumberTextWacherForThousand.trimCommaOfString(etHarga.getText().toString().trim()));
					bpTdBpDetails.setImei1(etImei1.getText().toString().trim());
					bpTdBpDetails.setImei2(etImei2.getText().toString().trim());
					bpTdBpDetails.setKodeMataUang(kodeMataUang);
					bpTdBpDetails.setmNamaMataUang(acMataUang.getText().toString().trim());
					bpTdBpDetails.setNpwp(etNpwp.getText().toString().trim());
					bpTdBpDetails.setNamaTercantum(kodePemilik);

					bpTdBpDetails.setKodeKategoriBarang("9");
					bpTdBpDetails.setKodeSatuanBarang("PCE");
					bpTdBpDetails.setFlagRegistrasiImei("Y");
					bpTdBpDetails.setJumlahHarga(bpTdBpDetails.getHargaSatuan());

					Intent intent = new Intent();
					intent.putExtra("result", bpTdBpDetails);
					// The position goes back with the result so the caller can replace the
					// matching entry instead of appending a new one.
					intent.putExtra("pos", pos);
					setResult(Activity.RESULT_OK, intent);

					finish();
				}
			}
		});
	}

	/**
	 * Turns an AutoCompleteTextView into a tap-to-open picker. Disabling focus stops typing, and
	 * each tap builds a new dialog with a searchable list of listData.
	 */
	void searchableSpinner(AutoCompleteTextView tvSpinner, String judul, List<ReusableModelForReference> listData) {

		tvSpinner.setFocusable(false);
		tvSpinner.setClickable(true);
		tvSpinner.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Dialog dialogSpinner = new Dialog(CDInputDeviceIMEIActivity.this);
				dialogSpinner.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialogSpinner.setContentView(R.layout.cd_popup_searchable_spinner);
				dialogSpinner.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				dialogSpinner.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
				dialogSpinner.setCancelable(false);

				TextView tvTitle = dialogSpinner.findViewById(R.id.tv_title);
				// The title is the prefix "Pilih" plus judul, and the item-click switch below
				// compares the same judul string, so both must match the caller's text exactly.
				tvTitle.setText("Pilih " + judul);

				svSearch = dialogSpinner.findViewById(R.id.sv_search);

				RecyclerView rvData = dialogSpinner.findViewById(R.id.rv_data);
				ReusableModelForReferenceAdapter adapter = new ReusableModelForReferenceAdapter(CDInputDeviceIMEIActivity.this, listData);

				LinearLayoutManager layoutManager = new LinearLayoutManager(CDInputDeviceIMEIActivity.this);
				layoutManager.setOrientation(RecyclerView.VERTICAL);
				rvData.setLayoutManager(layoutManager);
				rvData.setHasFixedSize(true);
				rvData.setAdapter(adapter);

				adapter.setOnReferenceClickListener(new ReusableModelForReferenceAdapter.onReferenceClickListener() {
					@Override
					public void onItemClick(View v, ReusableModelForReference modelReference, int position) {
						switch (judul) {
							case "Mata Uang (Currency)":
								// Only the currency title stores a code; any other judul just
								// closes the dialog without recording a choice.
								ReusableModelForReference modelValuta = listData.get(position);
								kodeMataUang = modelValuta.getKode();
								tvSpinner.setText(modelValuta.getUraian());
								break;
						}

						dialogSpinner.dismiss();
						rvData.setAdapter(null);
						rvData.setLayoutManager(null);
						// Clearing listData empties the shared list, so loadList runs next to
						// rebuild the list and bind a new click listener before the picker opens
						// again.
						listData.clear();



						loadList();
					}
				});


				Button btnPilih = dialogSpinner.findViewById(R.id.btn_pilih);
				btnPilih.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						// The choose button only closes the dialog; it does not read a selection,
						// so the currency code changes only when a row is tapped.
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
						// Every keystroke re-filters the adapter; returning false leaves the
						// SearchView to its default handling.
						adapter.filter(s);
						return false;
					}
				});

				svSearch.setIconifiedByDefault(false);
				svSearch.requestFocus();
				// Opening with the current text as the query shows the previous choice already
				// filtered; an empty field shows the hint instead.
				if(!tvSpinner.getText().toString().equals("")){
					svSearch.setQuery(tvSpinner.getText().toString(),false);
				} else {
					svSearch.setQueryHint("Cari");
				}
				dialogSpinner.show();
			}
		});
	}

	/**
	 * Reads the bundled currency asset and maps each entry to kode = kodeValuta and uraian =
	 * "kodeValuta - namaValuta", for example kodeValuta "ABC" with namaValuta "Name" gives "ABC -
	 * Name". If parsing throws, valutaArray keeps its previous value. It then rebinds the picker,
	 * which is why it also runs after each selection and after re-authorisation.
	 */
	private void loadList() {
		try {
			valutaArray = new JSONArray(Utils.loadJSONFromAsset("jsons/valuta25.json", this));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		valutaList = new ArrayList<>();

		for (int i = 0; i < valutaArray.length(); i++) {
			JSONObject jsonObject = valutaArray.optJSONObject(i);
			ReusableModelForReference model = new ReusableModelForReference();

			model.setKode(jsonObject.optString("kodeValuta"));
			model.setUraian(jsonObject.optString("kodeValuta") + " - " + jsonObject.optString("namaValuta"));

			valutaList.add(model);
		}
		searchableSpinner(acMataUang, "Mata Uang (Currency)", valutaList);
	}

	/**
	 * Counts existing registrations whose owner name equals spn and allows the owner only while
	 * that count is below two. For example, two earlier entries for the same name give sama = 2,
	 * so check is false and a toast is shown. The English toast names the owner and the Indonesian
	 * one does not.
	 */
	private boolean checkKuotaPerOrang(List<BPTdBpDetails> listRegistrasiImei, List<String> list, String spn) {
		int sama = 0;
		if (listRegistrasiImei.size() > 0) {
			for (BPTdBpDetails details : listRegistrasiImei) {
				if (details.getNamaTercantum().equals(spn)) {
					sama++;
				}
			}
		}

		boolean check = sama < 2;
		if (!check) {
			if (flagBahasa) {
				Toast.makeText(this, spn + " " + getString(R.string.eng_maksimal_item), Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this, getString(R.string.maksimal_item), Toast.LENGTH_SHORT).show();
			}
		}
		return check;
	}

	/**
	 * Copies a stored detail into the form. The price is shown in thousand-separated form and is
	 * stripped back to a plain number on save.
	 */
	private void setField(BPTdBpDetails bpTdBpDetails) {
		acMerk.setText(bpTdBpDetails.getMerk());
		acTipe.setText(bpTdBpDetails.getTipe());
		acKapasitas .setText(bpTdBpDetails.getKapasitas());
		etMemory.setText(bpTdBpDetails.getRam());
		etWarna.setText(bpTdBpDetails.getWarna());
		etHarga.setText(NumberTextWacherForThousand.getDecimalFormattedString(bpTdBpDetails.getHargaSatuan()));
		etImei1.setText(bpTdBpDetails.getImei1());
		etImei2.setText(bpTdBpDetails.getImei2());
		kodeMataUang = bpTdBpDetails.getKodeMataUang();
		acMataUang.setText(bpTdBpDetails.getmNamaMataUang());
		etNpwp.setText(bpTdBpDetails.getNpwp());

		// kodePemilik is set directly because the spinner listener fires later and may reject the
		// owner through the quota check.
		kodePemilik = bpTdBpDetails.getNamaTercantum();
		spnPemilik.setSelection(adapterPemilik.getPosition(bpTdBpDetails.getNamaTercantum()));
		// Index 0 of the registration spinner stands for "Y" and every other flag value maps to
		// index 1.
		if (bpTdBpDetails.getFlagRegistrasiImei().equals("Y")) {
			spnRegistrasi.setSelection(0);
		} else {
			spnRegistrasi.setSelection(1);
		}
	}

	/**
	 * Builds the owner list with the header's name first and the family names after it. The
	 * adapter is created once, after the last family member or at once when there are none, so
	 * spnPemilik always shows at least the header's name.
	 */
	private void createList(List<BPKeluargas> keluargasList) {

		list.add(header.getNama());
		if (keluargasList.size() != 0) {

			for (int i = 0; i < keluargasList.size(); i++) {
				list.add(keluargasList.get(i).getNama());
				if (i + 1 == keluargasList.size()) {
					displaySpinnerPemilik(list);
				}
			}
		} else {
			displaySpinnerPemilik(list);
		}
	}

	/**
	 * Only enabled while the token is fresh, as decided by Utils.isTokenExpired with d, the
	 * current time and 5. Otherwise it opens AuthorizationActivity, whose result comes back
	 * through onActivityResult.
	 */
	void autoCompleteTextViewHandler(AutoCompleteTextView textView, final String param, final String urlS, final String keyKode, final String idS) {

		boolean isexpired = Utils.isTokenExpired(d, new Date(), 5);

		if (!isexpired) {
			String[] from = new String[]{"name"};
			int[] to = new int[]{R.id.nama};

			SimpleCursorAdapter adapter2 = new SimpleCursorAdapter(this, R.layout.autocomplete_row, null, from, to, 0);
			// Column 1 is "name", so choosing a suggestion puts its name, not its code, into the
			// text field.
			adapter2.setStringConversionColumn(1);


			adapter2.setFilterQueryProvider(new FilterQueryProvider() {
				@Override
				public Cursor runQuery(CharSequence constraint) {
					String[] columnNames = {"_id", "name", "kode"};
					MatrixCursor cursor2 = new MatrixCursor(columnNames);
					HttpURLConnection connection = null;
					BufferedReader bufferedReader = null;

					try {
						String urlItem = urlS + URLEncoder.encode(String.valueOf(constraint), "UTF-8");


						URL url = new URL(urlItem);
						connection = (HttpURLConnection) url.openConnection();
						connection.setRequestMethod("GET");

						connection.setRequestProperty(getString(R.string.key_header_cd), valueHeaderCd);
						connection.connect();

						InputStream inputStream = connection.getInputStream();
						bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
						// Only the first line of the response is read, so the JSON array has to
						// arrive on a single line.
						String getline = bufferedReader.readLine();


						JSONArray jsonArrayJawaban = new JSONArray(getline);

						for (int i = 0; i < jsonArrayJawaban.length(); i++) {
							ReusableModelForReference model = new ReusableModelForReference();

							JSONObject jsonObject3 = jsonArrayJawaban.getJSONObject(i);

							model.setUraian(jsonObject3.optString(param));
							model.setKode(jsonObject3.optString(keyKode));

							// getString throws when param is missing. The catch then ends the loop
							// and returns the rows built so far, so a failed or partial reply
							// gives fewer suggestions instead of an error.
							cursor2.newRow().add(Integer.valueOf(i)).add(jsonObject3.getString(param)).add(model.getKode());


						}

					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						// Runs on success and on failure, so the reader and connection are handed
						// to Utils.closeLookup either way.
						Utils.closeLookup(bufferedReader, connection);
					}
					return cursor2;
				}
			});
			textView.setAdapter(adapter2);

			textView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					String kode = "";
					// The clicked cursor row carries its own code, so a newer query cannot change it.
					Cursor row = (Cursor) adapter2.getItem(position);
					if (row != null) {
						// Column 2 holds the code; for idS "valuta" it becomes kodeMataUang, and
						// other idS values ignore the selection.
						kode = row.getString(2);
					}
					switch (idS) {
						case "valuta":
							kodeMataUang = kode;
							break;
					}
				}
			});
		} else {
			Intent intent = new Intent(this, AuthorizationActivity.class);
			startActivityForResult(intent, LAUNCH_SECOND_ACTIVITY);
		}

	}


	private void displaySpinnerPemilik(List<String> list) {
		adapterPemilik = new ArrayAdapter<>(this, R.layout.spinner_item, list);
		adapterPemilik.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnPemilik.setAdapter(adapterPemilik);

	}

	/**
	 * Checks an IMEI of at least 15 characters against its check digit, marks the field with an
	 * error border on failure and shows a toast. Longer input leaves more than one digit in
	 * substring(14), which can never equal a single check digit, so it fails.
	 */
	public boolean cekImei (String imei, EditText et) {
		boolean b;
		if (imei.length() < 15) {
			b = false;
			et.setBackgroundResource(R.drawable.error_border);
			Toast.makeText(this, getString(R.string.toast_digit_imei) + imei, Toast.LENGTH_SHORT).show();

		} else {
			int lastDigit = Integer.valueOf(imei.substring(14));
			if (getCheckDigit(imei.substring(0, 14)) == lastDigit) {
				b = true;
			} else {
				Toast.makeText(this, imei + "\n" + getString(R.string.toast_imei_invalid), Toast.LENGTH_SHORT).show();
				b = false;
				et.setBackgroundResource(R.drawable.error_border);
			}
		}
		return b;
	}

	/**
	 * Luhn-style check digit over the first 14 digits: digits at odd indexes are doubled and
	 * reduced to their digit sum, all digits are added, and the total times 9, modulo 10, is the
	 * check digit. For "00000000000005", index 13 gives 5 doubled to 10, whose digit sum is 1; the
	 * total 1 times 9 is 9, so the check digit is 9.
	 */
	public static int getCheckDigit (String s) {
		int checkSum = 0;
		int value;

		for (int i = 13; i >= 0; i--)	{
			value = Integer.valueOf(s.substring(i, i+1));

			if (i % 2 != 0) {	// digits at odd indexes are doubled
				value = 2 * value;
				value = sumOfDigits(value);
			}
			checkSum = checkSum + value;
		}

		checkSum = 9 * checkSum;
		return (checkSum % 10);
	}

	/**
	 * Adds decimal digits, for example 14 gives 1 + 4 = 5; zero or negative input returns 0.
	 */
	public static int sumOfDigits (int i) {
		int a;
		int sum = 0;

		while (i > 0) {
			a = i % 10;
			sum = sum + a;
			i = i/10;
		}
		return sum;
	}

	private boolean checkFieldDialog() {
		// Resetting the IMEI borders first removes error marks left by an earlier failed save.
		etImei1.setBackgroundResource(R.drawable.edittext);
		etImei2.setBackgroundResource(R.drawable.edittext);
		// Each check is called once on its own so every one of them runs, even when an earlier one
		// fails. The && chain below stops at the first false, so without these calls only the
		// first failing field would be checked.
		Utils.checkAutocompleteFilled(acMerk, getApplicationContext());
		Utils.checkAutocompleteFilled(acTipe, getApplicationContext());
		Utils.checkEdittextFilled(etImei1, getApplicationContext());
		Utils.checkEdittextFilled(etHarga, getApplicationContext());
		Utils.checkAutocompleteFilled(acMataUang, getApplicationContext());
		return Utils.checkAutocompleteFilled(acMerk, getApplicationContext()) &&
				Utils.checkAutocompleteFilled(acTipe, getApplicationContext()) &&
				Utils.checkEdittextFilled(etImei1, getApplicationContext()) &&
				Utils.checkEdittextFilled(etHarga, getApplicationContext()) &&
				Utils.checkAutocompleteFilled(acMataUang, getApplicationContext()) &&
				cekImei(etImei1.getText().toString().trim(), etImei1) &&
				Utils.checkKodeReferensi(kodeMataUang, getString(R.string.valuta_harga_satuan), this, flagBahasa, getString(R.string.eng_valuta_harga_barang_satuan)) &&
				!kodeMataUang.equals("") &&
				checkNPWP(etNpwp) &&
				(etImei2.getText().toString().trim().equals("") || cekImei(etImei2.getText().toString().trim(), etImei2));
	}

	/**
	 * An empty NPWP passes. Any other length than exactly 15 characters, for example 14 or 16,
	 * shows a bilingual toast and fails.
	 */
	private boolean checkNPWP(EditText etNpwp) {

		boolean check;

		if (!TextUtils.isEmpty(etNpwp.getText().toString())) {

			if (etNpwp.getText().toString().length() < 15 || etNpwp.getText().toString().length() > 15) {
				Toast.makeText(this, "Inputkan 15 digit nomor NPWP\n" +
						"(Input 15 digits of NPWP)", Toast.LENGTH_SHORT).show();
				return false;
			}
			check = true;
		} else {
			check = true;
		}

		return check;
	}

	/**
	 * Only the English case sets text, so the Indonesian labels from the layout stay when
	 * flagBahasa is false. A trailing " *" marks the required fields.
	 */
	private void setBahasa(boolean flagBahasa) {
		if (flagBahasa) {
			tvTipe.setText(getResources().getString(R.string.eng_tipe)+" *");
			tvMerk.setText(getResources().getString(R.string.eng_merk_imei)+" *");
			tvKapasitas.setText(getResources().getString(R.string.eng_storage));
			tvWarna.setText(getResources().getString(R.string.eng_warna));
			tvHarga.setText(getResources().getString(R.string.eng_harga_barang_satuan_bc22)+" *");
			tvMataUang.setText(getResources().getString(R.string.eng_mata_uang) +" *");
			tvPemilik.setText(getResources().getString(R.string.eng_pemilik)+" *");
			tvRegistrasi.setText(getResources().getString(R.string.eng_registrasi)+" *");
			tvNpwp.setText(getResources().getString(R.string.eng_npwp));
			btnSimpan.setText(getResources().getString(R.string.eng_simpan));
		}
	}

	/**
	 * Enables the up arrow, which onOptionsItemSelected turns into a back press.
	 */
	private void initToolbar(String title) {
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		toolbar.setTitleTextAppearance(this, R.font.poppins);

		ActionBar supportActionBar = getSupportActionBar();
		if (supportActionBar != null) {
			supportActionBar.setDisplayHomeAsUpEnabled(true);
			supportActionBar.setHomeButtonEnabled(true);
			supportActionBar.setTitle(title);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Applied after the back press so leaving this screen plays the custom slide animations.
		overridePendingTransition(R.anim.open_main, R.anim.close_next);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// The toolbar up arrow goes through onBackPressed so it uses the same transition.
			onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == LAUNCH_SECOND_ACTIVITY) {
			if (resultCode == Activity.RESULT_OK) {
				// A successful re-authorisation stores the new token and its issue time, so the
				// next token-age check passes.
				token = data.getStringExtra("result");
				d.setTime(data.getLongExtra("clock", -1));

				//refresh page
				loadList();
			}
			// Cancelling authorisation closes this screen without returning a result.
			if (resultCode == Activity.RESULT_CANCELED) {
				Toast.makeText(this, getString(R.string.alert_authorization), Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}
}
