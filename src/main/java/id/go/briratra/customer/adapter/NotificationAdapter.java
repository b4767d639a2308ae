/*
 * Fills a ListView with notification rows, each showing title, detail, send time and the title's
 * first letter as icon text, with unread entries on a highlighted background. Tapping a row
 * switches it to the read colour at once and calls updateWkBaca. That method posts the
 * notification id to the inbox service through the shared Volley queue in AppController while a
 * progress dialog is shown, and the dialog closes on either a reply or an error. Only the row's
 * colour changes locally; the Notification objects in the list are left as they are.
 */
package id.go.briratra.customer.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import id.go.briratra.customer.R;
import id.go.briratra.customer.app.AppController;
import id.go.briratra.customer.model.MbcModelImage;
import id.go.briratra.customer.model.Notification;
import id.go.briratra.customer.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationAdapter extends BaseAdapter {

    Context mCtx;
    LayoutInflater inflater;
    List<Notification> notificationList;
    Intent intent;

    public NotificationAdapter(Context context, List<Notification> notification) {
        this.mCtx = context;
        this.notificationList = notification;
        this.inflater = LayoutInflater.from(mCtx);
    }

    /**
     * Both branches return the list size, so an empty list gives 0 rows.
     */
    @Override
    public int getCount() {
        if (notificationList.size() != 0) {
            return notificationList.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns null for any index when the list is empty; with entries, an index outside the list
     * throws from List.get.
     */
    @Override
    public Object getItem(int i) {
        if (notificationList.size() != 0) {
            return notificationList.get(i);
        } else {
            return null;
        }
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A new row is inflated on every call and the passed view is not reused, so no background
        // or listener carries over from another row. Inflating with a null parent drops the root's
        // layout params from the XML.
        view = inflater.inflate(R.layout.notification_list, null);

        TextView tvTitleNotif = view.findViewById(R.id.tv_title_notif);
        TextView tvDetailNotif = view.findViewById(R.id.tv_detail_notif);
        TextView tvWkNotif = view.findViewById(R.id.tv_wk_notif);
        LinearLayout llNotif = view.findViewById(R.id.ll_notif);
        TextView icText = view.findViewById(R.id.tv_ictext);

        final Notification notification = notificationList.get(i);

        // Unread is marked by the literal text "null" in WaktuBaca, not by a null reference; any
        // other value keeps the layout's own background.
        if (notification.getWaktuBaca().equals("null")) {
            llNotif.setBackgroundResource(R.color.icon8);
        }

        tvTitleNotif.setText(notification.getTitle());
        tvDetailNotif.setText(notification.getDetail());
        // Keeps the first 19 characters and turns every "T" into a space, so an ISO-style
        // timestamp shows date and time to the second without the separator. A shorter value
        // throws StringIndexOutOfBoundsException, as does an empty title on the next line.
        tvWkNotif.setText(notification.getWaktuKirim().substring(0, 19).replace("T", " "));
        icText.setText(notification.getTitle().substring(0, 1));

        llNotif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The colour changes before the server replies and whatever it replies, so a
                // failed update still shows the row as read.
                llNotif.setBackgroundResource(R.color.base6);

                try {

                    updateWkBaca(notification.getIdInboxNotificationUser());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
        return view;
    }

    /**
     * Builds the URL from the inbox base address with the id appended as a query parameter. It
     * then queues a POST whose headers ask for JSON and carry a key pair taken from string
     * resources.
     */
    public void updateWkBaca(String idInboxNotificationUser) throws JSONException, UnsupportedEncodingException {

        // Stays null if building the base address throws, since both exceptions are caught and
        // only logged here.
        String url = null;

        final ProgressDialog loading = Utils.showDialog(mCtx, "Memuat...");
        try {
            url = MbcModelImage.getImageUrl("url_inbox_notification") + "/update-waktu-baca?idInboxNotificationUser=" + idInboxNotificationUser;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        loading.show();
        StringRequest strReq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //Disimissing the progress dialog
                        loading.dismiss();
                        Log.e("resp", response);

                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            String msg = jsonObject.getString("status");

                            // Only a "status" of exactly "Ok" counts as success, and either
                            // outcome is only printed. A body that is not JSON or lacks "status"
                            // is caught by the generic handler.
                            if (msg.equals("Ok")) {
                                System.out.println("================= read");

                            } else {
                                System.out.println("================= tidak read");

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        //Dismissing the progress dialog
                        loading.dismiss();
                        Toast.makeText(mCtx, "Gagal update data notification", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<String, String>();
                header.put("accept", "application/json");
                header.put(mCtx.getString(R.string.key_header), mCtx.getString(R.string.key_notif));
                return header;
            }
        };

        // Queued under the "tag_json_obj" tag on the app-wide queue. Volley delivers replies on
        // the main thread, where the dialog and toast are used.
        AppController.getInstance().addToRequestQueue(strReq, "tag_json_obj");
    }

}
