/*
 * Holds a document record as nineteen String fields: the same values as GateDokumen plus
 * nomorKontainer, each with a getter and setter and no validation. It declares no constructor, so
 * the only way to build one is the implicit no-argument constructor followed by setters. Every
 * field stays null until its setter runs, and setters can be called in any order. It implements
 * Serializable.
 */
package id.go.briratra.customer.model;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the JVM computes one from the class shape. Changing fields or
 * methods breaks reading instances serialized earlier.
 */
public class GateMandiriDokumen implements Serializable {
    private String idHeader;
    private String idProses;
    /**
     * Kept as text, so any count arithmetic needs parsing by the caller, including handling null
     * or non-numeric values.
     */
    private String jumlahKontainer;
    private String kodeDokumen;
    private String kodeKantor;
    private String kodeProses;
    private String namaDokumen;
    private String namaPerusahaan;
    private String namaProses;
    private String nomorAju;
    private String nomorDaftar;
    /**
     * Stored independently of jumlahKontainer; neither value is checked against the other.
     */
    private String nomorKontainer;
    private String npwp;
    /**
     * This field and the four timestamp fields below are plain Strings with no enforced format.
     * Comparing or ordering them as times relies on the producer's formatting.
     */
    private String tanggalDaftar;
    private String waktuAreaTransit;
    private String waktuBongkar;
    private String waktuMulaiPfpd;
    private String waktuStuffing;
    private String waktuTerimaHardcopy;

    public String getIdHeader() {
        return idHeader;
    }

    public void setIdHeader(String idHeader) {
        this.idHeader = idHeader;
    }

    public String getIdProses() {
        return idProses;
    }

    public void setIdProses(String idProses) {
        this.idProses = idProses;
    }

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

    public String getKodeKantor() {
        return kodeKantor;
    }

    public void setKodeKantor(String kodeKantor) {
        this.kodeKantor = kodeKantor;
    }

    public String getNomorAju() {
        return nomorAju;
    }

    public void setNomorAju(String nomorAju) {
        this.nomorAju = nomorAju;
    }

    public String getNomorDaftar() {
        return nomorDaftar;
    }

    public void setNomorDaftar(String nomorDaftar) {
        this.nomorDaftar = nomorDaftar;
    }

    public String getKodeProses() {
        return kodeProses;
    }

    public void setKodeProses(String kodeProses) {
        this.kodeProses = kodeProses;
    }

    public String getNamaProses() {
        return namaProses;
    }

    public void setNamaProses(String namaProses) {
        this.namaProses = namaProses;
    }

    public String getNpwp() {
        return npwp;
    }

    public void setNpwp(String npwp) {
        this.npwp = npwp;
    }

    /**
     * These accessors spell the name with a lowercase p. JavaBeans introspection therefore reports
     * a property named namaperusahaan, while the field is namaPerusahaan. Code binding by property
     * name must use the accessor spelling.
     */
    public String getNamaperusahaan() {
        return namaPerusahaan;
    }

    public void setNamaperusahaan(String namaperusahaan) {
        this.namaPerusahaan = namaperusahaan;
    }

    public String getJumlahKontainer() {
        return jumlahKontainer;
    }

    public void setJumlahKontainer(String jumlahKontainer) {
        this.jumlahKontainer = jumlahKontainer;
    }

    public String getNomorKontainer() {
        return nomorKontainer;
    }

    public void setNomorKontainer(String nomorKontainer) {
        this.nomorKontainer = nomorKontainer;
    }

    public String getTanggalDaftar() {
        return tanggalDaftar;
    }

    public void setTanggalDaftar(String tanggalDaftar) {
        this.tanggalDaftar = tanggalDaftar;
    }

    public String getWaktuAreaTransit() {
        return waktuAreaTransit;
    }

    public void setWaktuAreaTransit(String waktuAreaTransit) {
        this.waktuAreaTransit = waktuAreaTransit;
    }

    public String getWaktuBongkar() {
        return waktuBongkar;
    }

    public void setWaktuBongkar(String waktuBongkar) {
        this.waktuBongkar = waktuBongkar;
    }

    public String getWaktuStuffing() {
        return waktuStuffing;
    }

    public void setWaktuStuffing(String waktuStuffing) {
        this.waktuStuffing = waktuStuffing;
    }

    public String getWaktuMulaiPfpd() {
        return waktuMulaiPfpd;
    }

    public void setWaktuMulaiPfpd(String waktuMulaiPfpd) {
        this.waktuMulaiPfpd = waktuMulaiPfpd;
    }

    public String getwaktuTerimaHardcopy() {
        return waktuTerimaHardcopy;
    }

    public void setwaktuTerimaHardcopy(String waktuTerimaHardcopy) {
        this.waktuTerimaHardcopy = waktuTerimaHardcopy;
    }
}
