package id.go.briratra.customer.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;

import id.go.briratra.customer.R;
import id.go.briratra.customer.fragment.CDBC34danImeiFragment;
import id.go.briratra.customer.fragment.CDBarangBawaanFragment;
import id.go.briratra.customer.fragment.CDDataDiriMasukFragment;
import id.go.briratra.customer.fragment.CDPernyataanMasukFragment;

/**
 * Stepper adapter of the arrival declaration (BC 2.2): data diri, barang bawaan, BC 3.4 and IMEI,
 * pernyataan. Every step receives the same bundle. The BC 3.4 and IMEI step reads the stored
 * header when it resumes, so it must not be the neighbour of the first step, which stores it.
 */
public class CDKedatanganAdapter extends AbstractFragmentStepAdapter {

    Bundle bundle;
    Context context;

    public CDKedatanganAdapter(FragmentManager fm, Context context, Bundle bundle) {
        super(fm, context);
        this.bundle = bundle;
        this.context = context;
    }

    @Override
    public Step createStep(int position) {
        Fragment step;
        switch (position) {
            case 0:
                step = new CDDataDiriMasukFragment();
                break;
            case 1:
                step = new CDBarangBawaanFragment();
                break;
            case 2:
                step = new CDBC34danImeiFragment();
                break;
            default:
                step = new CDPernyataanMasukFragment();
                break;
        }
        step.setArguments(bundle);
        return (Step) step;
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public StepViewModel getViewModel(int position) {
        boolean bahasa = bundle.getBoolean("bahasa");
        int[] titles = bahasa
                ? new int[]{R.string.eng_step_data_diri, R.string.eng_step_brg_bawaan, R.string.eng_step_bc34_imei, R.string.eng_step_pernyataan}
                : new int[]{R.string.ttl_pribadi, R.string.ttl_barang_bawaan, R.string.ttl_bc34_imei, R.string.ttl_pernyataan};
        return new StepViewModel.Builder(context)
                .setTitle(context.getString(titles[position]))
                .create();
    }
}
