/*
 * Holds two String values, wk and ket, for one entry of trackingStatusList in Tracking.
 */
package id.go.briratra.customer.model;

import java.io.Serializable;

public class TrackingStatus implements Serializable{
    /**
     * Both public fields stay null under the no-argument constructor.
     */
    public String wk,ket;

    public TrackingStatus(){

    }

    public TrackingStatus(String wk, String ket) {
        this.wk = wk;
        this.ket = ket;
    }

    public String getWk() {
        return wk;
    }

    public void setWk(String wk) {
        this.wk = wk;
    }

    public String getKet() {
        return ket;
    }

    public void setKet(String ket) {
        this.ket = ket;
    }
}
