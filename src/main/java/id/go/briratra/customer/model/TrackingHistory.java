/*
 * Holds an int id and two Strings, set through the full constructor or the accessors.
 */
package id.go.briratra.customer.model;

import java.io.Serializable;

public class TrackingHistory implements Serializable{
    /**
     * Under the no-argument constructor id stays 0 and both Strings stay null; fields are
     * package-private.
     */
    int id;
    String noAWB,tgl;

    public TrackingHistory(){

    }

    public TrackingHistory(int id, String noAWB, String tgl) {
        this.id = id;
        this.noAWB = noAWB;
        this.tgl = tgl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNoAWB() {
        return noAWB;
    }

    public void setNoAWB(String noAWB) {
        this.noAWB = noAWB;
    }

    public String getTgl() {
        return tgl;
    }

    public void setTgl(String tgl) {
        this.tgl = tgl;
    }
}
