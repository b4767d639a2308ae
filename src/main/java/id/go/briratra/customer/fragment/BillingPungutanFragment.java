/*
 * Shows a billing record's BillingPungutan entries in a vertical list beneath the record's total.
 * onCreateView inflates billing_fragment_pungutan and finds the list and the total text view. It
 * then reads the billingDetail and billingPungutanList arguments, putting the total into the text
 * view and passing the list to a new BillingPungutanAdapter. Both views must be found before
 * getBundle runs, because it writes into them.
 */
package id.go.briratra.customer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.adapter.BillingPungutanAdapter;
import id.go.briratra.customer.model.BillingDetail;
import id.go.briratra.customer.model.BillingPungutan;

import java.text.DecimalFormat;
import java.util.List;

public class BillingPungutanFragment extends Fragment {

    private BillingPungutanAdapter adapterPungutan;
    private RecyclerView recylcerView;

    Bundle args;
    View view;
    BillingDetail billingDetail;
    List<BillingPungutan> billingPungutanList;
    TextView tv_jml_pungutan;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.billing_fragment_pungutan, container, false);

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN );

        recylcerView = (RecyclerView) view.findViewById(R.id.recylcerView);
        tv_jml_pungutan = (TextView) view.findViewById(R.id.tv_jml_pungutan);

        getBundle();

        return view;
    }

    private void getBundle(){

        args = getArguments();

        if (args != null) {
            // Groups thousands with the default locale's separator; a total of 2500000 shows as
            // Rp. 2,500,000 in an English locale.
            DecimalFormat df = new DecimalFormat("#,###.##");

            billingDetail =  (BillingDetail) args.getSerializable("billingDetail");
            // Needs a billingDetail argument whose total is a whole-number string. A missing
            // record throws NullPointerException, and text such as 2500.00 makes Long.parseLong
            // throw NumberFormatException.
            tv_jml_pungutan.setText("Rp. " + df.format(Long.parseLong(billingDetail.getTotalTagihan())));
            // The cast checks only that the value is a List, not the type of its elements.
            billingPungutanList = (List<BillingPungutan>) args.getSerializable("billingPungutanList");

            throwToAdapter(billingPungutanList);

        }
    }

    private void throwToAdapter(List<BillingPungutan> table){

        adapterPungutan = new BillingPungutanAdapter(getActivity(), table);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recylcerView.setHasFixedSize(true);
        recylcerView.setLayoutManager(mLayoutManager);
        recylcerView.setAdapter(adapterPungutan);

    }
}
