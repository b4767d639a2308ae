/*
 * Builds the home screen: it resolves service addresses from MbcModelImage, fills a banner
 * carousel that auto-advances on a timer, fetches a single news item over a Volley POST, and wires
 * the menu tiles to activities. Five tiles (Tpb, Pabean, Manifes, Gate Mandiri, Cukai) change
 * target with the session: cekAktivasi points them at the tracking screens when logged in,
 * otherwise at onboarding screens with a "menu" code. onCreateView fixes the order: URLs before
 * banner list and requests, the access token before the news request, the session before
 * cekAktivasi. The timer started for the carousel is cancelled in onDestroyView, and the static
 * pager fields are shared between the timer task and the page listener.
 */
package id.go.briratra.customer.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.viewpagerindicator.CirclePageIndicator;

import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.AboutActivity;
import id.go.briratra.customer.activity.BeritaActivity;
import id.go.briratra.customer.activity.BillingActivity;
import id.go.briratra.customer.activity.BtkiLartasActivity;
import id.go.briratra.customer.activity.CDMenuUtamaActivity;
import id.go.briratra.customer.activity.CalculatorActivity;
import id.go.briratra.customer.activity.CurrencyActivity;
import id.go.briratra.customer.activity.GateMandiriActivity;
import id.go.briratra.customer.activity.IMEIMainActivity;
import id.go.briratra.customer.activity.OnboardPabeanActivity;
import id.go.briratra.customer.activity.TrackingActivity;
import id.go.briratra.customer.activity.TrackingCukaiActivity;
import id.go.briratra.customer.activity.TrackingManifesActivity;
import id.go.briratra.customer.activity.TrackingPabeanActivity;
import id.go.briratra.customer.activity.TrackingRekonOmActivity;
import id.go.briratra.customer.activity.TrackingTpbActivity;
import id.go.briratra.customer.adapter.HomeImageSliderAdapter;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.model.MbcModelImage;
import id.go.briratra.customer.utils.ConnectionDetector;
import id.go.briratra.customer.utils.SessionManager;
import id.go.briratra.customer.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for the home tab; it contributes its own options menu, which is why onCreate asks for
 * one.
 */
public class NavHomeFragment extends Fragment {

    //Carousel
    private static ViewPager mPager;
    /**
     * Page the next timer tick passes to setCurrentItem; static, so every instance and both the
     * timer task and the indicator listener read and write the same value.
     */
    private static int currentPage = 0;
    /**
     * Drawable ids copied into ImagesArray by imageSlider; the carousel adapter itself is fed the
     * URL list, not these ids.
     */
    private static final Integer[] IMAGES = {R.drawable.banner_imei, R.drawable.banner_pegawai,R.drawable.banner_covid, R.drawable.banner};
    private ArrayList<Integer> ImagesArray = new ArrayList<Integer>();
    /**
     * Banner image URLs handed to the slider adapter; onCreateView clears and refills it so a
     * recreated view does not stack a second set of five.
     */
    private ArrayList<String> ImagesUrlArray = new ArrayList<String>();
    /**
     * Page count the timer wraps at; set from the URL list size, so five for the list built in
     * onCreateView.
     */
    private static int NUM_PAGES = 0;
    /**
     * Created in imageSlider and cancelled in onDestroyView; it drives the carousel every seven
     * seconds while the view exists.
     */
    private Timer swipeTimer;

    //MENU
    private LinearLayout llTracking, llCalculator, llCurrency, llBtkiLartas, llPabean, llTpb, llCukai, llManifes, llSearch, llGateMandiri, llCDOnline, llTrackingOm, llBrowseBilling, llImei;

    private RelativeLayout llLartas, llBerita;
    private ImageView bt_searh;
    private TextView tv_berita;
    CoordinatorLayout target;
    private EditText et_search;

    private String resiNumber;

    /**
     * Access token from the "CeisaPegawaiPref" preferences, sent as the "src" form field of the
     * news request; null when no token is stored.
     */
    private String src;

    String userPortal;

    View view;
    SharedPreferences pref;
    SessionManager session;

    /**
     * Preference flag "show", true when the key has never been written.
     */
    boolean isShowcase;

    /**
     * url is the Volley cache key checked by doActionFirst and doAction; urlSliderMbc is the base
     * the banner file names are appended to; urlBerita is the news endpoint.
     */
    String url, urlSliderMbc, urlBerita;


    public static NavHomeFragment newInstance() {
        return new NavHomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected below are never called for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_nav_home, container, false);

        // If either exception is thrown, the URL fields keep their earlier values (null on a fresh
        // instance), and the banner concatenation below then yields strings such as
        // "nullbanner1.jpg".
        try {
            urlSliderMbc = MbcModelImage.getImageUrl("url_slider_mbc");
            urlBerita = MbcModelImage.getImageUrl("url_post_berita");
            url = MbcModelImage.getImageUrl("url_service") + getString(R.string.url_tracking);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Five fixed file names appended to the slider base, e.g. base ".../slider/" gives
        // ".../slider/banner1.jpg" through ".../slider/banner5.jpg".
        ImagesUrlArray.clear();
        ImagesUrlArray.add(urlSliderMbc + "banner1.jpg");
        ImagesUrlArray.add(urlSliderMbc + "banner2.jpg");
        ImagesUrlArray.add(urlSliderMbc + "banner3.jpg");
        ImagesUrlArray.add(urlSliderMbc + "banner4.jpg");
        ImagesUrlArray.add(urlSliderMbc + "banner5.jpg");

        pref = getActivity().getApplicationContext().getSharedPreferences("CeisaPegawaiPref", 0);
        src = pref.getString("accToken", null);

        llTracking = (LinearLayout) view.findViewById(R.id.ll_tracking);
        llCalculator = (LinearLayout) view.findViewById(R.id.ll_calculator);
        llCurrency = (LinearLayout) view.findViewById(R.id.ll_currency);
        llBtkiLartas = (LinearLayout) view.findViewById(R.id.ll_btki_lartas);
        llPabean = (LinearLayout) view.findViewById(R.id.ll_tracking_pabean);
        llCukai = (LinearLayout) view.findViewById(R.id.ll_cukai);
        llTpb = (LinearLayout) view.findViewById(R.id.ll_tpb);
        llManifes = (LinearLayout) view.findViewById(R.id.ll_tracking_manifes);
        llSearch = (LinearLayout) view.findViewById(R.id.ll_search);
        llGateMandiri = (LinearLayout) view.findViewById(R.id.ll_gate_mandiri);
        llCDOnline = (LinearLayout) view.findViewById(R.id.ll_cd_online);
        llImei = (LinearLayout) view.findViewById(R.id.ll_imei_menu);
        llTrackingOm = (LinearLayout) view.findViewById(R.id.ll_tracking_rekon);
        llBrowseBilling = (LinearLayout) view.findViewById(R.id.ll_billing);
        target = (CoordinatorLayout) view.findViewById(R.id.target);

        bt_searh = (ImageView) view.findViewById(R.id.bt_search);
        tv_berita = (TextView) view.findViewById(R.id.tv_berita);

        // These two need only the inflated view; everything from cekAktivasi onward needs the
        // session created a few lines below.
        llSearchTracking();
        imageSlider();

        session = new SessionManager(getActivity().getApplicationContext());
        Log.d("TEG", "SESSION ISLOGGEDIN : " + session.isLoggedIn());
        pref = getActivity().getApplicationContext().getSharedPreferences("CeisaPegawaiPref", 0);
        userPortal = pref.getString("userPortal", null);
        isShowcase = pref.getBoolean("show",true);

        // Expiry must run first: doActionFirst drops a stale cache entry, so doAction then finds
        // none and falls through to the connectivity check.
        doActionFirst();
        doAction();

        // Binds the five session-dependent tiles; listenerClicked calls it again on each tile
        // click to rebind them to the current login state.
        cekAktivasi();
        llTrackingListener();
        llCalculatorListener();
        llCurrencyListener();
        llBtkiLartasListener();
        llCDOnlineListener();
        tvBeritaListener();
        // Runs after src is read, since getParams of the news request reads that field when Volley
        // builds the body.
        loadberita(view);
        llImeiListener();
        llTrackngRekonOm();
        llBrowseBillingListener();

        return view;
    }

    /**
     * Posts to urlBerita and fills the news title and WebView from the reply; a reply counts only
     * when "result" is "true" and "message" is "Registered User", other replies raise a toast
     * naming the failing field.
     */
    private void loadberita(View view) {

        final WebView image_berita = (WebView) view.findViewById(R.id.image_berita);

        final TextView title_berita = (TextView) view.findViewById(R.id.title_berita);

        StringRequest strReqById = new StringRequest(Request.Method.POST, urlBerita, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A home page left before the answer arrives has nothing to show it on.
                if (getActivity() == null) {
                    return;
                }
                try {
                    JSONObject jsonObjectRes = new JSONObject(response);
                    if (jsonObjectRes.getString("result").equals("true")) {
                        if (jsonObjectRes.getString("message").equals("Registered User")) {
                            JSONArray jArrDetail = jsonObjectRes.getJSONArray("detail");
                            // Each element overwrites the same title and WebView, so with several
                            // elements the last one is what stays on screen; the "load" field of
                            // "1" asks the server for one.
                            for (int i = 0; i < jArrDetail.length(); i++) {
                                JSONObject jsonObj = jArrDetail.getJSONObject(i);
                                title_berita.setText(jsonObj.getString("title"));
                                title_berita.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bgText));
                                // Initial scale 2 together with wide viewport and overview mode
                                // makes the page fit the WebView width.
                                image_berita.setInitialScale(2);
                                image_berita.getSettings().setUseWideViewPort(true);
                                image_berita.getSettings().setLoadWithOverviewMode(true);
                                image_berita.loadUrl(jsonObj.getString("urlFile"));
                            }
                            // Clicking the news image opens the full news list, bound only after a
                            // successful reply.
                            image_berita.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getContext(), BeritaActivity.class);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            Toast.makeText(getContext(), "message : " + jsonObjectRes.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), "result : " + jsonObjectRes.getString("result"), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Network errors leave the news area as the layout draws it, with no toast.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            // Form fields of the POST body: content type from resources, the stored token, first
            // page ("0") and one item ("1").
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("content", getString(R.string.param_berita_content));
                params.put("src", src);
                params.put("page", "0");
                params.put("load", "1");
                return params;
            }
        };
        // 5000 ms socket timeout per attempt, with Volley's default retry count and backoff
        // multiplier.
        strReqById.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(strReqById, "tag_json_obj");
    }

    /**
     * Shared click binding for tiles that open a screen directly; the Class is captured per view,
     * and the open animation pair matches the one used for the About screen.
     */
    private void listenerClicked(View view, final Class className) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // Rebinds the gated tiles before launching, so a login that happened since the
                // view was built takes effect on the next tile tap; the click in progress still
                // opens className.
                cekAktivasi();

                intent = new Intent(getActivity().getApplication(), className);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.open_next, R.anim.close_main);
            }
        });

    }

    /**
     * Not-logged-in target for the Tpb tile: the onboarding screen with "menu" 1; the next three
     * methods do the same with codes 2 (Pabean), 3 (Cukai) and 4 (Manifes).
     */
    private void intentTpb() {
        llTpb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), OnboardPabeanActivity.class);
                intent.putExtra("menu", 1);
                startActivity(intent);
            }
        });
    }

    private void intentPabean() {
        llPabean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), OnboardPabeanActivity.class);
                intent.putExtra("menu", 2);
                startActivity(intent);
            }
        });
    }

    private void intentCukai() {
        llCukai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), OnboardPabeanActivity.class);
                intent.putExtra("menu", 3);
                startActivity(intent);
            }
        });
    }

    private void intentManifes() {
        llManifes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), OnboardPabeanActivity.class);
                intent.putExtra("menu", 4);
                startActivity(intent);
            }
        });
    }

    /**
     * Not-logged-in target for Gate Mandiri: the activity itself, with "menu" 5.
     */
    private void intentGate() {
        llGateMandiri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), GateMandiriActivity.class);
                intent.putExtra("menu", 5);
                startActivity(intent);
            }
        });
    }

    private void searchBtnClickListener() {
        bt_searh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                resiNumber = et_search.getText().toString();
                et_search.clearFocus();
                checkConnection();

            }
        });
    }

    /**
     * The search tile and the tracking tile both open TrackingActivity.
     */
    private void llSearchTracking() {
        listenerClicked(llSearch, TrackingActivity.class);
    }

    private void llTrackingListener() {
        listenerClicked(llTracking, TrackingActivity.class);
    }

    private void llCalculatorListener() {
        listenerClicked(llCalculator, CalculatorActivity.class);
    }

    private void llCurrencyListener() {
        listenerClicked(llCurrency, CurrencyActivity.class);
    }

    private void llBtkiLartasListener() {
        listenerClicked(llBtkiLartas, BtkiLartasActivity.class);
    }

    /**
     * Logged-in targets for the gated tiles; each call replaces the listener set by the matching
     * intent method, since a view holds one click listener.
     */
    private void llCukaiListener() {
        listenerClicked(llCukai, TrackingCukaiActivity.class);
    }

    private void llPabeanListener() {
        listenerClicked(llPabean, TrackingPabeanActivity.class);
    }

    private void llManifesListener() {
        listenerClicked(llManifes, TrackingManifesActivity.class);
    }

    private void llTpbListener() {
        listenerClicked(llTpb, TrackingTpbActivity.class);
    }

    private void llGateListener() {
        listenerClicked(llGateMandiri, GateMandiriActivity.class);
    }

    private void llCDOnlineListener() {
        listenerClicked(llCDOnline, CDMenuUtamaActivity.class);
    }

    private void llTrackngRekonOm(){
        listenerClicked(llTrackingOm, TrackingRekonOmActivity.class);
    }

    private void llBrowseBillingListener(){
        listenerClicked(llBrowseBilling, BillingActivity.class);
    }

    private void llImeiListener(){
        listenerClicked(llImei, IMEIMainActivity.class);
    }

    private void tvBeritaListener(){
        listenerClicked(tv_berita, BeritaActivity.class);
    }


    /**
     * Ages out the cached tracking reply: when Utils.getMinutesDifference between the entry's
     * server date and now reaches 60, the entry is removed; 59 keeps it.
     */
    private void doActionFirst() {
        // Get from the cache
        Cache.Entry entry = AppController.getInstance().getRequestQueue().getCache().get(url);

        if (entry != null) {
            // get cache
            Cache cache = AppController.getInstance().getRequestQueue().getCache();
            // check is expire or no
            Calendar calendar = Calendar.getInstance();
            // Looks the entry up a second time by the same key; entry above is already known to be
            // non-null here.
            long diff = Utils.getMinutesDifference(cache.get(url).serverDate, calendar.getTimeInMillis());
            if (diff >= 60) {
                // if expire then clear cache
                AppController.getInstance().getRequestQueue().getCache().remove(url);
            }
        }
    }

    /**
     * Reports only by toast; callers get no result back and continue either way.
     */
    private void checkConnection() {
        ConnectionDetector connectionDetector = new ConnectionDetector(getActivity().getApplication());

        Boolean isConnected = connectionDetector.isConnectingToInternet();
        if (isConnected==false)
            Toast.makeText(getActivity(), "Not Connected to Internet", Toast.LENGTH_SHORT).show();

    }

    /**
     * Fills the drawable list, attaches the URL adapter to the static pager, and starts the
     * seven-second auto-swipe.
     */
    private void imageSlider() {
        for (int i = 0; i < IMAGES.length; i++)
            ImagesArray.add(IMAGES[i]);

        mPager = (ViewPager) view.findViewById(R.id.pager);
        HomeImageSliderAdapter adapter = new HomeImageSliderAdapter(getContext(),ImagesUrlArray);
        mPager.setAdapter(adapter);
        // Tapping a banner opens it full size in a dialog through loadImageBanner.
        adapter.setmOnItemClickListener(new HomeImageSliderAdapter.onItemClickListener() {
            @Override
            public void onItemClickListener(View view, String ImagesUrlArray, int pos) {
                loadImageBanner(view,  ImagesUrlArray);
            }
        });
        CirclePageIndicator indicator = (CirclePageIndicator)
                view.findViewById(R.id.indicator);

        indicator.setViewPager(mPager);

        // Indicator radius is 5 dp converted to pixels, e.g. density 2.0 gives 10 px.
        final float density = getResources().getDisplayMetrics().density;

//Set circle indicator radius
        indicator.setRadius(5 * density);

        // Five URLs were added in onCreateView, so pages run 0 to 4.
        NUM_PAGES =ImagesUrlArray.size();

        // Auto start of viewpager
        final Handler handler = new Handler();
        // Post-increment shows currentPage and then advances it: with currentPage 4 the tick shows
        // page 4 and leaves 5, and the next tick sees 5 == NUM_PAGES, resets to 0 and shows page
        // 0.
        final Runnable Update = new Runnable() {
            public void run() {
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                mPager.setCurrentItem(currentPage++, true);
            }
        };
        swipeTimer = new Timer();
        // Timer runs its task on a background thread; posting through a Handler created on the
        // main thread keeps setCurrentItem on the UI thread. First tick at 7000 ms, then every
        // 7000 ms.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 7000, 7000);

        // Pager listener over indicator
        indicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                currentPage = position;

            }

        });
    }

    /**
     * Shows the tapped banner in a title-less dialog that fills the width.
     */
    private void loadImageBanner(View view, final String urlImage) {

        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_image_banner);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Called after setCancelable(false), this turns cancelling back on in Dialog, so both back
        // and a touch outside close the popup.
        dialog.setCanceledOnTouchOutside(true);
        PhotoView foto = (PhotoView) dialog.findViewById(R.id.iv_detail_foto);
        // Glide fetches the URL into a PhotoView, which lets the user pinch-zoom the banner.
        Glide.with(dialog.getContext()).load(urlImage).into(foto);
        dialog.show();
    }

    /**
     * With a cached tracking reply, decodes its bytes as UTF-8 into a local string; with none,
     * runs the connectivity check, which toasts when offline.
     */
    private void doAction() {

        // Get from the cache
        Cache.Entry entry = AppController
                .getInstance()
                .getRequestQueue()
                .getCache()
                .get(url);

        if (entry != null) {
            // fetch the data from cache
            try {
                String data = null;
                    data = new String(entry.data, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            checkConnection();
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds main_menu to the host's action bar; its About item is handled in
        // onOptionsItemSelected.
        inflater.inflate(R.menu.main_menu, menu);
    }

    @Override
    public void onDestroyView() {
        // The banner timer stops with the view it swipes.
        swipeTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the About item is handled here; any other item goes to the default handling, which
        // returns false.
        if (item.getItemId() == R.id.action_main_about) {
            Intent intent = new Intent(getActivity().getApplication(), AboutActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.open_next, R.anim.close_main);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Chooses targets for the five gated tiles: logged in, they open the TrackingTpb,
     * TrackingPabean, TrackingManifes, GateMandiri and TrackingCukai screens with the slide
     * animation; otherwise the intent methods route them to onboarding with "menu" codes 1 to 4 or
     * Gate Mandiri with 5.
     */
    private void cekAktivasi(){
        if(session.isLoggedIn() == true){
            llTpbListener();
            llPabeanListener();
            llManifesListener();
            llGateListener();
            llCukaiListener();
            // Prints the Firebase instance token to standard output; getToken can return null
            // while the token is not yet generated.
            System.out.println("===== FIREBASE : " + FirebaseInstanceId.getInstance().getToken());
        }else{
            intentTpb();
            intentPabean();
            intentManifes();
            intentGate();
            intentCukai();
        }
    }

}
