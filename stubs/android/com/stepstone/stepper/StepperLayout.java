// Stand-in for com.stepstone.stepper (material-stepper), which no registry serves for AndroidX.
// Only the members this project calls, with the library's behaviour: a tab row of step titles,
// a ViewPager holding the step fragments (so the current step and its neighbours stay alive, as
// in the library), and Back / Next / Complete buttons (ids ms_stepPrevButton, ms_stepNextButton,
// ms_stepCompleteButton) that go through the step's verifyStep and BlockingStep callbacks.
package com.stepstone.stepper;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;

import id.go.briratra.customer.R;

public class StepperLayout extends LinearLayout {

    private final LinearLayout tabs;
    private final ViewPager pager;
    private final Button backButton;
    private final Button nextButton;
    private final Button completeButton;

    private AbstractFragmentStepAdapter adapter;
    private int currentStepPosition;

    public StepperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        pager = new ViewPager(context) {
            // The steps change only through the buttons, not by swiping.
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return false;
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return false;
            }
        };
        pager.setId(R.id.ms_stepPager);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout navigation = new LinearLayout(context);
        backButton = button(navigation, R.id.ms_stepPrevButton, "Back");
        View space = new View(context);
        navigation.addView(space, new LayoutParams(0, 0, 1f));
        nextButton = button(navigation, R.id.ms_stepNextButton, "Next");
        completeButton = button(navigation, R.id.ms_stepCompleteButton, "Complete");
        addView(navigation, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        backButton.setOnClickListener(v -> onBack());
        nextButton.setOnClickListener(v -> onNext());
        completeButton.setOnClickListener(v -> onComplete());
    }

    private Button button(LinearLayout parent, int id, String label) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(label);
        parent.addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return button;
    }

    public void setAdapter(AbstractFragmentStepAdapter stepAdapter) {
        adapter = stepAdapter;
        pager.setAdapter(stepAdapter);
        tabs.removeAllViews();
        for (int i = 0; i < stepAdapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(stepAdapter.getViewModel(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            tabs.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // As in the library: the first step is shown once the pager has made its fragments.
        post(() -> onUpdate(currentStepPosition));
    }

    /** Only the look changes: a click still reaches the step's onNextClicked. */
    public void setNextButtonVerificationFailed(boolean verificationFailed) {
        nextButton.setAlpha(verificationFailed ? 0.5f : 1f);
    }

    /** Only the look changes: a click still reaches the step's onCompleteClicked. */
    public void setCompleteButtonVerificationFailed(boolean verificationFailed) {
        completeButton.setAlpha(verificationFailed ? 0.5f : 1f);
    }

    private void onUpdate(int position) {
        int count = adapter.getCount();
        if (count == 0) {
            return;
        }
        pager.setCurrentItem(position, false);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
        boolean last = position == count - 1;
        backButton.setVisibility(position == 0 ? INVISIBLE : VISIBLE);
        nextButton.setVisibility(last ? GONE : VISIBLE);
        completeButton.setVisibility(last ? VISIBLE : GONE);
        Step step = adapter.findStep(position);
        if (step != null) {
            step.onSelected();
        }
    }

    /** The current step, or null when it failed verification (it then got onError). */
    private Step verifiedCurrentStep() {
        Step step = adapter == null ? null : adapter.findStep(currentStepPosition);
        if (step == null) {
            return null;
        }
        VerificationError error = step.verifyStep();
        if (error != null) {
            step.onError(error);
            return null;
        }
        return step;
    }

    private void onNext() {
        Step step = verifiedCurrentStep();
        if (step == null) {
            return;
        }
        OnNextClickedCallback callback = new OnNextClickedCallback();
        if (step instanceof BlockingStep) {
            ((BlockingStep) step).onNextClicked(callback);
        } else {
            callback.goToNextStep();
        }
    }

    private void onBack() {
        Step step = adapter == null ? null : adapter.findStep(currentStepPosition);
        OnBackClickedCallback callback = new OnBackClickedCallback();
        if (step instanceof BlockingStep) {
            ((BlockingStep) step).onBackClicked(callback);
        } else {
            callback.goToPrevStep();
        }
    }

    private void onComplete() {
        Step step = verifiedCurrentStep();
        if (step == null) {
            return;
        }
        OnCompleteClickedCallback callback = new OnCompleteClickedCallback();
        if (step instanceof BlockingStep) {
            ((BlockingStep) step).onCompleteClicked(callback);
        } else {
            callback.complete();
        }
    }

    public class OnNextClickedCallback {
        public void goToNextStep() {
            if (currentStepPosition < adapter.getCount() - 1) {
                currentStepPosition++;
                onUpdate(currentStepPosition);
            }
        }
    }

    public class OnBackClickedCallback {
        public void goToPrevStep() {
            if (currentStepPosition > 0) {
                currentStepPosition--;
                onUpdate(currentStepPosition);
            }
        }
    }

    public class OnCompleteClickedCallback {
        /** In the library this only tells a StepperListener; none is set in this project. */
        public void complete() {
        }
    }
}
