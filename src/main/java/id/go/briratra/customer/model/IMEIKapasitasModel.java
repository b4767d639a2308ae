/*
 * Holds a code and a label as two Strings. Its code field shares name and type with kdKapasitasHp
 * in IMEIDetailModel.
 */
package id.go.briratra.customer.model;

public class IMEIKapasitasModel {
    String kapasitas;
    String kdKapasitasHp;

    public String getKdKapasitasHp() {
        return kdKapasitasHp;
    }

    public void setKdKapasitasHp(String kdKapasitasHp) {
        this.kdKapasitasHp = kdKapasitasHp;
    }

    public String getKapasitas() {
        return kapasitas;
    }

    public void setKapasitas(String kapasitas) {
        this.kapasitas = kapasitas;
    }
}
