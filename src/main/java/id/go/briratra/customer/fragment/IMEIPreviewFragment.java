/*
 * Shows a blocking stepper step that previews the reporter (pelapor) and item (dataBarang) data
 * held by the host activity, lets the user attach one photo from the gallery or camera, and
 * submits everything to a server in two chained POSTs. The order of calls matters: onAttach takes
 * the host as DataManager, onCreateView reads the URLs and API key, and onResume loads pelapor and
 * dataBarang, which onCompleteClicked then needs. Submitting posts the reporter, uses the returned
 * idPelaporImei to post the item details, saves both through DataManager and opens
 * IMEIResultActivity. The image is kept as a Base64 JPEG in encodedImage with its name in filename
 * until submit, and one progress dialog is shared by both requests.
 */
package id.go.briratra.customer.fragment;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.IMEIResultActivity;
import id.go.briratra.customer.adapter.IMEIPreviewAdapter;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.model.IMEIDetailModel;
import id.go.briratra.customer.model.IMEIPelaporModel;
import id.go.briratra.customer.model.MbcModelImage;
import id.go.briratra.customer.utils.DataManager;
import id.go.briratra.customer.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BlockingStep so the stepper waits for this step: next and back are passed straight
 * through, while complete starts the upload chain and never calls its callback, because success
 * ends the activity instead.
 */
public class IMEIPreviewFragment extends Fragment implements BlockingStep {

    /**
     * Filled from the reporter model in onResume; tvKarantinaFilename is made visible and shows
     * the attached image's name once a photo is chosen.
     */
    TextView valJenisId, valNoId, valNamaId,valNpwp,valKewarganegaraan,valNoPenPel,valWktKedatangan,tvKarantinaFilename;
    RecyclerView rv_dataBarang;
    Button btnUpload;
    /**
     * encodedImage and filename are written by onActivityResult and read by onCompleteClicked, so
     * both are null if no photo was attached; urlPelapor, urlDetail and imeiKey are set in
     * onCreateView; imgPath and mCurrentPhotoPath are set only by createImageFile.
     */
    String encodedImage,selectedImagePath,imgPath,mCurrentPhotoPath, filename, urlPelapor, urlDetail, imeiKey;
    /**
     * Holds the decoded and rotated camera image; cleared at the start of every activity result.
     */
    Bitmap bitmap;
    /**
     * The host activity, cast in onAttach; the source and sink of the reporter and item data.
     */
    DataManager dataManager;
    /**
     * Both stay null until onResume finds a reporter in DataManager; the server responses later
     * update them in place.
     */
    IMEIPelaporModel pelapor;
    List<IMEIDetailModel> dataBarang;
    /**
     * Opened by sendPelapor and left open through sendDetail, so each end path of either request
     * must dismiss it.
     */
    ProgressDialog dialog;
    IMEIPreviewAdapter adapter;
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result.
     */
    protected static final int CAMERA_REQUEST = 0;
    protected static final int GALLERY_PICTURE = 1;
    private Intent pictureActionIntent = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View v = inflater.inflate(R.layout.imei_fragment_preview, container, false);
        valJenisId = v.findViewById(R.id.val_jenis_id);
        valNoId = v.findViewById(R.id.val_no_id);
        valNamaId = v.findViewById(R.id.val_namaId);
        valKewarganegaraan = v.findViewById(R.id.val_kewarganegaraan);
        valNpwp = v.findViewById(R.id.val_npwp);
        valNoPenPel = v.findViewById(R.id.val_PenPel);
        valWktKedatangan = v.findViewById(R.id.val_wktKedatangan);
        rv_dataBarang = v.findViewById(R.id.rv_dataBarang);
        btnUpload = v.findViewById(R.id.btn_upload);
        tvKarantinaFilename = v.findViewById(R.id.tv_karantina_filename);

        // Both URLs join a base value looked up by the key "url_imei" with a path from string
        // resources; on either exception the error is only logged and the fields stay null.
        try{
            urlPelapor = MbcModelImage.getImageUrl("url_imei") + getString(R.string.post_pelapor);
            urlDetail = MbcModelImage.getImageUrl("url_imei") + getString(R.string.post_detail);
            imeiKey = MbcModelImage.getImageUrl("imei_api_key");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        btnUploadListener();

        // request permissions when any of them is not granted yet
        if(ContextCompat.checkSelfPermission(this.getContext(), Manifest.permission.CAMERA)==PackageManager.PERMISSION_DENIED
        || ContextCompat.checkSelfPermission(this.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_DENIED
        || ContextCompat.checkSelfPermission(this.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)==PackageManager.PERMISSION_DENIED) {
            // Asks for all three permissions together with request code 1; because the request
            // goes through the activity, the result is delivered to the host activity and not to
            // this fragment.
            ActivityCompat.requestPermissions(
                    this.getActivity(),
                    new String[] { Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE }, 1
            );
        }

        return v;
    }

    @Override
    public void onSelected() {

    }

    @Override
    public VerificationError verifyStep() {
        // Returning null marks the step as always valid, so the stepper never blocks on
        // verification here.
        return null;
    }

    @Override
    public void onError(@NonNull VerificationError error) {

    }

    @Override
    public void onNextClicked(final StepperLayout.OnNextClickedCallback callback) {
        callback.goToNextStep();
    }

    @Override
    public void onCompleteClicked(final StepperLayout.OnCompleteClickedCallback callback) {
        // Copies the attached image and its name into the model before serialization; with no
        // attachment both are null.
        pelapor.setUploadContent(encodedImage);
        pelapor.setFilename(filename);

        // Clears display-only fields before the model is serialized; Gson omits null fields by
        // default, so these keys are left out of the posted JSON, while _id is sent as 0.
        pelapor.setJenisIdentitas(null);
        pelapor.setNmNegara(null);
        pelapor.set_id(0);
        pelapor.setQrCode(null);

        // Serializes with Gson and starts the request chain; the stepper callback is not used.
        JSONObject paramPelapor = createParam(pelapor);
        sendPelapor(paramPelapor);
    }

    /**
     * POSTs the reporter JSON with the API key header. On status "Success" it reads the nested
     * pelaporImei record, copies the server's values into pelapor and chains sendDetail with the
     * new id. On any other status, a parse error or a network error it dismisses the dialog and
     * shows a toast.
     */
    private void sendPelapor(final JSONObject param) {
        Log.e("param pelapor", param.toString());
        // Non-cancelable so the user cannot dismiss the dialog while the chained requests are
        // still running.
        dialog = Utils.showDialog(getContext(), "Mengirim data ...");
        dialog.setCancelable(false);
        dialog.show();

        StringRequest jsonReq = new StringRequest(Request.Method.POST,
                urlPelapor,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            Log.e("respon rekam pelapor", obj.toString());
                            // Compared exactly against "Success"; any other value, including a
                            // different letter case, is handled as a failure.
                            if (obj.getString("status").equals("Success")) {
                                // pelaporImei is read as text and parsed again into its own
                                // object, whose fields replace the local model's.
                                obj = new JSONObject(obj.getString("pelaporImei"));

                                // Overwrites the local model with the server's copy, including
                                // qrCode, which was cleared before sending.
                                pelapor.setIdPelaporImei(obj.getString("idPelaporImei"));
                                pelapor.setNamaLengkap(obj.getString("namaLengkap"));
                                pelapor.setNoIdentitas(obj.getString("noIdentitas"));
                                pelapor.setKdIdentitasImei(obj.getInt("kdIdentitasImei"));
                                pelapor.setKdNegara(obj.getString("kdNegara"));
                                pelapor.setNpwp(obj.getString("npwp"));
                                pelapor.setFlightVoyageNum(obj.getString("flightVoyageNum"));
                                pelapor.setWkDatang(obj.getString("wkDatang"));
                                pelapor.setQrCode(obj.getString("qrCode"));
                                pelapor.setEmail(obj.getString("email"));
                                pelapor.setSumber(obj.getString("sumber"));

                                String idPelaporImei = obj.getString("idPelaporImei");
                                // The dialog stays open here; sendDetail's response or error
                                // listener closes it.
                                sendDetail(createParamDetail(dataBarang, idPelaporImei));
                            } else {
                                dialog.dismiss();
                                Toast.makeText(
                                        getContext(),
                                        obj.getString("status")+"\nPlease try again",
                                        Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e ) {
                            dialog.dismiss();
                            e.printStackTrace();
                            Log.e("JSON EXCEPTION PELAPOR", e.getMessage()+"");
                            Toast.makeText(
                                    getContext(),
                                    e.getMessage()+"\nPlease try again\n"+e.getMessage(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String message = error.getMessage();
                        Log.e("volley error Pelapor", message+"");
                        Toast.makeText(
                                getContext(),
                                "Ulangi kembali\nPlease try again\n"+message,
                                Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                }){
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Sends the JSON text as the raw body, using the platform default charset, which
                // is UTF-8 on Android; an empty object falls back to Volley's default body.
                if (param != null && param.length() > 0) {
                    return param.toString().getBytes();
                }
                return super.getBody();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                // Every request carries the API key from onCreateView under this header name.
                headers.put("briratra-api-key", imeiKey);
                return headers;
            }

            @Override
            public String getBodyContentType() {
                // Overrides StringRequest's default form-encoded content type so the server parses
                // the body as JSON.
                return "application/json";
            }
        };

        // The request times out after 5000 ms and is sent only once.
        jsonReq.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Runs on the app-wide Volley queue; both listeners are called back on the main thread.
        AppController.getInstance().addToRequestQueue(jsonReq, "tag_json_obj");
    }

    /**
     * POSTs the item array stamped with the reporter id. On success it writes each returned
     * idDetailImei back into dataBarang by position, saves both models, opens the result screen
     * and finishes the activity.
     */
    private void sendDetail(final JSONArray param) {
        Log.e("param detail", param.toString());

        StringRequest jsonReq = new StringRequest(Request.Method.POST,
                urlDetail,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismissed first so that every branch below, success or failure, closes
                        // the dialog.
                        dialog.dismiss();

                        try {
                            JSONObject obj = new JSONObject(response);
                            Log.e("respon rekam detail", obj.toString());

                            if (obj.getString("status").equals("Success")) {
                                JSONArray listObj = new JSONArray(obj.getString("detailImei"));
                                // Maps the response to the local items by index, so the i-th
                                // returned entry is taken to belong to the i-th item.
                                for (int i=0; i < listObj.length(); i++) {
                                    JSONObject jsonObject = listObj.getJSONObject(i);
                                    dataBarang.get(i).setIdDetailImei(jsonObject.getString("idDetailImei"));
                                }

                                // Persists both models with their server ids before leaving this
                                // screen.
                                dataManager.saveDataDetail(dataBarang);
                                dataManager.saveDataPelapor(pelapor);

                                Intent intent = new Intent(getContext(), IMEIResultActivity.class);
                                // Cleared before the model goes into the Intent, which keeps the
                                // large Base64 string out of the extras.
                                pelapor.setUploadContent(null);
                                intent.putExtra("pelapor", pelapor);
                                startActivity(intent);

                                // Finishing the host means Back from the result screen does not
                                // return to the stepper.
                                getActivity().finish();
                            } else {
                                Toast.makeText(
                                        getContext(),
                                        obj.getString("status")+"\nPlease try again",
                                        Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e ) {
                            e.printStackTrace();
                            Log.e("JSON EXCEPTION DETAIL", e.getMessage()+"");
                            Toast.makeText(
                                    getContext(),
                                    e.getMessage()+"\nPlease try again\n"+e.getMessage(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dialog.dismiss();
                        String message = error.getMessage();
                        Log.e("volley error Detail", message+"");
                        Toast.makeText(
                                getContext(),
                                "Ulangi kembali\nPlease try again\n"+message,
                                Toast.LENGTH_SHORT).show();
                    }
                }){
            @Override
            public byte[] getBody() throws AuthFailureError {
                if (param != null && param.length() > 0) {
                    return param.toString().getBytes();
                }
                return super.getBody();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("briratra-api-key", imeiKey);
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };

        // The same single-attempt 5000 ms policy as the reporter request, so a slow detail post
        // fails once instead of being sent again.
        jsonReq.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        AppController.getInstance().addToRequestQueue(jsonReq, "tag_json_obj");
    }

    /**
     * Stamps every item in the list passed in with the reporter id (mutating the shared list),
     * then converts it through Gson text into a JSONArray. An empty list gives "[]", and a parse
     * failure returns null.
     */
    public JSONArray createParamDetail(List<IMEIDetailModel> dataDetail, String idPelaporImei) {
        JSONArray jsonArray = null;
        for (IMEIDetailModel model :dataDetail) {
            model.setIdPelaporImei(idPelaporImei);
        }

        try {
            Gson gson = new Gson();
            String json = gson.toJson(dataDetail);
            jsonArray = new JSONArray(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * Converts the model to a JSONObject through Gson text, so only the fields Gson serializes are
     * sent; returns null if parsing fails.
     */
    private JSONObject createParam(IMEIPelaporModel pelapor) {
        JSONObject obj = null;
        try {
            Gson gson = new Gson();
            String json = gson.toJson(pelapor);
            obj = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    @Override
    public void onBackClicked(final StepperLayout.OnBackClickedCallback callback) {
        callback.goToPrevStep();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement DataManager; any other host fails at attach time
        // instead of later in onResume.
        if (context instanceof DataManager) {
            dataManager = (DataManager)context;
        } else {
            throw new IllegalStateException("Activity must implement DataManager interface");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Repopulates the views on each resume from DataManager; with no reporter stored, the
        // views and fields keep their previous state.
        if (dataManager.getPelapor() != null) {
            pelapor = dataManager.getPelapor();

            String wkDatang = pelapor.getWkDatang();
            // date is the text before the first space, and time runs from just after that space to
            // index 16. For example, with the space at index 10, time is characters 11 to 15, an
            // hour and minute such as 08:30, with any seconds dropped.
            String date = wkDatang.substring(0, wkDatang.indexOf(" "));
            String time = wkDatang.substring(wkDatang.indexOf(" ")+1, 16);

            valJenisId.setText(pelapor.getJenisIdentitas());
            valNoId.setText(pelapor.getNoIdentitas());
            // An empty NPWP is shown as "-" rather than left blank.
            if (pelapor.getNpwp().equals("")) {
                valNpwp.setText("-");
            } else {
                valNpwp.setText(pelapor.getNpwp());
            }
            valNamaId.setText(pelapor.getNamaLengkap());
            valKewarganegaraan.setText(pelapor.getNmNegara());
            valNoPenPel.setText(pelapor.getFlightVoyageNum());
            valWktKedatangan.setText(date+" "+time);
            dataBarang = dataManager.getDetail();

            // The list is built only when items exist; otherwise a toast asks the user to go back
            // and complete the item data.
            if (dataBarang.size()!=0) {
                adapter = new IMEIPreviewAdapter(getContext(), dataBarang);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                rv_dataBarang.setLayoutManager(layoutManager);
                // Fixed size lets RecyclerView skip re-measuring itself when items change.
                rv_dataBarang.setHasFixedSize(true);
                rv_dataBarang.setAdapter(adapter);
            } else {
                Toast.makeText(getContext(), "Silahkan lengkapi kembali Data Barang anda", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void btnUploadListener() {
        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap reopens the source chooser; a new pick replaces the previous
                // attachment.
                startDialog();
            }
        });
    }

    /**
     * The path must point to a decodable image.
     */
    public String encodeImage(String path)
    {
        // Decodes the file at full resolution and hands it to the Bitmap overload.
        return encodeImage(BitmapFactory.decodeFile(path));
    }

    /**
     * The result is a JPEG at quality 50, Base64-encoded with DEFAULT flags, which insert a line
     * break every 76 characters.
     */
    public String encodeImage(Bitmap bm)
    {
        // The whole compressed JPEG is held in memory before encoding.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        String ba1 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        return ba1;
    }

    private void startDialog() {

        // The positive button opens the gallery and the negative button opens the camera.
        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(getActivity());
        myAlertDialog.setTitle("Upload Pictures Option");
        myAlertDialog.setMessage("Pick photo from");

        myAlertDialog
                .setPositiveButton(
                        "Gallery",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface arg0, int arg1) {
                                Intent i;
                                // ACTION_PICK on external images returns a content URI, which
                                // onActivityResult resolves to a file path.
                                i = new Intent(
                                        Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(i, GALLERY_PICTURE);
                            }
                        });

        myAlertDialog.setNegativeButton("Camera",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        Intent i = new Intent(
                                "android.media.action.IMAGE_CAPTURE");
                        // The camera always writes to the same temp.jpg in the app's external DCIM
                        // folder, replacing any earlier capture.
                        File file = new File(
                                getContext().getExternalFilesDir(Environment.DIRECTORY_DCIM),
                                "temp.jpg");
                        // The authority string must match a FileProvider declared in the manifest,
                        // or getUriForFile throws.
                        i.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                                getContext(),
                                "id.go.briratra.customer.provider",
                                file)
                        );


                        startActivityForResult(i, CAMERA_REQUEST);
                    }
                });
        myAlertDialog.show();
    }

    /**
     * Creates a uniquely named JPEG in the app's DCIM folder, prefixed with the current
     * milliseconds, and records its path both as a plain path and as a "file:" URI string.
     */
    private File createImageFile() throws IOException {
        String timeStamp =  System.currentTimeMillis() + "";
        File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_DCIM);

        File image = File.createTempFile(timeStamp + "_", ".jpg", storageDir);

        imgPath = image.getAbsolutePath().toString();
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();

        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("-=-= mauk onActivityResult : "+data);

        // Reset on every result so that values from an earlier pick are not reused; encodedImage
        // and filename are not reset, so a cancelled pick keeps the previous attachment.
        bitmap = null ;
        selectedImagePath = null;

        if (resultCode == RESULT_OK && requestCode == CAMERA_REQUEST) {
            System.out.println("-=-= mauk dari camera");

            // Searches the DCIM folder for the capture written to temp.jpg by the camera intent.
            File file = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_DCIM).toString());
            for (File temp : file.listFiles()) {
                if (temp.getName().equals("temp.jpg")) {
                    file = temp;
                    break;
                }
            }

            if (!file.exists()) {
                Toast.makeText(getContext(), "Error while capturing image", Toast.LENGTH_LONG).show();
                return;
            }
            System.out.println("-=-=-=-=- file camera : "+file.getName());
            try {
                bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

                int rotate = 0;
                try {
                    ExifInterface exif = new ExifInterface(file.getAbsolutePath());
                    // Reads the EXIF orientation so the saved image can be turned upright before
                    // encoding.
                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                    // Only the three pure rotations are mapped; any other value, including
                    // mirrored orientations, leaves rotate at 0.
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            rotate = 270;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            rotate = 180;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            rotate = 90;
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Matrix matrix = new Matrix();
                matrix.postRotate(rotate);
                // Builds an upright copy with filtering; with rotate 0 the matrix is the identity.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                if (file!=null){
                    // file size in Kb; the loop body is empty
                    for (int file_size = (int) (file.length() / 1024); file_size < 2048; file_size++) {
                    }
                    encodedImage = encodeImage(bitmap);
                    tvKarantinaFilename.setVisibility(View.VISIBLE);
                    // getDate() gives the day of the month, which is followed by the epoch
                    // milliseconds. For example, day 5 and a time value of 123456 give
                    // "quarantine_letter_5123456.jpg".
                    filename = "quarantine_letter_"+ Calendar.getInstance().getTime().getDate()+
                            Calendar.getInstance().getTime().getTime()+".jpg";
                    tvKarantinaFilename.setText(filename);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        else if (resultCode == RESULT_OK && requestCode == GALLERY_PICTURE) {
            if (data != null) {
                System.out.println("masuk gallery bois");
                Uri selectedImage = data.getData();
                // Asks MediaStore for the DATA column, which holds the image's file path.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                Cursor cursor = getContext().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            // getColumnIndex returns -1 when the column is absent, and in that
                            // case the path stays null.
                            if (columnIndex >= 0) {
                                selectedImagePath = cursor.getString(columnIndex);
                            }
                        }
                    } finally {
                        cursor.close();
                    }
                }

                // With no path resolved, nothing is attached and no message is shown.
                if (selectedImagePath!=null){
                    encodedImage = encodeImage(selectedImagePath);
                    System.out.println("--------- filename : "+selectedImagePath.substring(selectedImagePath.lastIndexOf("/")+1));
                    tvKarantinaFilename.setVisibility(View.VISIBLE);
                    tvKarantinaFilename.setText(selectedImagePath.substring(selectedImagePath.lastIndexOf("/")+1));
                    // The upload name is the last path segment, so "/a/b/IMG_1.jpg" becomes
                    // "IMG_1.jpg".
                    filename = selectedImagePath.substring(selectedImagePath.lastIndexOf("/")+1);

                }
            } else {
                // A null Intent is treated as a cancelled pick; results that are not RESULT_OK
                // skip both branches without any message.
                Toast.makeText(getContext(), "Cancelled", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
