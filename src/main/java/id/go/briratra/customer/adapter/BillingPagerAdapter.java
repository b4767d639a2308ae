/*
 * Supplies the billing screen's tabs as fragments: document, pungutan and history, in that order.
 * Each fragment receives the same args Bundle, so all three read the same arguments.
 */
package id.go.briratra.customer.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import id.go.briratra.customer.fragment.BillingDokumenFragment;
import id.go.briratra.customer.fragment.BillingHistoryFragment;
import id.go.briratra.customer.fragment.BillingPungutanFragment;

public class BillingPagerAdapter extends FragmentStatePagerAdapter {
    int tabCount;
    Bundle args;

    public BillingPagerAdapter(FragmentManager fm, int tabCount, Bundle args) {
        super(fm);
        this.args = args;
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 to 2 yield a fragment and any other position returns null, so tabCount
        // is expected to be at most 3.
        switch (position) {
            case 0:
                BillingDokumenFragment tab1 = new BillingDokumenFragment();
                tab1.setArguments(args);
                return tab1;
            case 1:
                BillingPungutanFragment tab2 = new BillingPungutanFragment();
                tab2.setArguments(args);
                return tab2;
            case 2:
                BillingHistoryFragment tab3 = new BillingHistoryFragment();
                tab3.setArguments(args);
                return tab3;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // The tab count comes from the caller, not from the three cases above.
        return tabCount;
    }
}
