/*
 * Holds kodeNegara and namaNegara together with nipRekam, waktuRekam, nipUpdate and waktuUpdate,
 * all as package-access Strings. They are set through setters after the implicit no-argument
 * constructor runs.
 */
package id.go.briratra.customer.model;

public class CDKewarganegaraanModel {
    /**
     * countTrNegara is a String like the others. Any count placed here must be parsed with
     * something like Integer.parseInt before arithmetic, and that parse throws on null or
     * non-numeric text.
     */
    String kodeNegara,namaNegara,nipRekam,waktuRekam,nipUpdate,waktuUpdate,countTrNegara;

    public String getKodeNegara() {
        return kodeNegara;
    }

    public void setKodeNegara(String kodeNegara) {
        this.kodeNegara = kodeNegara;
    }

    public String getNamaNegara() {
        return namaNegara;
    }

    public void setNamaNegara(String namaNegara) {
        this.namaNegara = namaNegara;
    }

    public String getNipRekam() {
        return nipRekam;
    }

    public void setNipRekam(String nipRekam) {
        this.nipRekam = nipRekam;
    }

    public String getWaktuRekam() {
        return waktuRekam;
    }

    public void setWaktuRekam(String waktuRekam) {
        this.waktuRekam = waktuRekam;
    }

    public String getNipUpdate() {
        return nipUpdate;
    }

    public void setNipUpdate(String nipUpdate) {
        this.nipUpdate = nipUpdate;
    }

    public String getWaktuUpdate() {
        return waktuUpdate;
    }

    public void setWaktuUpdate(String waktuUpdate) {
        this.waktuUpdate = waktuUpdate;
    }

    public String getCountTrNegara() {
        return countTrNegara;
    }

    public void setCountTrNegara(String countTrNegara) {
        this.countTrNegara = countTrNegara;
    }
}
