/*
 * Wraps a list of CalculatorResult entries as one Serializable object.
 */
package id.go.briratra.customer.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Calculator implements Serializable {

    /**
     * Starts empty, so a new instance returns a list from getCalculators. The constructor and
     * setter store the caller's list itself.
     */
    List<CalculatorResult> calculators = new ArrayList<CalculatorResult>();

    public Calculator() {
    }

    public Calculator(List<CalculatorResult> calculators) {
        this.calculators = calculators;
    }

    public List<CalculatorResult> getCalculators() {
        return calculators;
    }

    public void setCalculators(List<CalculatorResult> calculators) {
        this.calculators = calculators;
    }
}
