// Stand-in for com.stepstone.stepper (material-stepper), which no registry serves for AndroidX.
// Only the members this project calls.
package com.stepstone.stepper;

/** One page of a {@link StepperLayout}. */
public interface Step {

    /** Null when the step may be left forward; otherwise the stepper stays and calls onError. */
    VerificationError verifyStep();

    /** Called each time the step becomes the current one. */
    void onSelected();

    void onError(VerificationError error);
}
