/*
 * A Serializable holder for one Lartas entry made of eight String fields, built either empty or
 * with all eight at once. The full constructor assigns through the public setters instead of the
 * fields directly, so a subclass that overrides a setter has that override run during
 * construction.
 */
package id.go.briratra.customer.model;

import java.io.Serializable;

public class Lartas implements Serializable {

    private String hsCode;
    private String penerbitLartas;
    private String uraianIjin;
    private String noSkep;
    /**
     * tglSkep is a string with no date parsing, so comparing or sorting by it depends on the
     * format callers supply.
     */
    private String tglSkep;
    private String uraianBarangSkep;
    /**
     * flagAnalyzingPoint is a String rather than a boolean, so which values count as set is
     * decided by whoever reads it.
     */
    private String flagAnalyzingPoint;
    private String komoditi;


    /**
     * Leaves all eight fields null until their setters are called.
     */
    public Lartas() {
    }

    public Lartas(String hsCode, String penerbitLartas, String uraianIjin, String noSkep,
                  String tglSkep, String uraianBarangSkep, String flagAnalyzingPoint, String komoditi) {
        this.setHsCode(hsCode);
        this.setPenerbitLartas(penerbitLartas);
        this.setUraianIjin(uraianIjin);
        this.setNoSkep(noSkep);
        this.setTglSkep(tglSkep);
        this.setUraianBarangSkep(uraianBarangSkep);
        this.setFlagAnalyzingPoint(flagAnalyzingPoint);
        this.setKomoditi(komoditi);
    }

    public String getHsCode() {
        return hsCode;
    }

    public void setHsCode(String hsCode) {
        this.hsCode = hsCode;
    }

    public String getPenerbitLartas() {
        return penerbitLartas;
    }

    public void setPenerbitLartas(String penerbitLartas) {
        this.penerbitLartas = penerbitLartas;
    }

    public String getUraianIjin() {
        return uraianIjin;
    }

    public void setUraianIjin(String uraianIjin) {
        this.uraianIjin = uraianIjin;
    }

    public String getNoSkep() {
        return noSkep;
    }

    public void setNoSkep(String noSkep) {
        this.noSkep = noSkep;
    }

    public String getTglSkep() {
        return tglSkep;
    }

    public void setTglSkep(String tglSkep) {
        this.tglSkep = tglSkep;
    }

    public String getUraianBarangSkep() {
        return uraianBarangSkep;
    }

    public void setUraianBarangSkep(String uraianBarangSkep) {
        this.uraianBarangSkep = uraianBarangSkep;
    }

    public String getFlagAnalyzingPoint() {
        return flagAnalyzingPoint;
    }

    public void setFlagAnalyzingPoint(String flagAnalyzingPoint) {
        this.flagAnalyzingPoint = flagAnalyzingPoint;
    }

    public String getKomoditi() {
        return komoditi;
    }

    public void setKomoditi(String komoditi) {
        this.komoditi = komoditi;
    }
}
