/*
 * Aggregates eight String values with three lists, of TrackingStatus, BillingStatus and
 * TrackingLartas entries, for one record. Fields are public and also have getters and setters, so
 * code may use either path. The no-argument constructor leaves the Strings null but gives each
 * list an empty ArrayList, while the full constructor and the list setters store whatever list
 * reference they receive.
 */
package id.go.briratra.customer.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Tracking implements Serializable{
    /**
     * The eight Strings start null under the no-argument constructor and are stored exactly as
     * given by the full constructor or the setters.
     */
    public String noResi,tglResi,npwp,penerima,pemberitahu,pengirim,kodeBilling,
                totaleBilling;
    /**
     * These initializers run for both constructors, but the full constructor then overwrites all
     * three: new Tracking(..., null, list2, list3) leaves trackingStatusList null, so
     * getTrackingStatusList().add(x) throws NullPointerException, while after new Tracking() the
     * same call appends to an empty list.
     */
    public List<TrackingStatus> trackingStatusList = new ArrayList<TrackingStatus>();
    public List<BillingStatus> billingStatusList = new ArrayList<BillingStatus>();
    public List<TrackingLartas> trackingLartasList = new ArrayList<TrackingLartas>();

    public Tracking(){

    }

    /**
     * Lists are kept by reference, not copied, so a caller that later adds to a list it passed in
     * changes this object's contents too.
     */
    public Tracking(String noResi, String tglResi, String npwp, String penerima, String pemberitahu, String pengirim, String kodeBilling, String totaleBilling, List<TrackingStatus> trackingStatusList, List<BillingStatus> billingStatusList, List<TrackingLartas> trackingLartasList) {
        this.noResi = noResi;
        this.tglResi = tglResi;
        this.npwp = npwp;
        this.penerima = penerima;
        this.pemberitahu = pemberitahu;
        this.pengirim = pengirim;
        this.kodeBilling = kodeBilling;
        this.totaleBilling = totaleBilling;
        this.trackingStatusList = trackingStatusList;
        this.billingStatusList = billingStatusList;
        this.trackingLartasList = trackingLartasList;
    }

    public String getNoResi() {
        return noResi;
    }

    public void setNoResi(String noResi) {
        this.noResi = noResi;
    }

    public String getTglResi() {
        return tglResi;
    }

    public void setTglResi(String tglResi) {
        this.tglResi = tglResi;
    }

    public String getNpwp() {
        return npwp;
    }

    public void setNpwp(String npwp) {
        this.npwp = npwp;
    }

    public String getPenerima() {
        return penerima;
    }

    public void setPenerima(String penerima) {
        this.penerima = penerima;
    }

    public String getPemberitahu() {
        return pemberitahu;
    }

    public void setPemberitahu(String pemberitahu) {
        this.pemberitahu = pemberitahu;
    }

    public String getPengirim() {
        return pengirim;
    }

    public void setPengirim(String pengirim) {
        this.pengirim = pengirim;
    }

    public String getKodeBilling() {
        return kodeBilling;
    }

    public void setKodeBilling(String kodeBilling) {
        this.kodeBilling = kodeBilling;
    }

    public String getTotaleBilling() {
        return totaleBilling;
    }

    public void setTotaleBilling(String totaleBilling) {
        this.totaleBilling = totaleBilling;
    }

    /**
     * Returns the live list, so adding or removing through it changes this object directly.
     */
    public List<TrackingStatus> getTrackingStatusList() {
        return trackingStatusList;
    }

    public void setTrackingStatusList(List<TrackingStatus> trackingStatusList) {
        this.trackingStatusList = trackingStatusList;
    }

    public List<BillingStatus> getBillingStatusList() {
        return billingStatusList;
    }

    public void setBillingStatusList(List<BillingStatus> billingStatusList) {
        this.billingStatusList = billingStatusList;
    }

    public List<TrackingLartas> getTrackingLartasList() {
        return trackingLartasList;
    }

    public void setTrackingLartasList(List<TrackingLartas> trackingLartasList) {
        this.trackingLartasList = trackingLartasList;
    }
}
