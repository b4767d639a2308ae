/*
 * Holds one row of BtkiData values as eight public String fields, which can be read and written
 * directly or through the matching getters and setters. It is Serializable and does no conversion,
 * so bmMfn, tanggalSkep and the others stay in the text form supplied.
 */
package id.go.briratra.customer.model;

import java.io.Serializable;

public class BtkiData implements Serializable {

    /**
     * Fields are public, so direct assignment bypasses the setters, but both paths reach the same
     * storage.
     */
    public String berlaku;
    public String bmMfn;
    public String hsCodeFormat;
    public String idBTBMI;
    public String noSkep;
    public String tanggalSkep;
    public String uraianEn;
    public String uraianId;

    public BtkiData() {
    }

    /**
     * Assigns the eight arguments in declaration order. All are Strings, so uraianEn and uraianId
     * in particular can be swapped without a compile error.
     */
    public BtkiData(String berlaku, String bmMfn, String hsCodeFormat, String idBTBMI, String noSkep, String tanggalSkep, String uraianEn, String uraianId) {
        this.berlaku = berlaku;
        this.bmMfn = bmMfn;
        this.hsCodeFormat = hsCodeFormat;
        this.idBTBMI = idBTBMI;
        this.noSkep = noSkep;
        this.tanggalSkep = tanggalSkep;
        this.uraianEn = uraianEn;
        this.uraianId = uraianId;
    }

    public String getBerlaku() {
        return berlaku;
    }

    public void setBerlaku(String berlaku) {
        this.berlaku = berlaku;
    }

    public String getBmMfn() {
        return bmMfn;
    }

    public void setBmMfn(String bmMfn) {
        this.bmMfn = bmMfn;
    }

    public String getHsCodeFormat() {
        return hsCodeFormat;
    }

    public void setHsCodeFormat(String hsCodeFormat) {
        this.hsCodeFormat = hsCodeFormat;
    }

    public String getIdBTBMI() {
        return idBTBMI;
    }

    public void setIdBTBMI(String idBTBMI) {
        this.idBTBMI = idBTBMI;
    }

    public String getNoSkep() {
        return noSkep;
    }

    public void setNoSkep(String noSkep) {
        this.noSkep = noSkep;
    }

    public String getTanggalSkep() {
        return tanggalSkep;
    }

    public void setTanggalSkep(String tanggalSkep) {
        this.tanggalSkep = tanggalSkep;
    }

    public String getUraianEn() {
        return uraianEn;
    }

    public void setUraianEn(String uraianEn) {
        this.uraianEn = uraianEn;
    }

    public String getUraianId() {
        return uraianId;
    }

    public void setUraianId(String uraianId) {
        this.uraianId = uraianId;
    }
}
