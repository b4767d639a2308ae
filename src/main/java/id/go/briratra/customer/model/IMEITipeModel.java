/*
 * Holds a code and a label as two Strings. Its code field matches kdTipeHp in IMEIDetailModel by
 * name and type.
 */
package id.go.briratra.customer.model;

public class IMEITipeModel {
    String kdTipeHp;
    String tipe;

    public String getKdTipeHp() {
        return kdTipeHp;
    }

    public void setKdTipeHp(String kdTipeHp) {
        this.kdTipeHp = kdTipeHp;
    }

    public String getTipe() {
        return tipe;
    }

    public void setTipe(String tipe) {
        this.tipe = tipe;
    }
}
