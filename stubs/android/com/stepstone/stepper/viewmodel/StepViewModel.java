// Stand-in for com.stepstone.stepper (material-stepper), which no registry serves for AndroidX.
// Only the members this project calls.
package com.stepstone.stepper.viewmodel;

import android.content.Context;

/** What the stepper shows for one step: its title in the tab row. */
public class StepViewModel {

    private final CharSequence title;

    private StepViewModel(CharSequence title) {
        this.title = title;
    }

    public CharSequence getTitle() {
        return title;
    }

    public static class Builder {

        private CharSequence title;

        public Builder(Context context) {
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public StepViewModel create() {
            return new StepViewModel(title);
        }
    }
}
