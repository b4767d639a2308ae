/*
 * Shows a billing record's BillingHistory entries in a vertical list. onCreateView inflates
 * billing_fragment_history, finds the RecyclerView, then reads the billingDetail and
 * billingHistoryList arguments and hands the list to a new BillingHistoryAdapter. The RecyclerView
 * must be found before getBundle runs, because throwToAdapter attaches the adapter to it.
 */
package id.go.briratra.customer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.adapter.BillingHistoryAdapter;
import id.go.briratra.customer.model.BillingDetail;
import id.go.briratra.customer.model.BillingHistory;

import java.util.List;

public class BillingHistoryFragment extends Fragment {

    private BillingHistoryAdapter adapterHistory;
    private RecyclerView recylcerView;

    Bundle args;
    View view;
    BillingDetail billingDetail;
    List<BillingHistory> billingHistoryList;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.billing_fragment_history, container, false);

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN );

        recylcerView = (RecyclerView) view.findViewById(R.id.recylcerView);

        getBundle();

        return view;
    }

    private void getBundle(){

        args = getArguments();

        if (args != null) {

            billingDetail =  (BillingDetail) args.getSerializable("billingDetail");
            // The cast checks only that the value is a List. Elements of another type fail later,
            // when the adapter uses them as BillingHistory.
            billingHistoryList = (List<BillingHistory>) args.getSerializable("billingHistoryList");

            throwToAdapter(billingHistoryList);

        }
    }

    private void throwToAdapter(List<BillingHistory> table){

        adapterHistory = new BillingHistoryAdapter(getActivity(), table);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Tells RecyclerView that changes to its content do not change its own size, which lets it
        // skip some layout passes.
        recylcerView.setHasFixedSize(true);
        recylcerView.setLayoutManager(mLayoutManager);
        recylcerView.setAdapter(adapterHistory);

    }
}
