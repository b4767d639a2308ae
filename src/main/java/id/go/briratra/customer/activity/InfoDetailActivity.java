/*
 * Fills the detail page from intent extras: "Label" becomes the screen title, the date is shown as
 * plain text, and the title, headline and content are parsed as HTML.
 */
package id.go.briratra.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import id.go.briratra.customer.R;

/**
 * One announcement or download item, as the list handed it on.
 */
public class InfoDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_detail);
        Intent i = getIntent();
        setTitle(i.getStringExtra("Label"));
        ((TextView) findViewById(R.id.tv_judul)).setText(Html.fromHtml(i.getStringExtra("title")));
        ((TextView) findViewById(R.id.tv_tgl)).setText(i.getStringExtra("wkRekam"));
        ((TextView) findViewById(R.id.tv_headline)).setText(Html.fromHtml(i.getStringExtra("headline")));
        ((TextView) findViewById(R.id.tv_content)).setText(Html.fromHtml(i.getStringExtra("content")));
    }
}
