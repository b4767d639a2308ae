/*
 * Supplies a three-step stepper built on the stepstone stepper library. createStep builds the
 * fragment for each position, getCount fixes the number of steps at three, and getViewModel gives
 * each step its title. Positions 0 and 1 are the data-entry steps, and every other position falls
 * through to the preview step.
 */
package id.go.briratra.customer.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;

import id.go.briratra.customer.R;
import id.go.briratra.customer.fragment.IMEIDataBarangFragment;
import id.go.briratra.customer.fragment.IMEIDataDiriFragment;
import id.go.briratra.customer.fragment.IMEIPreviewFragment;

public class IMEIAdapter extends AbstractFragmentStepAdapter {

    public IMEIAdapter(@NonNull FragmentManager fm, @NonNull Context context) {
        super(fm, context);
    }

    @Override
    public Step createStep(int position) {
        Bundle b;
        switch (position)
        {
            case 0:
                IMEIDataDiriFragment imeiDataDiriFragment = new IMEIDataDiriFragment();
                b = new Bundle();
                b.putInt("0", position);
                imeiDataDiriFragment.setArguments(b);
                return imeiDataDiriFragment;
            case 1:
                IMEIDataBarangFragment imeiDataBarangFragment = new IMEIDataBarangFragment();
                b = new Bundle();
                b.putInt("1", position);
                imeiDataBarangFragment.setArguments(b);
                return imeiDataBarangFragment;
            // Any position other than 0 or 1 builds the preview. With getCount at 3, that only
            // happens for position 2.
            default:
                IMEIPreviewFragment imeiPreviewFragment = new IMEIPreviewFragment();
                b = new Bundle();
                b.putInt("2", position);
                imeiPreviewFragment.setArguments(b);
                return imeiPreviewFragment;
        }

    }

    @Override
    public int getCount() {
        // Must stay in step with the cases in createStep and getViewModel.
        return 3;
    }

    @NonNull
    @Override
    public StepViewModel getViewModel(@IntRange(from = 0) int position) {
        StepViewModel stepViewModel;
        switch (position) {
            case 0:
                stepViewModel = new StepViewModel.Builder(context)
                        .setTitle(context.getString(R.string.title_data_diri))
                        .create();
                break;
            case 1:
                stepViewModel = new StepViewModel.Builder(context)
                        .setTitle(context.getString(R.string.title_data_barang))
                        .create();
                break;
            default:
                stepViewModel = new StepViewModel.Builder(context)
                        .setTitle("Preview")
                        .create();
                break;

        }
        return stepViewModel;
    }
}
