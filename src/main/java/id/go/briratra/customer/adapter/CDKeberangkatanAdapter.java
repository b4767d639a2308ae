/*
 * Builds the steps of the departure declaration stepper for the stepstone stepper library,
 * choosing the fragment and title for each position from the bc32 and bc34 flags. The
 * personal-data step is always first and the statement step is last. A money step appears when
 * bc32 is set, and the goods step appears either in place of money or, with both flags set, after
 * it. createStep and getViewModel use the same position mapping, so a change to one must be
 * mirrored in the other. Every fragment receives the same Bundle, whose "bahasa" flag also selects
 * English titles.
 */
package id.go.briratra.customer.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;

import id.go.briratra.customer.R;
import id.go.briratra.customer.fragment.CDDataBarangFragment;
import id.go.briratra.customer.fragment.CDDataDiriKeluarFragment;
import id.go.briratra.customer.fragment.CDKepemilikanUangFragment;
import id.go.briratra.customer.fragment.CDPernyataanKeluarFragment;

public class CDKeberangkatanAdapter extends AbstractFragmentStepAdapter {
    int tabCount;
    boolean bc32, bc34;

    Bundle bundle;
    Context context;

    public CDKeberangkatanAdapter(FragmentManager fm, Context context, Bundle bundle, boolean bc32, boolean bc34, int tabCount) {
        super(fm, context);
        this.bundle = bundle;
        this.context = context;
        this.bc32 = bc32;
        this.bc34 = bc34;
        this.tabCount = tabCount;
    }

    /**
     * Traced mapping: with both flags the steps are data, money, goods, statement; with bc32 alone
     * they are data, money, statement; with bc32 false they are data, goods, statement, whatever
     * bc34 is. Position 3 returns null unless both flags are set, so a tabCount of 4 fits only
     * that case.
     */
    @Override
    public Step createStep(int position) {
        CDDataDiriKeluarFragment cdDataDiriKeluarFragment;
        CDPernyataanKeluarFragment cdPernyataanKeluarFragment;
        CDDataBarangFragment cdDataBarangFragment;
        CDKepemilikanUangFragment cdKepemilikanUangFragment;

        switch (position){
            case 0:
                cdDataDiriKeluarFragment = new CDDataDiriKeluarFragment();
                cdDataDiriKeluarFragment.setArguments(bundle);
                return cdDataDiriKeluarFragment;
            case 1:
                if(bc32){
                    cdKepemilikanUangFragment = new CDKepemilikanUangFragment();
                    cdKepemilikanUangFragment.setArguments(bundle);
                    return cdKepemilikanUangFragment;
                }else{
                    cdDataBarangFragment = new CDDataBarangFragment();
                    cdDataBarangFragment.setArguments(bundle);
                    return cdDataBarangFragment;
                }
            case 2:
                if(bc34 && bc32){
                    cdDataBarangFragment = new CDDataBarangFragment();
                    cdDataBarangFragment.setArguments(bundle);
                    return cdDataBarangFragment;
                }else{
                    cdPernyataanKeluarFragment = new CDPernyataanKeluarFragment();
                    cdPernyataanKeluarFragment.setArguments(bundle);
                    return cdPernyataanKeluarFragment;
                }
            case 3:
                if(bc34 && bc32){
                    cdPernyataanKeluarFragment = new CDPernyataanKeluarFragment();
                    cdPernyataanKeluarFragment.setArguments(bundle);
                    return cdPernyataanKeluarFragment;
                }else{
                    return cdPernyataanKeluarFragment = null;
                }
        }
        return null;
    }

    //Indicates total tabs
    @Override
    public int getCount() {
        // Only three or four steps are accepted. Any other count finishes the host activity and
        // reports zero steps. The cast requires the context passed to the constructor to be an
        // Activity.
        if(tabCount > 4 || tabCount <= 2){
            ((Activity) context).finish();
            return 0;
        }else{
            return tabCount;
        }
    }

    @Override
    public StepViewModel getViewModel(int position) {
        String title1, title2, title3, title4;
        // bahasa true selects the English string resource for each title. A missing key reads as
        // false and gives the Indonesian titles.
        boolean bahasa = bundle.getBoolean("bahasa");
        title1 = context.getString(bahasa ? R.string.eng_step_data_diri : R.string.ttl_pribadi);
        title2 = context.getString(bahasa ? R.string.eng_step_detail_uang : R.string.ttl_detail_uang);
        title3 = context.getString(bahasa ? R.string.eng_step_brg_bawaan : R.string.ttl_barang_bawaan);
        title4 = context.getString(bahasa ? R.string.eng_step_pernyataan : R.string.ttl_pernyataan);

        //Create a new {@link StepViewModel} for the specified position
        switch (position){
            case 0:
                return new StepViewModel.Builder(context)
                        .setTitle(title1)
                        .create();
            // The titles at positions 1 to 3 follow the same flag tests as createStep. Position 3
            // yields null in the same case where createStep returns no fragment.
            case 1:
                if(bc32){
                    return new StepViewModel.Builder(context)
                            .setTitle(title2)
                            .create();
                }else{
                    return new StepViewModel.Builder(context)
                            .setTitle(title3)
                            .create();
                }
            case 2:
                if(bc34 && bc32){
                    return new StepViewModel.Builder(context)
                            .setTitle(title3)
                            .create();
                }else{
                    return new StepViewModel.Builder(context)
                            .setTitle(title4)
                            .create();
                }
            case 3:
                if(bc34 && bc32){
                    return new StepViewModel.Builder(context)
                            .setTitle(title4)
                            .create();
                }else{
                    return null;
                }
        }
        return null;
    }
}
