/*
 * Holds one document row as private fields reached through getters and setters: a Long idHeader
 * and ten Strings, including kodeDokumen, noDaftar, tglDaftar, jalur and kodeKantor. It is
 * Serializable and has only the implicit no-argument constructor, so each field stays null until
 * its setter is called. No field is validated or converted, so tglDaftar keeps whatever text form
 * the caller gives.
 */
package id.go.briratra.customer.model;

import java.io.Serializable;

public class DokumenGetOut implements Serializable {

    /**
     * A boxed Long, so an absent idHeader is null, and unboxing that null into a long throws
     * NullPointerException.
     */
    private Long idHeader;
    /**
     * idPerusahaan and nmPerusahaan are set independently, so nothing here keeps the name matching
     * the id.
     */
    private String idPerusahaan;
    private String jalur;
    private String kodeDokumen;
    private String kodeKantor;
    private String kodeProses;
    private String nip;
    private String nmPerusahaan;
    private String noDaftar;
    private String tglDaftar;
    private String uraian;

    public Long getIdHeader() {
        return idHeader;
    }

    public void setIdHeader(Long idHeader) {
        this.idHeader = idHeader;
    }

    public String getKodeDokumen() {
        return kodeDokumen;
    }

    public void setKodeDokumen(String kodeDokumen) {
        this.kodeDokumen = kodeDokumen;
    }

    public String getIdPerusahaan() {
        return idPerusahaan;
    }

    public void setIdPerusahaan(String idPerusahaan) {
        this.idPerusahaan = idPerusahaan;
    }

    public String getNmPerusahaan() {
        return nmPerusahaan;
    }

    public void setNmPerusahaan(String nmPerusahaan) {
        this.nmPerusahaan = nmPerusahaan;
    }

    public String getNoDaftar() {
        return noDaftar;
    }

    public void setNoDaftar(String noDaftar) {
        this.noDaftar = noDaftar;
    }

    public String getKodeProses() {
        return kodeProses;
    }

    public void setKodeProses(String kodeProses) {
        this.kodeProses = kodeProses;
    }

    public String getUraian() {
        return uraian;
    }

    public void setUraian(String uraian) {
        this.uraian = uraian;
    }

    public String getJalur() {
        return jalur;
    }

    public void setJalur(String jalur) {
        this.jalur = jalur;
    }

    public String getNip() {
        return nip;
    }

    public void setNip(String nip) {
        this.nip = nip;
    }

    public String getKodeKantor() {
        return kodeKantor;
    }

    public void setKodeKantor(String kodeKantor) {
        this.kodeKantor = kodeKantor;
    }

    public String getTglDaftar() {
        return tglDaftar;
    }

    public void setTglDaftar(String tglDaftar) {
        this.tglDaftar = tglDaftar;
    }


}
