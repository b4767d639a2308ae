/*
 * Keeps kodeKeluarga together with its uraian and uraianEng texts as package-access Strings. Only
 * the implicit constructor exists, so values are filled through the setters.
 */
package id.go.briratra.customer.model;

public class CDHubKeluargaModel {
    String kodeKeluarga;
    String uraian;
    String uraianEng;

    public String getKodeKeluarga() {
        return kodeKeluarga;
    }

    public void setKodeKeluarga(String kodeKeluarga) {
        this.kodeKeluarga = kodeKeluarga;
    }

    public String getUraian() {
        return uraian;
    }

    public void setUraian(String uraian) {
        this.uraian = uraian;
    }

    public String getUraianEng() {
        return uraianEng;
    }

    public void setUraianEng(String uraianEng) {
        this.uraianEng = uraianEng;
    }
}
