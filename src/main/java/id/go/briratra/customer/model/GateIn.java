/*
 * Holds eleven values describing one registered record, exposed as getter and setter pairs with no
 * validation or conversion. Unlike the other document holders here, it keeps its header identifier
 * as a Long object. It also does not implement Serializable, so passing it to an
 * ObjectOutputStream throws NotSerializableException.
 */
package id.go.briratra.customer.model;

public class GateIn {

    /**
     * A Long rather than a long, so an unset header stays null. Unboxing it into a primitive long
     * in that state throws NullPointerException.
     */
    private Long idHeader;
    private String kodeDokumen;
    private String idPerusahaan;
    private String nmPerusahaan;
    private String noDaftar;
    private String kodeProses;
    private String uraian;
    private String jalur;
    private String nip;
    private String kodeKantor;
    /**
     * Stored as text with no enforced date format, so date comparisons depend on how the producer
     * wrote it.
     */
    private String tglDaftar;

    /**
     * Leaves idHeader and every String field null until set.
     */
    public GateIn() {
    }

    /**
     * Assigns all eleven arguments positionally, in field order. Apart from the leading Long,
     * every parameter is a String, so swapped String arguments compile without error and land in
     * the wrong fields.
     */
    public GateIn(Long idHeader, String kodeDokumen, String idPerusahaan, String nmPerusahaan, String noDaftar, String kodeProses, String uraian, String jalur, String nip, String kodeKantor, String tglDaftar) {
        this.idHeader = idHeader;
        this.kodeDokumen = kodeDokumen;
        this.idPerusahaan = idPerusahaan;
        this.nmPerusahaan = nmPerusahaan;
        this.noDaftar = noDaftar;
        this.kodeProses = kodeProses;
        this.uraian = uraian;
        this.jalur = jalur;
        this.nip = nip;
        this.kodeKantor = kodeKantor;
        this.tglDaftar = tglDaftar;
    }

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
