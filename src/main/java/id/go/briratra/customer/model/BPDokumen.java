/*
 * Carries one document's identifiers, code, number, date, description and photo details as plain
 * text. It has one get/set pair per field and no checks, conversion or defaults beyond null.
 */
package id.go.briratra.customer.model;

import java.io.Serializable;

/**
 * Implements Serializable and holds only String fields, so default Java serialization covers every
 * field of the object.
 */
public class BPDokumen implements Serializable {

    /**
     * Every field is a String, including the ids and the date and time values, so any format or
     * numeric meaning is left to callers. The setters accept null and empty text alike.
     */
    String idDetail;
    String idDokumen;
    String idHeader;
    String keterangan;
    String kodeDokumen;
    /**
     * The four photo fields are independent of each other. Nothing here ties kodeFoto,
     * lokasiRekamFoto, urlFoto and waktuRekamFoto together, so one can be set without the others.
     */
    String kodeFoto;
    String lokasiRekamFoto;
    String nomorDokumen;
    String tanggalDokumen;
    String urlFoto;
    String waktuRekamFoto;

    public String getIdDetail() {
        return idDetail;
    }

    public void setIdDetail(String idDetail) {
        this.idDetail = idDetail;
    }

    public String getIdDokumen() {
        return idDokumen;
    }

    public void setIdDokumen(String idDokumen) {
        this.idDokumen = idDokumen;
    }

    public String getIdHeader() {
        return idHeader;
    }

    public void setIdHeader(String idHeader) {
        this.idHeader = idHeader;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public String getKodeDokumen() {
        return kodeDokumen;
    }

    public void setKodeDokumen(String kodeDokumen) {
        this.kodeDokumen = kodeDokumen;
    }

    public String getKodeFoto() {
        return kodeFoto;
    }

    public void setKodeFoto(String kodeFoto) {
        this.kodeFoto = kodeFoto;
    }

    public String getLokasiRekamFoto() {
        return lokasiRekamFoto;
    }

    public void setLokasiRekamFoto(String lokasiRekamFoto) {
        this.lokasiRekamFoto = lokasiRekamFoto;
    }

    public String getNomorDokumen() {
        return nomorDokumen;
    }

    public void setNomorDokumen(String nomorDokumen) {
        this.nomorDokumen = nomorDokumen;
    }

    public String getTanggalDokumen() {
        return tanggalDokumen;
    }

    public void setTanggalDokumen(String tanggalDokumen) {
        this.tanggalDokumen = tanggalDokumen;
    }

    public String getUrlFoto() {
        return urlFoto;
    }

    public void setUrlFoto(String urlFoto) {
        this.urlFoto = urlFoto;
    }

    public String getWaktuRekamFoto() {
        return waktuRekamFoto;
    }

    public void setWaktuRekamFoto(String waktuRekamFoto) {
        this.waktuRekamFoto = waktuRekamFoto;
    }
}
