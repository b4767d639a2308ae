/*
 * A mutable holder of six strings (aju, nomor, wkRespon, status, kapal and uraian), each written
 * and read through its own getter and setter with no checks or conversion.
 */
package id.go.briratra.customer.model;

/** One response row of the manifest status search. */
public class TrackingStatusManifes {

    private String aju;
    private String nomor;
    /**
     * wkRespon is stored as text exactly as it is set. Nothing here parses it, so sorting rows by
     * this field compares characters, not times.
     */
    private String wkRespon;
    private String status;
    private String kapal;
    private String uraian;

    public void setAju(String aju) {
        this.aju = aju;
    }

    public String getAju() {
        return aju;
    }

    public void setNomor(String nomor) {
        this.nomor = nomor;
    }

    public String getNomor() {
        return nomor;
    }

    public void setWkRespon(String wkRespon) {
        this.wkRespon = wkRespon;
    }

    public String getWkRespon() {
        return wkRespon;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setKapal(String kapal) {
        this.kapal = kapal;
    }

    public String getKapal() {
        return kapal;
    }

    public void setUraian(String uraian) {
        this.uraian = uraian;
    }

    public String getUraian() {
        return uraian;
    }
}
