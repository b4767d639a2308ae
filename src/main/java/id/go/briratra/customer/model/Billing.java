/*
 * Holds one billing record as eight String fields. Callers fill it either through the all-argument
 * constructor or through the no-argument constructor followed by setters. No value is parsed,
 * checked or converted, so tanggalBilling and tanggalExpired keep whatever text form the caller
 * supplies.
 */
package id.go.briratra.customer.model;

public class Billing {

    /**
     * Fields have package access, so other classes in this package can read or write them directly
     * without going through the setters.
     */
    String idBilling;
    String kodeBilling;
    String tanggalBilling;
    String status;
    String idWajibBayar;
    String namaWajibBayar;
    String kantor;
    String tanggalExpired;

    /**
     * Leaves every field null until a setter runs.
     */
    public Billing() {
    }

    /**
     * Arguments are assigned in declaration order. All eight are Strings, so swapping two
     * arguments still compiles, and callers must match this order exactly.
     */
    public Billing(String idBilling, String kodeBilling, String tanggalBilling, String status, String idWajibBayar, String namaWajibBayar, String kantor, String tanggalExpired) {
        this.idBilling = idBilling;
        this.kodeBilling = kodeBilling;
        this.tanggalBilling = tanggalBilling;
        this.status = status;
        this.idWajibBayar = idWajibBayar;
        this.namaWajibBayar = namaWajibBayar;
        this.kantor = kantor;
        this.tanggalExpired = tanggalExpired;
    }

    public String getIdBilling() {
        return idBilling;
    }

    public void setIdBilling(String idBilling) {
        this.idBilling = idBilling;
    }

    public String getKodeBilling() {
        return kodeBilling;
    }

    public void setKodeBilling(String kodeBilling) {
        this.kodeBilling = kodeBilling;
    }

    public String getTanggalBilling() {
        return tanggalBilling;
    }

    public void setTanggalBilling(String tanggalBilling) {
        this.tanggalBilling = tanggalBilling;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIdWajibBayar() {
        return idWajibBayar;
    }

    public void setIdWajibBayar(String idWajibBayar) {
        this.idWajibBayar = idWajibBayar;
    }

    public String getNamaWajibBayar() {
        return namaWajibBayar;
    }

    public void setNamaWajibBayar(String namaWajibBayar) {
        this.namaWajibBayar = namaWajibBayar;
    }

    public String getKantor() {
        return kantor;
    }

    public void setKantor(String kantor) {
        this.kantor = kantor;
    }

    public String getTanggalExpired() {
        return tanggalExpired;
    }

    public void setTanggalExpired(String tanggalExpired) {
        this.tanggalExpired = tanggalExpired;
    }
}
