/*
 * Holds three String values through plain accessors; fields are package-private, start null, and
 * no setter checks its argument.
 */
package id.go.briratra.customer.model;

import java.io.Serializable;

public class ReferensiKantor implements Serializable {
    /**
     * equals and hashCode are not overridden, so two instances holding the same kodeKantor are
     * still unequal in collections.
     */
    String kodeKantor;
    String namaKantorPanjang;
    String namaKantorPendek;

    public String getNamaKantorPendek() {
        return namaKantorPendek;
    }

    public void setNamaKantorPendek(String namaKantorPendek) {
        this.namaKantorPendek = namaKantorPendek;
    }

    public String getNamaKantorPanjang() {
        return namaKantorPanjang;
    }

    public void setNamaKantorPanjang(String namaKantorPanjang) {
        this.namaKantorPanjang = namaKantorPanjang;
    }

    public String getKodeKantor() {
        return kodeKantor;
    }

    public void setKodeKantor(String kodeKantor) {
        this.kodeKantor = kodeKantor;
    }
}
