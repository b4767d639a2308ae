/*
 * Two-tab screen: a ViewPager whose adapter creates a goods fragment for page 0 and a status
 * fragment for page 1, with tab titles from string resources shown by a TabLayout. Back and up
 * both leave with the reverse slide animation.
 */
package id.go.briratra.customer.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import id.go.briratra.customer.R;
import id.go.briratra.customer.fragment.FragmentManifesBarang;
import id.go.briratra.customer.fragment.FragmentManifesStatus;

/**
 * Manifest tracking: two pages, the goods of one bill of lading and the status of one voyage.
 */
public class TrackingManifesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manifes_activity);
        setTitle(R.string.tracking_manifes_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The page count is this array's length, so a new tab needs both a title here and a case
        // in getItem.
        final String[] titles = {getString(R.string.tracking_tab_barang), getString(R.string.tracking_tab_status)};
        ViewPager pager = findViewById(R.id.pager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state; the other page stays at started.
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Every position other than 0 gets a new status fragment.
                return position == 0 ? new FragmentManifesBarang() : new FragmentManifesStatus();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // Reads the tabs and their titles from the pager's adapter, so the adapter has to be set
        // first.
        tabLayout.setupWithViewPager(pager);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same reverse animation as the up arrow, which calls this method.
        overridePendingTransition(R.anim.open_main, R.anim.close_next);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
