/*
 * Holds fifteen String values for one response record, through getter and setter pairs that store
 * and return references unchanged. Every field, seqRespon included, is a String here, whereas
 * PabeanStatus keeps its seqRespon as a Long, so moving a value between the two needs an explicit
 * parse such as Long.valueOf, which throws NumberFormatException on non-numeric text. The class
 * does not implement Serializable.
 */
package id.go.briratra.customer.model;

/**
 * Only the implicit no-argument constructor exists, so all fields start null until set; no setter
 * validates, trims or converts its argument.
 */
public class ResponPib {
    private String seqRespon;
    private String jnsRespon;
    private String nmRespon;
    private String car;
    private String noRespon;
    private String tglRespon;
    private String npwp;
    private String nmImp;
    private String nmPpjk;
    private String wkRekam;
    private String wkKirim;
    private String catatanKirim;
    /**
     * flBaca, wkBaca and deviceBaca are set independently; nothing here updates one when another
     * changes, so callers recording a read must set each one they need.
     */
    private String flBaca;
    private String wkBaca;
    private String deviceBaca;

    public String getSeqRespon() {
        return seqRespon;
    }

    public void setSeqRespon(String seqRespon) {
        this.seqRespon = seqRespon;
    }

    public String getWkRekam() {
        return wkRekam;
    }

    public void setWkRekam(String wkRekam) {
        this.wkRekam = wkRekam;
    }

    public String getJnsRespon() {
        return jnsRespon;
    }

    public void setJnsRespon(String jnsRespon) {
        this.jnsRespon = jnsRespon;
    }

    public String getNmRespon() {
        return nmRespon;
    }

    public void setNmRespon(String nmRespon) {
        this.nmRespon = nmRespon;
    }

    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public String getNoRespon() {
        return noRespon;
    }

    public void setNoRespon(String noRespon) {
        this.noRespon = noRespon;
    }

    public String getTglRespon() {
        return tglRespon;
    }

    public void setTglRespon(String tglRespon) {
        this.tglRespon = tglRespon;
    }

    public String getNpwp() {
        return npwp;
    }

    public void setNpwp(String npwp) {
        this.npwp = npwp;
    }

    public String getNmImp() {
        return nmImp;
    }

    public void setNmImp(String nmImp) {
        this.nmImp = nmImp;
    }

    public String getNmPpjk() {
        return nmPpjk;
    }

    public void setNmPpjk(String nmPpjk) {
        this.nmPpjk = nmPpjk;
    }

    public String getWkKirim() {
        return wkKirim;
    }

    public void setWkKirim(String wkKirim) {
        this.wkKirim = wkKirim;
    }

    public String getCatatanKirim() {
        return catatanKirim;
    }

    public void setCatatanKirim(String catatanKirim) {
        this.catatanKirim = catatanKirim;
    }

    public String getFlBaca() {
        return flBaca;
    }

    public void setFlBaca(String flBaca) {
        this.flBaca = flBaca;
    }

    public String getWkBaca() {
        return wkBaca;
    }

    public void setWkBaca(String wkBaca) {
        this.wkBaca = wkBaca;
    }

    public String getDeviceBaca() {
        return deviceBaca;
    }

    public void setDeviceBaca(String deviceBaca) {
        this.deviceBaca = deviceBaca;
    }
}
