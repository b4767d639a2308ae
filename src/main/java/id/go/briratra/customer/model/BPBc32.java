/*
 * Pairs one BPEntitasUang with a list of BPTdBpDetails through plain accessors whose names carry a
 * Bp prefix that the fields lack; both fields start null.
 */
package id.go.briratra.customer.model;

import java.util.List;

public class BPBc32 {
    BPEntitasUang entitasUang;

    public BPEntitasUang getBpEntitasUang() {
        return entitasUang;
    }

    public void setBpEntitasUang(BPEntitasUang entitasUang) {
        this.entitasUang = entitasUang;
    }

    public List<BPTdBpDetails> getBpTdBpDetailsList() {
        return tdDetail;
    }

    public void setBpTdBpDetailsList(List<BPTdBpDetails> tdDetail) {
        this.tdDetail = tdDetail;
    }

    List<BPTdBpDetails> tdDetail;
}
