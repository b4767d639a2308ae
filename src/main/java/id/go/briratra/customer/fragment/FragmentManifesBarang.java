/*
 * A fragment whose form takes a voyage number, an office code, a bill number and a date, and posts
 * them to a manifest service to show the details of one shipment. onCreateView builds the service
 * URL, binds the views, and attaches the date picker and the search button listeners. A click
 * copies the stored token and the form values into the public fields. requestSearch then shows the
 * loader and queues a Volley POST whose getParams reads those fields. The response fills the
 * result text views from the first record of the reply and switches loaderBox and hasilBox.
 */
package id.go.briratra.customer.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;

import id.go.briratra.customer.R;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.model.MbcModelImage;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentManifesBarang extends Fragment {
    View view;
    TextView hBc11, hVoy, hTiba, hKapal, hPos, hMbl, hHbl, hMark, hPengirim, hAddrPengirim, hAddrPemilik,
            hNofif, hAddrNotif, hPemilik, hPengangkut, hPelabuhan;
    Button searchButton;
    LinearLayout loaderBox, hasilBox;
    EditText etVoy, etBl, etKppbc;
    TextView textDate;
    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener date;
    /**
     * These fields carry state from the click handler to getParams: each click overwrites them,
     * and Volley reads them when it builds the POST body, so a request always sends the values of
     * the latest click.
     */
    public String src, noVoy, noBl, kdKantor, tglBl, urlManifes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.manifes_fragment_barang, container, false);

        try {
            // The endpoint is the url_service base from MbcModelImage followed by the url_manifes
            // string resource; if the lookup throws, the exception is only printed and urlManifes
            // keeps its previous value.
            urlManifes = MbcModelImage.getImageUrl("url_service") + getResources().getString(R.string.url_manifes);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        textDate = (TextView) view.findViewById(R.id.et_input_tglhbl);
        etVoy = (EditText) view.findViewById(R.id.et_input_voy);
        etKppbc = (EditText) view.findViewById(R.id.et_input_kppbc);
        etBl = (EditText) view.findViewById(R.id.et_input_hbl);

        hVoy = (TextView) view.findViewById(R.id.hasil_manifes_voy);
        hTiba = (TextView) view.findViewById(R.id.hasil_manifes_tiba);
        hKapal = (TextView) view.findViewById(R.id.hasil_manifes_kapal);
        hBc11 = (TextView) view.findViewById(R.id.hasil_manifes_bc11);
        hPos = (TextView) view.findViewById(R.id.hasil_manifes_pos);
        hMbl = (TextView) view.findViewById(R.id.hasil_manifes_mbl);
        hHbl = (TextView) view.findViewById(R.id.hasil_manifes_hbl);
        hMark = (TextView) view.findViewById(R.id.hasil_manifes_mark);
        hPengirim = (TextView) view.findViewById(R.id.hasil_manifes_pengirim);
        hAddrPengirim = (TextView) view.findViewById(R.id.hasil_manifes_pengirim_alamat);
        hPemilik = (TextView) view.findViewById(R.id.hasil_manifes_pemilik);
        hAddrPemilik = (TextView) view.findViewById(R.id.hasil_manifes_pemilik_alamat);
        hNofif = (TextView) view.findViewById(R.id.hasil_manifes_notif);
        hAddrNotif = (TextView) view.findViewById(R.id.hasil_manifes_notif_alamat);
        hPengangkut = (TextView) view.findViewById(R.id.hasil_manifes_pengangkut);
        hPelabuhan = (TextView) view.findViewById(R.id.hasil_manifes_pelabuhan);
        loaderBox = (LinearLayout) view.findViewById(R.id.loader_box);
        hasilBox = (LinearLayout) view.findViewById(R.id.hasil_box);
        searchButton = (Button) view.findViewById(R.id.btn_cari);

        // Both helpers attach listeners to textDate and searchButton, so they must run after those
        // views are bound above.
        datePicker();
        btnSearchButtonListener();

        return view;
    }

    // kirim data pencarian ke server
    private void btnSearchButtonListener() {
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The token is re-read from private preferences on every click, so a value saved
                // after the fragment was created is still used; a missing key yields null.
                SharedPreferences readcongigdata = getActivity().getApplicationContext().getSharedPreferences("CeisaPegawaiPref", Context.MODE_PRIVATE);
                src = readcongigdata.getString("accToken", null);

                noVoy = etVoy.getText().toString();
                kdKantor = etKppbc.getText().toString();
                noBl = etBl.getText().toString();
                // The date is whatever text textDate shows, normally the string written by
                // onDateSet in the format_tgl pattern.
                tglBl = textDate.getText().toString();

                requestSearch();
            }
        });
    }

    // date picker
    void datePicker() {
        // myCalendar starts at the current time and then keeps the last picked date, so the dialog
        // reopens on that date.
        myCalendar = Calendar.getInstance();

        date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                // DatePicker passes a zero-based month, which matches Calendar.MONTH, so it is
                // stored unchanged; for example March arrives as 2.
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = getString(R.string.format_tgl);
                // Locale.US keeps digits and month names the same on every device, whatever its
                // language setting.
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                textDate.setText(sdf.format(myCalendar.getTime()));
            }
        };

        textDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The dialog opens on myCalendar's fields: today on the first tap, afterwards the
                // last chosen date.
                new DatePickerDialog(getContext(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    // proses tarik data dari server
    private void requestSearch() {
        // Shows the loader and hides any earlier result before the request is queued.
        prosesRequest();

        StringRequest postRequest = new StringRequest(Request.Method.POST, urlManifes,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        // The reply can arrive after the fragment has been detached; with no
                        // activity the method returns before touching any view.
                        if (getActivity() == null) {
                            return;
                        }
                        try {
                            JSONObject jObj = new JSONObject(response);
                            // Android's JSONObject.getString coerces values to text, so both a
                            // boolean true and the string "true" count as success.
                            if (jObj.getString("success").equals("true")) {
                                // The detail array is held as a string and parsed a second time;
                                // only element 0 is shown, and an empty array throws into the
                                // JSONException catch.
                                JSONArray respondData = new JSONArray(jObj.getString("detail"));
                                JSONObject dataDetail = respondData.getJSONObject(0);

                                hVoy.setText(dataDetail.getString("noVoyage"));
                                // Number and date are joined with " / ", for example noBc11
                                // "012149" and tglBc11 "19-03-2019" give "012149 / 19-03-2019".
                                hBc11.setText(dataDetail.getString("noBc11") + " / " +
                                        dataDetail.getString("tglBc11"));
                                hTiba.setText(dataDetail.getString("tglTiba"));
                                hKapal.setText(dataDetail.getString("namaSaranaPengangkut"));
                                hPos.setText(dataDetail.getString("noPos"));

                                // nobl terkadang di json nya null
                                try {
                                    // If either key fails, hMbl keeps its previous text and the
                                    // remaining fields are still filled.
                                    hMbl.setText(dataDetail.getString("noBl") + " / " +
                                            dataDetail.getString("tglBl"));
                                } catch (Exception e) {
                                }

                                hHbl.setText(dataDetail.getString("noHostBl") + " / " +
                                        dataDetail.getString("tglHostBl"));
                                hMark.setText(dataDetail.getString("uraianBarang"));

                                hPengirim.setText(dataDetail.getString("namaPengirim"));
                                hAddrPengirim.setText(dataDetail.getString("alamatPengirim"));
                                hPemilik.setText(dataDetail.getString("namaPemilik"));
                                hAddrPemilik.setText(dataDetail.getString("alamatPemilik"));
                                hNofif.setText(dataDetail.getString("namaPenerima"));
                                hAddrNotif.setText(dataDetail.getString("alamatPenerima"));
                                hPengangkut.setText(dataDetail.getString("perusahaanPengangkut"));
                                // Each of the three port ids goes on its own labelled line, and a
                                // trailing newline follows the last one.
                                hPelabuhan.setText("Asal : " + dataDetail.getString("idPelabuhanAsal") +
                                        "\n" + "Muat : " + dataDetail.getString("idPelabuhanMuat") + "\n" +
                                        "Bongkar : " + dataDetail.getString("idPelabuhanBongkar") + "\n");

                                // The result box is shown only after every field has been set; a
                                // missing key above jumps to the catch, leaving some views updated
                                // but hasilBox hidden.
                                loaderBox.setVisibility(View.GONE);
                                hasilBox.setVisibility(View.VISIBLE);
                            } else {
                                // A non-success reply hides both boxes and then shows the
                                // not-found message as a short toast.
                                errorRequest();
                                String msg = getResources().getString(R.string.data_tidak_ditemukan);
                                showSnackbar(msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getActivity().getApplicationContext(),
                                    "Error Response : " + e.getMessage(), Toast.LENGTH_LONG)
                                    .show();
                            errorRequest();
                        }
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors and timeouts, after the retries run out, only get logged
                        // and hide both boxes; the user sees no message.
                        VolleyLog.d("TAG", "Error: " + error.getMessage());
                        errorRequest();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("src", src);
                // doc "2" selects this item lookup; the status fragment posts to the same URL with
                // doc "1".
                params.put("doc", "2");
                params.put("noVoy", noVoy);
                params.put("noBl", noBl);
                params.put("tglBl", tglBl);
                params.put("kdKantor", kdKantor);
                return params;
            }
        };
        // add request to queue
        postRequest.setRetryPolicy(new DefaultRetryPolicy(13000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 0.0f));
        AppController.getInstance().addToRequestQueue(postRequest,
                "tag_json_obj");
    }

    // jika request error maka sembunyikan loader dan hasil
    private void errorRequest() {
        loaderBox.setVisibility(View.GONE);
        hasilBox.setVisibility(View.GONE);
    }

    // pada proses request data
    private void prosesRequest() {
        loaderBox.setVisibility(View.VISIBLE);
        hasilBox.setVisibility(View.GONE);
    }

    // tampilkan pesan singkat (toast)
    public void showSnackbar(String title) {
        Toast toast = Toast.makeText(getContext(), title, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Fills every result view with fixed sample values and shows the result box, the same end
     * state as a successful reply, without any network call.
     */
    public void loadDataDummy() {
        hBc11.setText("012149 / 19-03-2019");
        hVoy.setText("BI0737");
        hTiba.setText("19-03-2019");
        hKapal.setText("SAMPLE CARRIER AIR");
        hPos.setText("000100000000");
        hMbl.setText("672-30105994 / 18-03-2019");
        hHbl.setText("672-30105994 / 18-03-2019");
        hMark.setText("-");
        hPengirim.setText("SAMPLE CARRIER AIR");
        hAddrPengirim.setText("BN, SAMPLE WAREHOUSE BUILDING, EXAMPLE AIRPORT");
        hPemilik.setText("-");
        hAddrNotif.setText("ID, -");
        hAddrPemilik.setText("PT CONTOH TEKNIK - ID, GEDUNG 1, JALAN CONTOH NO. 1 KOTA CONTOH 10000");
        hPengangkut.setText("PT CONTOH LOGISTIK - JALAN CONTOH NO. 2, KOTA CONTOH");
        hPelabuhan.setText("Asal : BNBWN \n Muat : BNBWN \n Bongkar : IDCGK");

        loaderBox.setVisibility(View.GONE);
        hasilBox.setVisibility(View.VISIBLE);
    }
}
