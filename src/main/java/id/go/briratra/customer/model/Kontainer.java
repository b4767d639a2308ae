/*
 * A Realm-persisted model for one Kontainer record, keyed by idKontainer, holding twenty-five
 * String fields with plain accessors. Realm builds its stored schema from these fields and needs
 * the public no-argument constructor to create instances when reading. The twenty-four-argument
 * constructor fills every field except kodeProses. Once an instance is managed by a Realm, its
 * setters change the stored object and must run inside a write transaction, while an unmanaged
 * instance behaves as an ordinary Java object until it is copied in.
 */
package id.go.briratra.customer.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Kontainer extends RealmObject {

    /**
     * idKontainer is the Realm primary key, so its value must be unique among stored Kontainer
     * objects and is what Realm uses to find an existing row.
     */
    @PrimaryKey
    private String idKontainer;
    /**
     * idHeader is a plain string rather than a Realm link, so relating a Kontainer to its header
     * means querying on a matching value.
     */
    private String idHeader;
    private String kesesuaianDokumen;
    private String keterangan;
    private String kodeTipeKontainer;
    private String kodeUkuranKontainer;
    private String latitude;
    private String longitude;
    /**
     * nomorKontainer is separate from the primary key and nothing here makes it unique, so two
     * stored rows may share one nomorKontainer under different idKontainer values.
     */
    private String nomorKontainer;
    private String nomorPolisi;
    private String nomorPolisiGateMandiri;
    private String nomorSegel;
    private String nomorSegelGateMandiri;
    private String seriKontainer;
    private String urlImage;
    private String nipGateIn;
    private String waktuGateIn;
    private String nipGateOut;
    private String waktuGateOut;
    private String nipNotifTpb;
    private String waktuNotifTpb;
    private String waktuRekamGateMandiri;
    /**
     * The nama fields are stored beside their kode fields rather than looked up from them, so a
     * name and its code can disagree if only one side is updated.
     */
    private String namaTipeKontainer;
    private String namaUkuranKontainer;
    private String kodeProses;

    /**
     * Realm calls this when it creates objects, so it must stay public and take no arguments;
     * every field starts null.
     */
    public Kontainer() {
    }

    /**
     * Takes twenty-four positional Strings in field order, leaving only kodeProses null; since all
     * share one type a swapped pair still compiles, and here latitude comes before longitude, the
     * reverse of the long Kemasan constructor.
     */
    public Kontainer(String idKontainer, String idHeader, String kesesuaianDokumen, String keterangan,
                     String kodeTipeKontainer, String kodeUkuranKontainer, String latitude, String longitude,
                     String nomorKontainer, String nomorPolisi, String nomorPolisiGateMandiri, String nomorSegel,
                     String nomorSegelGateMandiri, String seriKontainer, String urlImage, String nipGateIn,
                     String waktuGateIn, String nipGateOut, String waktuGateOut, String nipNotifTpb,
                     String waktuNotifTpb, String waktuRekamGateMandiri, String namaTipeKontainer,
                     String namaUkuranKontainer) {
        this.idKontainer = idKontainer;
        this.idHeader = idHeader;
        this.kesesuaianDokumen = kesesuaianDokumen;
        this.keterangan = keterangan;
        this.kodeTipeKontainer = kodeTipeKontainer;
        this.kodeUkuranKontainer = kodeUkuranKontainer;
        this.latitude = latitude;
        this.longitude = longitude;
        this.nomorKontainer = nomorKontainer;
        this.nomorPolisi = nomorPolisi;
        this.nomorPolisiGateMandiri = nomorPolisiGateMandiri;
        this.nomorSegel = nomorSegel;
        this.nomorSegelGateMandiri = nomorSegelGateMandiri;
        this.seriKontainer = seriKontainer;
        this.urlImage = urlImage;
        this.nipGateIn = nipGateIn;
        this.waktuGateIn = waktuGateIn;
        this.nipGateOut = nipGateOut;
        this.waktuGateOut = waktuGateOut;
        this.nipNotifTpb = nipNotifTpb;
        this.waktuNotifTpb = waktuNotifTpb;
        this.waktuRekamGateMandiri = waktuRekamGateMandiri;
        this.namaTipeKontainer = namaTipeKontainer;
        this.namaUkuranKontainer = namaUkuranKontainer;
    }

    public String getIdKontainer() {
        return idKontainer;
    }

    /**
     * Set idKontainer before the object is first copied into a Realm, because the stored row is
     * identified by this value.
     */
    public void setIdKontainer(String idKontainer) {
        this.idKontainer = idKontainer;
    }

    public String getIdHeader() {
        return idHeader;
    }

    public void setIdHeader(String idHeader) {
        this.idHeader = idHeader;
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

    public String getKodeTipeKontainer() {
        return kodeTipeKontainer;
    }

    public void setKodeTipeKontainer(String kodeTipeKontainer) {
        this.kodeTipeKontainer = kodeTipeKontainer;
    }

    public String getKodeUkuranKontainer() {
        return kodeUkuranKontainer;
    }

    public void setKodeUkuranKontainer(String kodeUkuranKontainer) {
        this.kodeUkuranKontainer = kodeUkuranKontainer;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getNomorKontainer() {
        return nomorKontainer;
    }

    public void setNomorKontainer(String nomorKontainer) {
        this.nomorKontainer = nomorKontainer;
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

    public String getSeriKontainer() {
        return seriKontainer;
    }

    public void setSeriKontainer(String seriKontainer) {
        this.seriKontainer = seriKontainer;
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
     * The time is stored as given with no parsing, so queries or sorts on it compare text, not
     * instants.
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

    public String getNamaTipeKontainer() {
        return namaTipeKontainer;
    }

    public void setNamaTipeKontainer(String namaTipeKontainer) {
        this.namaTipeKontainer = namaTipeKontainer;
    }

    public String getNamaUkuranKontainer() {
        return namaUkuranKontainer;
    }

    public void setNamaUkuranKontainer(String namaUkuranKontainer) {
        this.namaUkuranKontainer = namaUkuranKontainer;
    }

    public String getKodeProses() {
        return kodeProses;
    }

    /**
     * kodeProses is filled only here, since the full constructor does not take it.
     */
    public void setKodeProses(String kodeProses) {
        this.kodeProses = kodeProses;
    }
}
