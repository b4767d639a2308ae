// Stand-in for com.stepstone.stepper (material-stepper), which no registry serves for AndroidX.
// Only the members this project calls.
package com.stepstone.stepper;

/** A step that decides itself when the stepper moves, by calling the given callback. */
public interface BlockingStep extends Step {

    void onNextClicked(StepperLayout.OnNextClickedCallback callback);

    void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback);

    void onBackClicked(StepperLayout.OnBackClickedCallback callback);
}
