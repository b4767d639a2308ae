/*
 * A serializable holder for a step's name, status, start time and finish time, all kept as plain
 * strings set by the caller.
 */
package id.go.briratra.customer.model;

import java.io.Serializable;

/** One step of an excise (cukai) process; travels inside the CkStatus extra. */
public class CkStatusDetil implements Serializable {

    private String nama;
    private String status;
    /**
     * wkMulai and wkSelesai are stored as raw text and are not parsed or ordered, so a start that
     * falls after the finish is not detected.
     */
    private String wkMulai;
    private String wkSelesai;

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setWkMulai(String wkMulai) {
        this.wkMulai = wkMulai;
    }

    public String getWkMulai() {
        return wkMulai;
    }

    public void setWkSelesai(String wkSelesai) {
        this.wkSelesai = wkSelesai;
    }

    public String getWkSelesai() {
        return wkSelesai;
    }
}
