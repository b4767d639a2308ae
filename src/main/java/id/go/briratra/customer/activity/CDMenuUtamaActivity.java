/*
 * Shows the home menu with a language toggle and three entry points. Tapping the English or
 * Indonesian label sets flagBahasa, rewrites the menu labels and swaps the highlight colours
 * between the two labels. Each entry point passes the current flagBahasa as the 'bahasa' extra.
 * The entry points are the history screen, CDTabLayoutActivity with flag 'masuk', and the
 * departure checklist with flag 'keluar'; the checklist goes through authorization before it opens
 * CDTabLayoutActivity itself.
 */
package id.go.briratra.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import id.go.briratra.customer.R;

public class CDMenuUtamaActivity extends AppCompatActivity {

    LinearLayout llMasuk, llKeluar;


    TextView tvEnglish, tvIndonesia, masukIndonesia, keluarIndonesia, tv_history;

    /**
     * Starts false, so screens opened before any toggle get the default texts. A change only
     * reaches screens launched after it.
     */
    boolean flagBahasa = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cd_activity_home);


        llMasuk = findViewById(R.id.ll_masuk);
        llKeluar = findViewById(R.id.ll_keluar);

        tvEnglish = findViewById(R.id.tv_english);
        tvIndonesia = findViewById(R.id.tv_indonesia);
        masukIndonesia = findViewById(R.id.masuk_indonesia);
        keluarIndonesia = findViewById(R.id.keluar_indonesia);
        tv_history = findViewById(R.id.tv_history);

        tvEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                flagBahasa = true;

                masukIndonesia.setText(getString(R.string.eng_masuk_indonesia));
                keluarIndonesia.setText(getString(R.string.eng_keluar_indonesia));
                tv_history.setText("Submitted Form History");

                // colorPrimary marks the active language label and base3 the inactive one; the
                // Indonesian handler applies the mirror image.
                tvEnglish.setTextColor(ContextCompat.getColor(getApplication(), R.color.colorPrimary));
                tvIndonesia.setTextColor(ContextCompat.getColor(getApplication(), R.color.base3));
            }
        });


        tv_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(CDMenuUtamaActivity.this, CDHistoryActivity.class);
                // The history screen receives only the language flag.
                i.putExtra("bahasa", flagBahasa);
                startActivity(i);

            }
        });

        tvIndonesia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                flagBahasa = false;

                // The Indonesian labels are literal strings here, while the English ones come from
                // resources.
                masukIndonesia.setText("Masuk Indonesia");
                keluarIndonesia.setText("Keluar Indonesia");
                tv_history.setText("Histori Perekaman");

                tvIndonesia.setTextColor(ContextCompat.getColor(getApplication(), R.color.colorPrimary));
                tvEnglish.setTextColor(ContextCompat.getColor(getApplication(), R.color.base3));
            }
        });

        llMasuk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry path goes straight to the tabs with flag 'masuk', with no checklist or
                // authorization step in between.
                Intent i = new Intent(getApplication(), CDTabLayoutActivity.class);
                i.putExtra("flag", "masuk");
                i.putExtra("bahasa", flagBahasa);
                startActivity(i);

            }
        });

        llKeluar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The exit path first goes through the checklist, which handles authorization and
                // then opens CDTabLayoutActivity itself.
                Intent i = new Intent(getApplication(), CDKeberangkatanChecklistActivity.class);
                i.putExtra("flag", "keluar");
                i.putExtra("bahasa", flagBahasa);
                startActivity(i);

            }
        });


    }
}
