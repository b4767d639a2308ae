/*
 * Carries a flat record of twenty-five String values between layers, each reachable only through
 * its own getter and setter pair. No method validates, trims or converts anything: a setter stores
 * the reference it is given, including null, and the matching getter returns that same reference.
 * Every field, the tgl-prefixed ones included, is a plain String, so any parsing or formatting is
 * left to whoever fills or reads the object. Instances are Serializable, so the whole field set
 * travels together when serialized.
 */
package id.go.briratra.customer.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime derives one from the class
 * structure; adding, removing or retyping a field changes that value, and previously serialized
 * instances then fail to deserialize.
 */
public class ManifesDetil implements Serializable {
    /**
     * Only the implicit no-argument constructor exists, so every field starts as null until its
     * setter runs; callers that read a field before it is written must handle null.
     */
    private String idPelabuhanAsal;
    private String idPelabuhanMuat;
    private String idPelabuhanBongkar;
    private String alamatPengangkut;
    private String alamatPemilik;
    private String perusahaanPengangkut;
    private String namaPemilik;
    private String namaPenerima;
    private String alamatPengirim;
    private String merkKemasan;
    private String uraianBarang;
    private String tglHostBl;
    private String noHostBl;
    /**
     * tglBl and tglHostBl are held as raw text, so comparing two of them here is only a string
     * comparison; any other comparison requires the caller to parse them in a format agreed with
     * whoever set them.
     */
    private String tglBl;
    private String noBl;
    private String noPos;
    private String namaSaranaPengangkut;
    private String tglTiba;
    private String tglVoyage;
    private String noVoyage;
    private String tglBc11;
    private String noBc11;
    private String kdKantor;
    private String namaPengirim;
    private String alamatPenerima;

    /**
     * Setters are independent of one another: no field is derived from another, so they can be
     * called in any order and any subset can be left unset. Because String is immutable, keeping
     * the caller's reference directly means later code cannot change a stored value except through
     * the setter.
     */
    public void setKdKantor(String kdKantor) {
        this.kdKantor = kdKantor;
    }

    public String getKdKantor() {
        return kdKantor;
    }

    public void setNoBc11(String noBc11) {
        this.noBc11 = noBc11;
    }

    public String getNoBc11() {
        return noBc11;
    }

    public void setTglBc11(String tglBc11) {
        this.tglBc11 = tglBc11;
    }

    public String getTglBc11() {
        return tglBc11;
    }

    public void setNoVoyage(String noVoyage) {
        this.noVoyage = noVoyage;
    }

    public String getNoVoyage() {
        return noVoyage;
    }

    public void setTglVoyage(String tglVoyage) {
        this.tglVoyage = tglVoyage;
    }

    public String getTglVoyage() {
        return tglVoyage;
    }

    public void setTglTiba(String tglTiba) {
        this.tglTiba = tglTiba;
    }

    public String getTglTiba() {
        return tglTiba;
    }

    public void setNamaSaranaPengangkut(String namaSaranaPengangkut) {
        this.namaSaranaPengangkut = namaSaranaPengangkut;
    }

    public String getNamaSaranaPengangkut() {
        return namaSaranaPengangkut;
    }

    public void setNoPos(String noPos) {
        this.noPos = noPos;
    }

    public String getNoPos() {
        return noPos;
    }

    public void setNoBl(String noBl) {
        this.noBl = noBl;
    }

    public String getNoBl() {
        return noBl;
    }

    public void setTglBl(String tglBl) {
        this.tglBl = tglBl;
    }

    public String getTglBl() {
        return tglBl;
    }

    public void setNoHostBl(String noHostBl) {
        this.noHostBl = noHostBl;
    }

    public String getNoHostBl() {
        return noHostBl;
    }

    public void setTglHostBl(String tglHostBl) {
        this.tglHostBl = tglHostBl;
    }

    public String getTglHostBl() {
        return tglHostBl;
    }

    public void setUraianBarang(String uraianBarang) {
        this.uraianBarang = uraianBarang;
    }

    public String getUraianBarang() {
        return uraianBarang;
    }

    public void setMerkKemasan(String merkKemasan) {
        this.merkKemasan = merkKemasan;
    }

    public String getMerkKemasan() {
        return merkKemasan;
    }

    public void setNamaPengirim(String namaPengirim) {
        this.namaPengirim = namaPengirim;
    }

    public String getNamaPengirim() {
        return namaPengirim;
    }

    public void setAlamatPengirim(String alamatPengirim) {
        this.alamatPengirim = alamatPengirim;
    }

    public String getAlamatPengirim() {
        return alamatPengirim;
    }

    public void setNamaPenerima(String namaPenerima) {
        this.namaPenerima = namaPenerima;
    }

    public String getNamaPenerima() {
        return namaPenerima;
    }

    public void setAlamatPenerima(String alamatPenerima) {
        this.alamatPenerima = alamatPenerima;
    }

    public String getAlamatPenerima() {
        return alamatPenerima;
    }

    public void setNamaPemilik(String namaPemilik) {
        this.namaPemilik = namaPemilik;
    }

    public String getNamaPemilik() {
        return namaPemilik;
    }

    public void setAlamatPemilik(String alamatPemilik) {
        this.alamatPemilik = alamatPemilik;
    }

    public String getAlamatPemilik() {
        return alamatPemilik;
    }

    public void setPerusahaanPengangkut(String perusahaanPengangkut) {
        this.perusahaanPengangkut = perusahaanPengangkut;
    }

    public String getPerusahaanPengangkut() {
        return perusahaanPengangkut;
    }

    public void setAlamatPengangkut(String alamatPengangkut) {
        this.alamatPengangkut = alamatPengangkut;
    }

    public String getAlamatPengangkut() {
        return alamatPengangkut;
    }

    public void setIdPelabuhanAsal(String idPelabuhanAsal) {
        this.idPelabuhanAsal = idPelabuhanAsal;
    }

    public String getIdPelabuhanAsal() {
        return idPelabuhanAsal;
    }

    public void setIdPelabuhanMuat(String idPelabuhanMuat) {
        this.idPelabuhanMuat = idPelabuhanMuat;
    }

    public String getIdPelabuhanMuat() {
        return idPelabuhanMuat;
    }

    public void setIdPelabuhanBongkar(String idPelabuhanBongkar) {
        this.idPelabuhanBongkar = idPelabuhanBongkar;
    }

    public String getIdPelabuhanBongkar() {
        return idPelabuhanBongkar;
    }

}
