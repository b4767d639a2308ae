/*
 * Wraps a list of BtkiData rows as one Serializable object.
 */
package id.go.briratra.customer.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Btki implements Serializable {
    /**
     * Starts as an empty ArrayList, so getBtkid returns a list rather than null unless null is set
     * later. The constructor and setter keep the caller's list itself.
     */
    List<BtkiData> btkid = new ArrayList<BtkiData>();

    public Btki() {
    }

    public Btki(List<BtkiData> btkid) {
        this.btkid = btkid;
    }

    public List<BtkiData> getBtkid() {
        return btkid;
    }

    public void setBtkid(List<BtkiData> btkid) {
        this.btkid = btkid;
    }
}
