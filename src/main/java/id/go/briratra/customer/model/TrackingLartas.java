/*
 * Holds three String values for one entry of trackingLartasList in Tracking, set through either
 * constructor or the setters.
 */
package id.go.briratra.customer.model;

import java.io.Serializable;

public class TrackingLartas implements Serializable{
    /**
     * Fields are public, so direct assignment skips the setters; all three start null under the
     * no-argument constructor.
     */
    public String hsCode,seri,lartas;

    public TrackingLartas(){

    }

    public TrackingLartas(String hsCode, String seri, String lartas) {
        this.hsCode = hsCode;
        this.seri = seri;
        this.lartas = lartas;
    }

    public String getHsCode() {
        return hsCode;
    }

    public void setHsCode(String hsCode) {
        this.hsCode = hsCode;
    }

    public String getSeri() {
        return seri;
    }

    public void setSeri(String seri) {
        this.seri = seri;
    }

    public String getLartas() {
        return lartas;
    }

    public void setLartas(String lartas) {
        this.lartas = lartas;
    }
}
