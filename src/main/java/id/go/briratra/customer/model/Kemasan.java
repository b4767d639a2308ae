/*
 * A plain Serializable value holder for one Kemasan record whose twenty-four fields are all
 * Strings, so nothing is parsed, range-checked or validated here and callers must do any
 * conversion. An instance can be built empty and filled through setters, built with five identity
 * fields, or built with sixteen fields covering gate, seal, location and image data. Whatever a
 * constructor does not take stays null until its setter is called. No field is transient, so Java
 * serialization writes every field.
 */
package id.go.briratra.customer.model;

import java.io.Serializable;

public class Kemasan implements Serializable {

    private String idHeader;
    private String idKemasan;
    /**
     * jumlahKemasan is kept as text, so a value such as "12" is never checked to be a number; any
     * arithmetic needs the caller to parse it and to handle a non-numeric or null string.
     */
    private String jumlahKemasan;
    private String kesesuaianDokumen;
    private String keterangan;
    private String kodeJenisKemasan;
    private String longitude;
    private String latitude;
    private String merkKemasan;
    private String nomorPolisi;
    /**
     * The GateMandiri variants are kept apart from nomorPolisi and nomorSegel, and nothing here
     * copies one into the other, so the two can hold different values and a reader must decide
     * which one applies.
     */
    private String nomorPolisiGateMandiri;
    private String nomorSegel;
    private String nomorSegelGateMandiri;
    private String seriKemasan;
    private String nipGateIn;
    private String waktuGateIn;
    private String nipGateOut;
    private String waktuGateOut;
    private String nipNotifTpb;
    private String waktuNotifTpb;
    private String waktuRekamGateMandiri;
    private String namaKemasan;
    private String kodeProses;
    private String urlImage;

    /**
     * Leaves every field null, so an object built this way depends entirely on the setters below.
     */
    public Kemasan() {
    }

    /**
     * Sets only the five identity and type fields, and the other nineteen stay null, so code that
     * reads gate, seal or location data from such an object must handle null.
     */
    public Kemasan(String idHeader, String idKemasan, String jumlahKemasan,
                   String kodeJenisKemasan, String merkKemasan) {
        this.idHeader = idHeader;
        this.idKemasan = idKemasan;
        this.jumlahKemasan = jumlahKemasan;
        this.kodeJenisKemasan = kodeJenisKemasan;
        this.merkKemasan = merkKemasan;
    }

    /**
     * All sixteen parameters are positional Strings, so the compiler cannot catch a swapped pair;
     * note that nipGateOut comes before nipGateIn, waktuGateOut before waktuGateIn, and longitude
     * before latitude. The eight fields nomorPolisiGateMandiri, nomorSegelGateMandiri,
     * seriKemasan, nipNotifTpb, waktuNotifTpb, waktuRekamGateMandiri, namaKemasan and kodeProses
     * are not taken and remain null.
     */
    public Kemasan(String idHeader, String idKemasan, String jumlahKemasan,
                   String kodeJenisKemasan, String merkKemasan, String nipGateOut, String nipGateIn,
                   String nomorSegel, String nomorPolisi, String kesesuaianDokumen, String keterangan,
                   String longitude, String latitude, String urlImage, String waktuGateOut, String waktuGateIn) {
        this.idHeader = idHeader;
        this.idKemasan = idKemasan;
        this.jumlahKemasan = jumlahKemasan;
        this.kodeJenisKemasan = kodeJenisKemasan;
        this.merkKemasan = merkKemasan;
        this.nipGateOut = nipGateOut;
        this.nipGateIn = nipGateIn;
        this.nomorSegel = nomorSegel;
        this.nomorPolisi = nomorPolisi;
        this.kesesuaianDokumen = kesesuaianDokumen;
        this.keterangan = keterangan;
        this.longitude = longitude;
        this.latitude = latitude;
        this.urlImage = urlImage;
        this.waktuGateOut = waktuGateOut;
        this.waktuGateIn = waktuGateIn;
    }

    public String getIdKemasan() {
        return idKemasan;
    }

    public void setIdKemasan(String idKemasan) {
        this.idKemasan = idKemasan;
    }

    public String getIdHeader() {
        return idHeader;
    }

    public void setIdHeader(String idHeader) {
        this.idHeader = idHeader;
    }

    public String getJumlahKemasan() {
        return jumlahKemasan;
    }

    public void setJumlahKemasan(String jumlahKemasan) {
        this.jumlahKemasan = jumlahKemasan;
    }

    public String getKesesuaianDokumen() {
        return kesesuaianDokumen;
    }

    public void setKesesuaianDokumen(String kesesuaianDokumen) {
        this.kesesuaianDokumen = kesesuaianDokumen;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public String getKodeJenisKemasan() {
        return kodeJenisKemasan;
    }

    public void setKodeJenisKemasan(String kodeJenisKemasan) {
        this.kodeJenisKemasan = kodeJenisKemasan;
    }

    /**
     * Coordinates are stored as strings and returned as given, so a caller that needs a number
     * must parse them and handle null, since the shorter constructors never set them.
     */
    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getMerkKemasan() {
        return merkKemasan;
    }

    public void setMerkKemasan(String merkKemasan) {
        this.merkKemasan = merkKemasan;
    }

    public String getNomorPolisi() {
        return nomorPolisi;
    }

    public void setNomorPolisi(String nomorPolisi) {
        this.nomorPolisi = nomorPolisi;
    }

    public String getNomorPolisiGateMandiri() {
        return nomorPolisiGateMandiri;
    }

    public void setNomorPolisiGateMandiri(String nomorPolisiGateMandiri) {
        this.nomorPolisiGateMandiri = nomorPolisiGateMandiri;
    }

    public String getNomorSegel() {
        return nomorSegel;
    }

    public void setNomorSegel(String nomorSegel) {
        this.nomorSegel = nomorSegel;
    }

    public String getNomorSegelGateMandiri() {
        return nomorSegelGateMandiri;
    }

    public void setNomorSegelGateMandiri(String nomorSegelGateMandiri) {
        this.nomorSegelGateMandiri = nomorSegelGateMandiri;
    }

    public String getSeriKemasan() {
        return seriKemasan;
    }

    public void setSeriKemasan(String seriKemasan) {
        this.seriKemasan = seriKemasan;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    public String getNipGateIn() {
        return nipGateIn;
    }

    public void setNipGateIn(String nipGateIn) {
        this.nipGateIn = nipGateIn;
    }

    public String getWaktuGateIn() {
        return waktuGateIn;
    }

    /**
     * Stores the time exactly as passed, with no format check, so values from different callers
     * may use different layouts and will not sort as times.
     */
    public void setWaktuGateIn(String waktuGateIn) {
        this.waktuGateIn = waktuGateIn;
    }

    public String getNipGateOut() {
        return nipGateOut;
    }

    public void setNipGateOut(String nipGateOut) {
        this.nipGateOut = nipGateOut;
    }

    public String getWaktuGateOut() {
        return waktuGateOut;
    }

    public void setWaktuGateOut(String waktuGateOut) {
        this.waktuGateOut = waktuGateOut;
    }

    public String getNipNotifTpb() {
        return nipNotifTpb;
    }

    public void setNipNotifTpb(String nipNotifTpb) {
        this.nipNotifTpb = nipNotifTpb;
    }

    public String getWaktuNotifTpb() {
        return waktuNotifTpb;
    }

    public void setWaktuNotifTpb(String waktuNotifTpb) {
        this.waktuNotifTpb = waktuNotifTpb;
    }

    public String getWaktuRekamGateMandiri() {
        return waktuRekamGateMandiri;
    }

    public void setWaktuRekamGateMandiri(String waktuRekamGateMandiri) {
        this.waktuRekamGateMandiri = waktuRekamGateMandiri;
    }

    public String getNamaKemasan() {
        return namaKemasan;
    }

    public void setNamaKemasan(String namaKemasan) {
        this.namaKemasan = namaKemasan;
    }

    public String getKodeProses() {
        return kodeProses;
    }

    /**
     * kodeProses can only be filled through this setter, because neither populated constructor
     * takes it.
     */
    public void setKodeProses(String kodeProses) {
        this.kodeProses = kodeProses;
    }
}
