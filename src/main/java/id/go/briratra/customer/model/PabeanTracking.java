/*
 * Groups four String values with a list of PabeanStatus entries kept in detil, each exposed
 * through a getter and setter.
 */
package id.go.briratra.customer.model;

import java.io.Serializable;
import java.util.List;

public class PabeanTracking implements Serializable {
    /**
     * Fields are package-private, so other classes in this package can read and write them without
     * going through the accessors.
     */
    String status;
    String aju;
    String npwp;
    String perusahaan;
    /**
     * detil starts null, and setDetil keeps the caller's list itself, so later changes to that
     * list show through getDetil.
     */
    List<PabeanStatus> detil;

    public String getAju() {
        return aju;
    }

    public void setAju(String aju) {
        this.aju = aju;
    }

    public String getNpwp() {
        return npwp;
    }

    public void setNpwp(String npwp) {
        this.npwp = npwp;
    }

    public String getPerusahaan() {
        return perusahaan;
    }

    public void setPerusahaan(String perusahaan) {
        this.perusahaan = perusahaan;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<PabeanStatus> getDetil() {
        return detil;
    }

    public void setDetil(List<PabeanStatus> detil) {
        this.detil = detil;
    }
}
