/*
 * Holds one status entry linked to a billing by idBilling, with nipRekam and waktuRekam kept as
 * plain Strings. It has only the implicit no-argument constructor, so callers populate it through
 * the four setters.
 */
package id.go.briratra.customer.model;

import java.io.Serializable;

public class BillingHistory implements Serializable {
    String idBilling;
    String nipRekam;
    String status;
    String waktuRekam;

    public String getIdBilling() {
        return idBilling;
    }

    public void setIdBilling(String idBilling) {
        this.idBilling = idBilling;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWaktuRekam() {
        return waktuRekam;
    }

    public void setWaktuRekam(String waktuRekam) {
        this.waktuRekam = waktuRekam;
    }

    public String getNipRekam() {
        return nipRekam;
    }

    public void setNipRekam(String nipRekam) {
        this.nipRekam = nipRekam;
    }
}
