package id.go.briratra.customer.model;

/** A customs office (code and long name) for the office autocomplete. */
public class CDKantorPabeanModel {

    private String kodeKantor;
    private String namaKantorPanjang;

    public String getKodeKantor() {
        return kodeKantor;
    }

    public String getNamaKantorPanjang() {
        return namaKantorPanjang;
    }
}
