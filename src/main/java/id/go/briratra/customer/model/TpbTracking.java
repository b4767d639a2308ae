/*
 * A serializable holder for a found document's identifiers, business name, status, registration
 * number and date, and tax number, plus a list of per-response status rows. Every field is a plain
 * string except detil, and each is set without checks.
 */
package id.go.briratra.customer.model;

import java.io.Serializable;
import java.util.List;

/** One TPB document found by the TPB tracker, with its response history; an intent extra. */
public class TpbTracking implements Serializable {

    private String car;
    private String kdDok;
    private String nmPengusaha;
    private String status;
    private String noDaftar;
    private String tglDaftar;
    private String npwp;
    /**
     * detil holds the list reference passed to setDetil. For this object to serialize, that list
     * and every PabeanStatus in it must also be serializable, or Java serialization fails with
     * NotSerializableException.
     */
    private List<PabeanStatus> detil;

    public void setCar(String car) {
        this.car = car;
    }

    public String getCar() {
        return car;
    }

    public void setKdDok(String kdDok) {
        this.kdDok = kdDok;
    }

    public String getKdDok() {
        return kdDok;
    }

    public void setNmPengusaha(String nmPengusaha) {
        this.nmPengusaha = nmPengusaha;
    }

    public String getNmPengusaha() {
        return nmPengusaha;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setNoDaftar(String noDaftar) {
        this.noDaftar = noDaftar;
    }

    public void setTglDaftar(String tglDaftar) {
        this.tglDaftar = tglDaftar;
    }

    public void setNpwp(String npwp) {
        this.npwp = npwp;
    }

    public void setDetil(List<PabeanStatus> detil) {
        this.detil = detil;
    }

    public List<PabeanStatus> getDetil() {
        return detil;
    }
}
