package id.go.briratra.customer.model;

import java.io.Serializable;

/** One levy (pungutan) of a billing; put in a Bundle as part of a Serializable list. */
public class BillingPungutan implements Serializable {

    private String idWajibBayar;
    private String kodeAkun;
    private String namaAkun;
    private String nilai;

    public void setIdWajibBayar(String idWajibBayar) {
        this.idWajibBayar = idWajibBayar;
    }

    public void setKodeAkun(String kodeAkun) {
        this.kodeAkun = kodeAkun;
    }

    public String getKodeAkun() {
        return kodeAkun;
    }

    public void setNamaAkun(String namaAkun) {
        this.namaAkun = namaAkun;
    }

    public String getNamaAkun() {
        return namaAkun;
    }

    public void setNilai(String nilai) {
        this.nilai = nilai;
    }

    public String getNilai() {
        return nilai;
    }
}
