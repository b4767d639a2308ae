// Stand-in for com.stepstone.stepper (material-stepper), which no registry serves for AndroidX.
// Only the members this project calls.
package com.stepstone.stepper.adapter;

import android.content.Context;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.viewmodel.StepViewModel;

/**
 * Feeds the steps (fragments) to the stepper's ViewPager. As a FragmentPagerAdapter it keeps the
 * step fragments alive; the pager keeps the views of the current step and its neighbours.
 */
public abstract class AbstractFragmentStepAdapter extends FragmentPagerAdapter {

    protected final Context context;

    private final SparseArray<Step> steps = new SparseArray<>();

    public AbstractFragmentStepAdapter(@NonNull FragmentManager fm, @NonNull Context context) {
        super(fm);
        this.context = context;
    }

    public abstract Step createStep(int position);

    public abstract StepViewModel getViewModel(int position);

    @NonNull
    @Override
    public final Fragment getItem(int position) {
        return (Fragment) createStep(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object step = super.instantiateItem(container, position);
        steps.put(position, (Step) step);
        return step;
    }

    /** The step at the position, or null while the pager has not created it. */
    public Step findStep(int position) {
        return steps.get(position);
    }
}
