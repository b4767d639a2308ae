// Stand-in for com.stepstone.stepper (material-stepper), which no registry serves for AndroidX.
// Only the members this project calls.
package com.stepstone.stepper;

/** The error a step returns from {@link Step#verifyStep()} to stay on the current step. */
public class VerificationError {

    private final String errorMessage;

    public VerificationError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
