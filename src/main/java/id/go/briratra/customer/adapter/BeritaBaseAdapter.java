/*
 * Feeds a list view with news items, each row showing a title, a headline, a recording time and an
 * image loaded as a web page. The adapter holds the caller's list itself rather than a copy, and
 * getView builds a fresh row for every position.
 */
package id.go.briratra.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.model.Berita;

import java.util.ArrayList;
import java.util.List;

public class BeritaBaseAdapter extends BaseAdapter {
    List<Berita> beritas = new ArrayList<>();
    LayoutInflater inflater;
    Context context;

    public BeritaBaseAdapter(Context context, List<Berita> beritas) {
        this.context = context;
        this.beritas = beritas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if(beritas.size() != 0) {
            return beritas.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns null only when the list is empty; an out-of-range index on a non-empty list
        // throws.
        if(beritas.size() != 0) {
            return beritas.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused, so each call also
        // starts a new WebView load.
        View vi = inflater.inflate(R.layout.berita_row, null);


        TextView tvTitle = (TextView) vi.findViewById(R.id.tv_judul_listBerita);
        TextView tvHeadline = (TextView) vi.findViewById(R.id.tv_headlineBerita);
        WebView webListBeritaImage = (WebView) vi.findViewById(R.id.iv_listBerita);
        TextView tvTime = (TextView) vi.findViewById(R.id.tv_ket_waktuBerita);

        LinearLayout ll_news = (LinearLayout) vi.findViewById(R.id.ll_berita);

        Berita berita = beritas.get(position);

        // Initial scale 1, together with wide viewport and overview mode, zooms the loaded page
        // out to fit the row width.
        webListBeritaImage.setInitialScale(1);
        webListBeritaImage.getSettings().setUseWideViewPort(true);
        webListBeritaImage.getSettings().setLoadWithOverviewMode(true);
        webListBeritaImage.loadUrl(berita.getUrlFile());


        // The title always gets "..." appended, whether or not it was shortened.
        tvTitle.setText(berita.getTitle() + "...");
        tvHeadline.setText(berita.getHeadLine());
        tvTime.setText(berita.getWkRekam());

        return vi;
    }
}
