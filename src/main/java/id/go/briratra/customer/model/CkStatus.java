/*
 * Describes one status entry as private fields reached only through getters and setters. Most
 * fields are Strings such as kodeKantor, noDok, tglDok and waktuMulai, plus a Long idProses, a
 * BigDecimal nilai and a list of CkStatusDetil entries in detil. Because the class is
 * Serializable, the list is written with it, and Java serialization then needs the list and its
 * elements to be serializable at run time.
 */
package id.go.briratra.customer.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class CkStatus implements Serializable {

    private String aktivitas;
    /**
     * Not initialized, so getDetil returns null until setDetil runs. The setter stores the given
     * list itself, so later changes to that list show through.
     */
    private List<CkStatusDetil> detil;
    private String dokumen;
    /**
     * A boxed Long, so it can be null, and unboxing a null into a long throws
     * NullPointerException.
     */
    private Long idProses;
    private String kodeKantor;
    private String namaPemrakarsa;
    /**
     * BigDecimal keeps the exact decimal value. BigDecimal.equals treats 1.0 and 1.00 as unequal,
     * while compareTo treats them as equal.
     */
    private BigDecimal nilai;
    private String nmKantorPendek;
    private String nmPerusahaan;
    private String noDok;
    private String tglDok;
    private String waktuMulai;

    public void setIdProses(Long idProses) {
        this.idProses = idProses;
    }

    public Long getIdProses() {
        return idProses;
    }

    public void setKodeKantor(String kodeKantor) {
        this.kodeKantor = kodeKantor;
    }

    public String getKodeKantor() {
        return kodeKantor;
    }

    public void setNmKantorPendek(String nmKantorPendek) {
        this.nmKantorPendek = nmKantorPendek;
    }

    public String getNmKantorPendek() {
        return nmKantorPendek;
    }

    public void setNoDok(String noDok) {
        this.noDok = noDok;
    }

    public String getNoDok() {
        return noDok;
    }

    public void setTglDok(String tglDok) {
        this.tglDok = tglDok;
    }

    public String getTglDok() {
        return tglDok;
    }

    public void setNmPerusahaan(String nmPerusahaan) {
        this.nmPerusahaan = nmPerusahaan;
    }

    public String getNmPerusahaan() {
        return nmPerusahaan;
    }

    public void setNilai(BigDecimal nilai) {
        this.nilai = nilai;
    }

    public BigDecimal getNilai() {
        return nilai;
    }

    public void setNamaPemrakarsa(String namaPemrakarsa) {
        this.namaPemrakarsa = namaPemrakarsa;
    }

    public String getNamaPemrakarsa() {
        return namaPemrakarsa;
    }

    public void setWaktuMulai(String waktuMulai) {
        this.waktuMulai = waktuMulai;
    }

    public String getWaktuMulai() {
        return waktuMulai;
    }

    public String getAktivitas() {
        return aktivitas;
    }

    public void setAktivitas(String aktivitas) {
        this.aktivitas = aktivitas;
    }

    public String getDokumen() {
        return dokumen;
    }

    public void setDokumen(String dokumen) {
        this.dokumen = dokumen;
    }

    public List<CkStatusDetil> getDetil() {
        return detil;
    }

    public void setDetil(List<CkStatusDetil> detil) {
        this.detil = detil;
    }
}
