/*
 * Pairs kodeDokumen with namaDokumen as two String fields in a Serializable class. Only the
 * implicit no-argument constructor exists, so the fields are filled through the setters.
 */
package id.go.briratra.customer.model;

import java.io.Serializable;

public class DokumenArusBarangModel implements Serializable {
    String kodeDokumen;
    String namaDokumen;

    public String getKodeDokumen() {
        return kodeDokumen;
    }

    public void setKodeDokumen(String kodeDokumen) {
        this.kodeDokumen = kodeDokumen;
    }

    public String getNamaDokumen() {
        return namaDokumen;
    }

    public void setNamaDokumen(String namaDokumen) {
        this.namaDokumen = namaDokumen;
    }
}
