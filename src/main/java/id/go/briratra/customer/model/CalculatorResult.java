/*
 * Carries eleven public String values: bm, ppn, pph, ppnbm and totalBayar, the tarif fields
 * tarifBM, tarifPPN, tarifPPNBM and tarifPPH, and the texts urLartas and urKeterangan. Nothing
 * here is numeric, and nothing relates totalBayar to the other values or a tarif field to its
 * partner. It is Serializable, and the public fields and the accessors reach the same storage.
 */
package id.go.briratra.customer.model;

import java.io.Serializable;

public class CalculatorResult implements Serializable {

    public String bm;
    public String ppn;
    public String pph;
    public String ppnbm;
    public String totalBayar;
    public String tarifBM;
    public String tarifPPN;
    public String tarifPPNBM;
    public String tarifPPH;
    public String urLartas;
    public String urKeterangan;

    public CalculatorResult() {
    }

    /**
     * The first group runs bm, ppn, pph, ppnbm, but the tarif group runs tarifBM, tarifPPN,
     * tarifPPNBM, tarifPPH, so the pph and ppnbm positions are reversed between the two groups.
     * All eleven parameters are Strings, so a caller who mirrors one group's order in the other
     * compiles cleanly but stores crossed values.
     */
    public CalculatorResult(String bm, String ppn, String pph, String ppnbm, String totalBayar, String tarifBM, String tarifPPN, String tarifPPNBM, String tarifPPH, String urLartas, String urKeterangan) {
        this.bm = bm;
        this.ppn = ppn;
        this.pph = pph;
        this.ppnbm = ppnbm;
        this.totalBayar = totalBayar;
        this.tarifBM = tarifBM;
        this.tarifPPN = tarifPPN;
        this.tarifPPNBM = tarifPPNBM;
        this.tarifPPH = tarifPPH;
        this.urLartas = urLartas;
        this.urKeterangan = urKeterangan;
    }

    public String getBm() {
        return bm;
    }

    public void setBm(String bm) {
        this.bm = bm;
    }

    public String getPpn() {
        return ppn;
    }

    public void setPpn(String ppn) {
        this.ppn = ppn;
    }

    public String getPph() {
        return pph;
    }

    public void setPph(String pph) {
        this.pph = pph;
    }

    public String getPpnbm() {
        return ppnbm;
    }

    public void setPpnbm(String ppnbm) {
        this.ppnbm = ppnbm;
    }

    public String getTotalBayar() {
        return totalBayar;
    }

    public void setTotalBayar(String totalBayar) {
        this.totalBayar = totalBayar;
    }

    public String getTarifBM() {
        return tarifBM;
    }

    public void setTarifBM(String tarifBM) {
        this.tarifBM = tarifBM;
    }

    public String getTarifPPN() {
        return tarifPPN;
    }

    public void setTarifPPN(String tarifPPN) {
        this.tarifPPN = tarifPPN;
    }

    public String getTarifPPNBM() {
        return tarifPPNBM;
    }

    public void setTarifPPNBM(String tarifPPNBM) {
        this.tarifPPNBM = tarifPPNBM;
    }

    public String getTarifPPH() {
        return tarifPPH;
    }

    public void setTarifPPH(String tarifPPH) {
        this.tarifPPH = tarifPPH;
    }

    public String getUrLartas() {
        return urLartas;
    }

    public void setUrLartas(String urLartas) {
        this.urLartas = urLartas;
    }

    public String getUrKeterangan() {
        return urKeterangan;
    }

    public void setUrKeterangan(String urKeterangan) {
        this.urKeterangan = urKeterangan;
    }
}
