/*
 * Holds four values for one entry in the detil list of PabeanTracking, read and written through
 * plain accessors that store references as given.
 */
package id.go.briratra.customer.model;

import java.io.Serializable;

public class PabeanStatus implements Serializable {
    /**
     * seqRespon is a boxed Long, so it can be null; unboxing it into a long while unset throws
     * NullPointerException.
     */
    private Long seqRespon;
    private String jnsRespon;
    private String wkRespon;
    private String namaRespon;

    public void setSeqRespon(Long seqRespon) {
        this.seqRespon = seqRespon;
    }

    public Long getSeqRespon() {
        return seqRespon;
    }

    public void setJnsRespon(String jnsRespon) {
        this.jnsRespon = jnsRespon;
    }

    public String getJnsRespon() {
        return jnsRespon;
    }

    public void setWkRespon(String wkRespon) {
        this.wkRespon = wkRespon;
    }

    public String getWkRespon() {
        return wkRespon;
    }

    public void setNamaRespon(String namaRespon) {
        this.namaRespon = namaRespon;
    }

    public String getNamaRespon() {
        return namaRespon;
    }
}
