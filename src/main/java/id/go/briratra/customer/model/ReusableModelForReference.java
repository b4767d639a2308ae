package id.go.briratra.customer.model;

/** A reference item (code, description and an optional extra field) shown in lookups; not final, the autocomplete adapter casts to it. */
public class ReusableModelForReference {

    private String kode;
    private String uraian;
    private String additionalField;

    public void setKode(String kode) {
        this.kode = kode;
    }

    public String getKode() {
        return kode;
    }

    public void setUraian(String uraian) {
        this.uraian = uraian;
    }

    public String getUraian() {
        return uraian;
    }

    public void setAdditionalField(String additionalField) {
        this.additionalField = additionalField;
    }

    public String getAdditionalField() {
        return additionalField;
    }
}
