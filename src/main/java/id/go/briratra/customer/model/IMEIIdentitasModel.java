/*
 * Holds a code and a label as two Strings with getters and setters. kdIdentitasImei is a String
 * here but an int in IMEIPelaporModel, so moving it between them needs conversion.
 */
package id.go.briratra.customer.model;

public class IMEIIdentitasModel {
    String jenisIdentitas;
    String kdIdentitasImei;

    public String getKdIdentitasImei() {
        return kdIdentitasImei;
    }

    public void setKdIdentitasImei(String kdIdentitasImei) {
        this.kdIdentitasImei = kdIdentitasImei;
    }

    public String getJenisIdentitas() {
        return jenisIdentitas;
    }

    public void setJenisIdentitas(String jenisIdentitas) {
        this.jenisIdentitas = jenisIdentitas;
    }

}
