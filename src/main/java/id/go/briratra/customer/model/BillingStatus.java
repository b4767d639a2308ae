package id.go.briratra.customer.model;

import java.io.Serializable;

/** One billing row of a tracking result (label and value); travels inside the Tracking extra. */
public class BillingStatus implements Serializable {

    private String ket;
    private String nilai;

    public void setKet(String ket) {
        this.ket = ket;
    }

    public String getKet() {
        return ket;
    }

    public void setNilai(String nilai) {
        this.nilai = nilai;
    }

    public String getNilai() {
        return nilai;
    }
}
