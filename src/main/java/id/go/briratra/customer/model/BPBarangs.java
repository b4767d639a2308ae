/*
 * Holds one record's ids (id, idHeader, id2), a kode, a flagUang value, one BPEntitasUang and a
 * list of BPTdBpDetails. Each field has a get/set pair, but every field is also public, so callers
 * can read or write a field directly and bypass the accessors.
 */
package id.go.briratra.customer.model;

import java.io.Serializable;
import java.util.List;

public class BPBarangs implements Serializable {

    public Integer id ;
    public Integer idHeader ;
    public String kode;
    public String flagUang;
    public Integer id2;
    public BPEntitasUang entitasUang;
    public List<BPTdBpDetails> tdDetail;


    public BPEntitasUang getEntitasUang() {
        return entitasUang;
    }

    public void setEntitasUang(BPEntitasUang entitasUang) {
        this.entitasUang = entitasUang;
    }

    public String getFlagUang() {
        return flagUang;
    }

    public void setFlagUang(String flagUang) {
        this.flagUang = flagUang;
    }

    /**
     * Exposes tdDetail under the name tdBpDetailsList. Tools that derive property names from
     * accessors see tdBpDetailsList, while tools that read fields see tdDetail.
     */
    public List<BPTdBpDetails> getTdBpDetailsList() {
        return tdDetail;
    }

    public Integer getId2() {
        return id2;
    }

    public void setId2(Integer id2) {
        this.id2 = id2;
    }

    public void setTdBpDetailsList(List<BPTdBpDetails> tdDetail) {
        this.tdDetail = tdDetail;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIdHeader() {
        return idHeader;
    }

    public void setIdHeader(Integer idHeader) {
        this.idHeader = idHeader;
    }

    public String getKode() {
        return kode;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }


}
