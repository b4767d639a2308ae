/*
 * Holds sixteen fields, two ints and fourteen Strings, covering identity data and a file name with
 * its content kept as a String. It is filled by the all-arguments constructor or by setters. The
 * fields are package-private, so classes in this package can bypass the accessors. Nothing is
 * validated or converted, and the class implements Serializable.
 */
package id.go.briratra.customer.model;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, the JVM computes one from the class shape. Any field or
 * method change breaks reading earlier serialized instances.
 */
public class IMEIPelaporModel implements Serializable {
    /**
     * A primitive int, so an unset identifier reads as 0 and cannot be told apart from a stored 0.
     */
    int _id;
    //Relasi id pelapor dan id detail
    String idPelaporImei;

    //DATA DIRI
    String namaLengkap;
    /**
     * An int here, while IMEIIdentitasModel holds the same-named code as a String. Copying from
     * that class needs Integer.parseInt, which throws NumberFormatException on non-numeric text.
     */
    int kdIdentitasImei;
    String noIdentitas;
    String jenisIdentitas;
    String nmNegara;
    String kdNegara;
    String npwp;
    String flightVoyageNum;
    /**
     * Plain text with no enforced date or time format.
     */
    String wkDatang;
    String qrCode;
    String email;

    //Upload File
    String sumber;
    /**
     * The content is a String, so binary file data has to be encoded as text before it is stored.
     * The whole content stays in memory and is written out with the object when serialized.
     */
    String uploadContent;
    String filename;

    public IMEIPelaporModel() {
    }

    /**
     * Assigns all sixteen arguments positionally, in field order. Passing a String in the int
     * slots fails to compile, but swapping any two String arguments compiles and misplaces values.
     */
    public IMEIPelaporModel(int _id, String idPelaporImei, String namaLengkap, int kdIdentitasImei, String noIdentitas, String jenisIdentitas, String nmNegara, String kdNegara, String npwp, String flightVoyageNum, String wkDatang, String qrCode, String email,String sumber, String uploadContent, String filename) {
        this._id = _id;
        this.idPelaporImei = idPelaporImei;
        this.namaLengkap = namaLengkap;
        this.kdIdentitasImei = kdIdentitasImei;
        this.noIdentitas = noIdentitas;
        this.jenisIdentitas = jenisIdentitas;
        this.nmNegara = nmNegara;
        this.kdNegara = kdNegara;
        this.npwp = npwp;
        this.flightVoyageNum = flightVoyageNum;
        this.wkDatang = wkDatang;
        this.qrCode = qrCode;
        this.email = email;

        this.sumber = sumber;
        this.uploadContent = uploadContent;
        this.filename = filename;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getIdPelaporImei() {
        return idPelaporImei;
    }

    public void setIdPelaporImei(String idPelaporImei) {
        this.idPelaporImei = idPelaporImei;
    }

    public String getNamaLengkap() {
        return namaLengkap;
    }

    public void setNamaLengkap(String namaLengkap) {
        this.namaLengkap = namaLengkap;
    }

    public int getKdIdentitasImei() {
        return kdIdentitasImei;
    }

    public void setKdIdentitasImei(int kdIdentitasImei) {
        this.kdIdentitasImei = kdIdentitasImei;
    }

    public String getNoIdentitas() {
        return noIdentitas;
    }

    public void setNoIdentitas(String noIdentitas) {
        this.noIdentitas = noIdentitas;
    }

    public String getJenisIdentitas() {
        return jenisIdentitas;
    }

    public void setJenisIdentitas(String jenisIdentitas) {
        this.jenisIdentitas = jenisIdentitas;
    }

    public String getNmNegara() {
        return nmNegara;
    }

    public void setNmNegara(String nmNegara) {
        this.nmNegara = nmNegara;
    }

    public String getKdNegara() {
        return kdNegara;
    }

    public void setKdNegara(String kdNegara) {
        this.kdNegara = kdNegara;
    }

    public String getNpwp() {
        return npwp;
    }

    public void setNpwp(String npwp) {
        this.npwp = npwp;
    }

    public String getFlightVoyageNum() {
        return flightVoyageNum;
    }

    public void setFlightVoyageNum(String flightVoyageNum) {
        this.flightVoyageNum = flightVoyageNum;
    }

    public String getWkDatang() {
        return wkDatang;
    }

    public void setWkDatang(String wkDatang) {
        this.wkDatang = wkDatang;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSumber() {
        return sumber;
    }

    public void setSumber(String sumber) {
        this.sumber = sumber;
    }

    public String getUploadContent() {
        return uploadContent;
    }

    public void setUploadContent(String uploadContent) {
        this.uploadContent = uploadContent;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}
