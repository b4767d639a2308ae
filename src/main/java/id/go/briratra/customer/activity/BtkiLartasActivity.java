/*
 * Shows the BTKI and Lartas search fragments as two swipeable pages under tabs, with the up arrow
 * acting like Back.
 */
package id.go.briratra.customer.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import id.go.briratra.customer.R;
import id.go.briratra.customer.fragment.FragmentBtki;
import id.go.briratra.customer.fragment.FragmentLartas;

/**
 * Two pages: the BTKI tariff search and the Lartas (import restrictions) search by HS code.
 */
public class BtkiLartasActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_btki_lartas);
        setTitle(R.string.btki_lartas_title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ViewPager pager = findViewById(R.id.pager);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // FragmentPagerAdapter keeps the fragments it has made, so getItem runs only when a page
        // is first needed. Position 0 is BTKI and any other position is Lartas.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new FragmentBtki() : new FragmentLartas();
            }

            @Override
            public int getCount() {
                // Must stay in step with getItem and getPageTitle, which both treat every nonzero
                // position as the second page.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "BTKI" : "Lartas";
            }
        });
        // Builds one tab per page from the adapter's titles and keeps tabs and pager selection in
        // step.
        tabLayout.setupWithViewPager(pager);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.open_main, R.anim.close_next);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is handled here and consumed; every other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
