/*
 * Holds one handset entry in nineteen fields: two int identifiers and seventeen Strings for device
 * attributes and code and name pairs. It is filled through the all-arguments constructor or
 * through setters. The fields have no access modifier, so any class in this package can read or
 * write them directly, bypassing the accessors. No value is parsed or checked, and the class
 * implements Serializable.
 */
package id.go.briratra.customer.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Editing fields
 * or methods makes previously serialized instances unreadable.
 */
public class IMEIDetailModel implements Serializable {
    /**
     * _id and _idPelapor are primitive ints, so an unset value reads as 0, not null. The class
     * cannot tell an unset identifier from a stored 0.
     */
    int _id;
    int _idPelapor;
    //Relasi id pelapor dan id detail
    String idDetailImei;

    //DATA HP
    String merkLain;
    String tipeLain;
    String kapasitasLain;
    String ram;
    String warna;
    /**
     * Both identifiers are Strings, so leading zeros survive. Nothing here checks their length or
     * that they contain only digits.
     */
    String imei1;
    String imei2;
    /**
     * Stored as text beside kdKurs. Arithmetic on it needs parsing by the caller, which must cope
     * with null or non-numeric input.
     */
    String hargaBrg;
    String kdKurs;

    //Relasi id pelapor dan id detail
    String idPelaporImei;

    //DATA HP
    String kdKapasitasHp;
    /**
     * Each code field here is paired with a name field, but the class never checks that a name
     * matches its code. Keeping them consistent is up to whoever fills the instance.
     */
    String nmKapasitasHp;
    String kdMerkHp;
    String nmMerkHp;
    String kdTipeHp;
    String nmTipeHp;

    public IMEIDetailModel() {

    }

    /**
     * Takes all nineteen values positionally, in field order. Only the first two are ints, so any
     * two of the seventeen Strings can be swapped without a compile error.
     */
    public IMEIDetailModel(int _id, int _idPelapor, String idDetailImei, String merkLain, String tipeLain, String kapasitasLain, String ram, String warna, String imei1, String imei2, String hargaBrg, String kdKurs, String idPelaporImei, String kdKapasitasHp, String nmKapasitasHp, String kdMerkHp, String nmMerkHp, String kdTipeHp, String nmTipeHp) {
        this._id = _id;
        this._idPelapor = _idPelapor;
        this.idDetailImei = idDetailImei;
        this.merkLain = merkLain;
        this.tipeLain = tipeLain;
        this.kapasitasLain = kapasitasLain;
        this.ram = ram;
        this.warna = warna;
        this.imei1 = imei1;
        this.imei2 = imei2;
        this.hargaBrg = hargaBrg;
        this.kdKurs = kdKurs;
        this.idPelaporImei = idPelaporImei;
        this.kdKapasitasHp = kdKapasitasHp;
        this.nmKapasitasHp = nmKapasitasHp;
        this.kdMerkHp = kdMerkHp;
        this.nmMerkHp = nmMerkHp;
        this.kdTipeHp = kdTipeHp;
        this.nmTipeHp = nmTipeHp;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int get_idPelapor() {
        return _idPelapor;
    }

    public void set_idPelapor(int _idPelapor) {
        this._idPelapor = _idPelapor;
    }

    public String getIdDetailImei() {
        return idDetailImei;
    }

    public void setIdDetailImei(String idDetailImei) {
        this.idDetailImei = idDetailImei;
    }

    public String getMerkLain() {
        return merkLain;
    }

    public void setMerkLain(String merkLain) {
        this.merkLain = merkLain;
    }

    public String getTipeLain() {
        return tipeLain;
    }

    public void setTipeLain(String tipeLain) {
        this.tipeLain = tipeLain;
    }

    public String getKapasitasLain() {
        return kapasitasLain;
    }

    public void setKapasitasLain(String kapasitasLain) {
        this.kapasitasLain = kapasitasLain;
    }

    public String getRam() {
        return ram;
    }

    public void setRam(String ram) {
        this.ram = ram;
    }

    public String getWarna() {
        return warna;
    }

    public void setWarna(String warna) {
        this.warna = warna;
    }

    public String getImei1() {
        return imei1;
    }

    public void setImei1(String imei1) {
        this.imei1 = imei1;
    }

    public String getImei2() {
        return imei2;
    }

    public void setImei2(String imei2) {
        this.imei2 = imei2;
    }

    public String getHargaBrg() {
        return hargaBrg;
    }

    public void setHargaBrg(String hargaBrg) {
        this.hargaBrg = hargaBrg;
    }

    public String getKdKurs() {
        return kdKurs;
    }

    public void setKdKurs(String kdKurs) {
        this.kdKurs = kdKurs;
    }

    public String getIdPelaporImei() {
        return idPelaporImei;
    }

    public void setIdPelaporImei(String idPelaporImei) {
        this.idPelaporImei = idPelaporImei;
    }

    public String getKdKapasitasHp() {
        return kdKapasitasHp;
    }

    public void setKdKapasitasHp(String kdKapasitasHp) {
        this.kdKapasitasHp = kdKapasitasHp;
    }

    public String getNmKapasitasHp() {
        return nmKapasitasHp;
    }

    public void setNmKapasitasHp(String nmKapasitasHp) {
        this.nmKapasitasHp = nmKapasitasHp;
    }

    public String getKdMerkHp() {
        return kdMerkHp;
    }

    public void setKdMerkHp(String kdMerkHp) {
        this.kdMerkHp = kdMerkHp;
    }

    public String getNmMerkHp() {
        return nmMerkHp;
    }

    public void setNmMerkHp(String nmMerkHp) {
        this.nmMerkHp = nmMerkHp;
    }

    public String getKdTipeHp() {
        return kdTipeHp;
    }

    public void setKdTipeHp(String kdTipeHp) {
        this.kdTipeHp = kdTipeHp;
    }

    public String getNmTipeHp() {
        return nmTipeHp;
    }

    public void setNmTipeHp(String nmTipeHp) {
        this.nmTipeHp = nmTipeHp;
    }
}
