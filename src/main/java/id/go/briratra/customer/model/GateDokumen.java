/*
 * Holds one document record as eighteen String fields, each with a matching getter and setter.
 * Values are stored exactly as passed, with no parsing, trimming or validation, so identifiers,
 * counts and timestamps all stay text and a null stays null. An instance is filled in one of two
 * ways: through the all-arguments constructor, or through the no-argument constructor followed by
 * setters. No field depends on another, so setters can be called in any order. The class
 * implements Serializable so instances can be written to and read from Java object streams.
 */
package id.go.briratra.customer.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping fields or methods therefore makes previously serialized instances fail to
 * deserialize.
 */
public class GateDokumen implements Serializable {
    private String idHeader;
    private String idProses;
    private String namaDokumen;
    private String kodeDokumen;
    private String kodeKantor;
    private String nomorAju;
    private String nomorDaftar;
    private String kodeProses;
    private String namaProses;
    private String npwp;
    private String namaPerusahaan;
    /**
     * Kept as text rather than a number, so a caller doing arithmetic must parse it and handle a
     * null or non-numeric value itself.
     */
    private String jumlahKontainer;
    /**
     * This field and the five after it are plain Strings with no enforced date or time format.
     * Sorting or comparing them as moments depends entirely on the format the producer wrote.
     */
    private String tanggalDaftar;
    private String waktuAreaTransit;
    private String waktuBongkar;
    private String waktuStuffing;
    private String waktuMulaiPfpd;
    private String waktuTerimaHardcopy;

    /**
     * Leaves every field null until the matching setters are called.
     */
    public GateDokumen() {
    }

    /**
     * Takes all eighteen values positionally, in field declaration order. Because every parameter
     * is a String, swapping two arguments still compiles and silently stores values in the wrong
     * fields.
     */
    public GateDokumen(String idHeader, String idProses, String namaDokumen, String kodeDokumen, String kodeKantor, String nomorAju, String nomorDaftar, String kodeProses, String namaProses, String npwp, String namaPerusahaan, String jumlahKontainer, String tanggalDaftar, String waktuAreaTransit, String waktuBongkar, String waktuStuffing, String waktuMulaiPfpd, String waktuTerimaHardcopy) {
        this.idHeader = idHeader;
        this.idProses = idProses;
        this.namaDokumen = namaDokumen;
        this.kodeDokumen = kodeDokumen;
        this.kodeKantor = kodeKantor;
        this.nomorAju = nomorAju;
        this.nomorDaftar = nomorDaftar;
        this.kodeProses = kodeProses;
        this.namaProses = namaProses;
        this.npwp = npwp;
        this.namaPerusahaan = namaPerusahaan;
        this.jumlahKontainer = jumlahKontainer;
        this.tanggalDaftar = tanggalDaftar;
        this.waktuAreaTransit = waktuAreaTransit;
        this.waktuBongkar = waktuBongkar;
        this.waktuStuffing = waktuStuffing;
        this.waktuMulaiPfpd = waktuMulaiPfpd;
        this.waktuTerimaHardcopy = waktuTerimaHardcopy;
    }

    public String getIdHeader() {
        return idHeader;
    }

    /**
     * Setters overwrite without checks, so an instance can be partly filled, and reads of
     * untouched fields return null.
     */
    public void setIdHeader(String idHeader) {
        this.idHeader = idHeader;
    }

    public String getIdProses() {
        return idProses;
    }

    public void setIdProses(String idProses) {
        this.idProses = idProses;
    }

    public String getNamaDokumen() {
        return namaDokumen;
    }

    public void setNamaDokumen(String namaDokumen) {
        this.namaDokumen = namaDokumen;
    }

    public String getKodeDokumen() {
        return kodeDokumen;
    }

    public void setKodeDokumen(String kodeDokumen) {
        this.kodeDokumen = kodeDokumen;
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

    public String getNamaPerusahaan() {
        return namaPerusahaan;
    }

    public void setNamaPerusahaan(String namaPerusahaan) {
        this.namaPerusahaan = namaPerusahaan;
    }

    public String getJumlahKontainer() {
        return jumlahKontainer;
    }

    public void setJumlahKontainer(String jumlahKontainer) {
        this.jumlahKontainer = jumlahKontainer;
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

    public String getWaktuTerimaHardcopy() {
        return waktuTerimaHardcopy;
    }

    public void setWaktuTerimaHardcopy(String waktuTerimaHardcopy) {
        this.waktuTerimaHardcopy = waktuTerimaHardcopy;
    }
}
