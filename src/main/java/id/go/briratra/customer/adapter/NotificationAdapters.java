/*
 * RecyclerView list of notifications: each row shows title, detail, send time and the title's
 * first letter, with unread entries highlighted. onBindViewHolder picks the background from
 * WaktuBaca and sets a click handler that calls updateWkBaca. That method posts the notification
 * id to the inbox service through the AppController Volley queue while a progress dialog is shown.
 * Because holders are reused, every bind sets the background in both cases, using the default
 * drawable saved when the holder was made.
 */
package id.go.briratra.customer.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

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

public class NotificationAdapters extends RecyclerView.Adapter<NotificationAdapters.NotificationViewHolder> {

    /**
     * Held by reference; the adapter neither adds nor removes entries, so row changes come from
     * whoever owns the list.
     */
    private List<Notification> notificationList;

    private Context mCtx;

    public NotificationAdapters(Context mCtx, List<Notification> notificationList) {
        this.mCtx = mCtx;
        this.notificationList = notificationList;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the RecyclerView without attaching, so the row's root layout params
        // are kept.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.notification_list, parent, false);
        NotificationViewHolder holder = new NotificationViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final NotificationViewHolder holder, int position) {

        final Notification notification = notificationList.get(position);

        Typeface type = Typeface.createFromAsset(mCtx.getAssets(), "fonts/poppins_bold.ttf");
        System.out.println("---------- isi si bangsat adapter : "+notification.getWaktuBaca());
        // A null or empty WaktuBaca marks the row unread and gets the highlight colour. Any other
        // text restores the saved default, which a recycled holder needs after it has shown an
        // unread row.
        if (notification.getWaktuBaca() == null || notification.getWaktuBaca().equals(null) || notification.getWaktuBaca().isEmpty()) {
            System.out.println("---------- masuk if : "+notification.getWaktuBaca());
            holder.llNotif.setBackgroundResource(R.color.icon8);
        } else {
            holder.llNotif.setBackground(holder.defaultBg);
        }

        holder.tvTitleNotif.setText(notification.getTitle());
        holder.tvDetailNotif.setText(notification.getDetail());
        // Keeps the first 19 characters and makes each "T" a space. A send time shorter than 19
        // characters, or an empty title on the next line, throws StringIndexOutOfBoundsException.
        holder.tvWkNotif.setText(notification.getWaktuKirim().substring(0, 19).replace("T", " "));
        holder.icText.setText(notification.getTitle().substring(0, 1));

        // The tap only sends the update; this listener changes no background itself, so the row
        // keeps its highlight until it is bound again with a non-empty WaktuBaca.
        holder.llNotif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    updateWkBaca(notification.getIdInboxNotificationUser());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    /**
     * Caches the row views and the row layout's original background.
     */
    class NotificationViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitleNotif;
        TextView tvDetailNotif;
        TextView tvWkNotif;
        LinearLayout llNotif;
        TextView icText;
        Drawable defaultBg;

        public NotificationViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTitleNotif = itemView.findViewById(R.id.tv_title_notif);
            tvDetailNotif = itemView.findViewById(R.id.tv_detail_notif);
            tvWkNotif = itemView.findViewById(R.id.tv_wk_notif);
            llNotif = itemView.findViewById(R.id.ll_notif);
            icText = itemView.findViewById(R.id.tv_ictext);
            // Read before any bind changes it, so it holds the layout's own background and can be
            // put back on recycled rows.
            defaultBg = llNotif.getBackground();

        }
    }

    /**
     * Builds the URL from the inbox base address with the id appended as a query parameter, then
     * queues a POST whose headers ask for JSON and carry a key pair from string resources.
     * Exceptions from building the address are not caught here and reach the caller's catch
     * blocks.
     */
    public void updateWkBaca(String idInboxNotificationUser) throws JSONException, UnsupportedEncodingException {

        // Shown before the request is queued and dismissed in both the success and the error
        // callback.
        final ProgressDialog loading = Utils.showDialog(mCtx, "Memuat...");

        loading.show();
        StringRequest strReq = new StringRequest(Request.Method.POST,
                MbcModelImage.getImageUrl("url_inbox_notification") + "/update-waktu-baca?idInboxNotificationUser=" + idInboxNotificationUser,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //Disimissing the progress dialog
                        loading.dismiss();
                        Log.e("resp", response);

                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            String msg = jsonObject.getString("status");

                            // Success is a "status" value of exactly "Ok", and both outcomes are
                            // only printed. A body that cannot be parsed falls to the generic
                            // catch.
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

        // Added to the app-wide Volley queue under the "tag_json_obj" tag; replies come back on
        // the main thread, where the dialog and toast are used.
        AppController.getInstance().addToRequestQueue(strReq, "tag_json_obj");
    }

}
