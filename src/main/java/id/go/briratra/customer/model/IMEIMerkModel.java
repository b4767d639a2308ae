/*
 * Holds a code and a label as two Strings. Its code field matches kdMerkHp in IMEIDetailModel by
 * name and type.
 */
package id.go.briratra.customer.model;

public class IMEIMerkModel {
    String kdMerkHp;
    String merk;

    public String getKdMerkHp() {
        return kdMerkHp;
    }

    public void setKdMerkHp(String kdMerkHp) {
        this.kdMerkHp = kdMerkHp;
    }

    public String getMerk() {
        return merk;
    }

    public void setMerk(String merk) {
        this.merk = merk;
    }
}
