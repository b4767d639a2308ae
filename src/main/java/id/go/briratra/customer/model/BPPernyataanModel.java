/*
 * Groups kode, uraian, flag and an extra text field with a list of BPBarangs and a
 * CDBarangBC22Adapter reference into one Serializable holder. The fields are package-private, so
 * code outside the package reaches them only through the getters and setters.
 */
package id.go.briratra.customer.model;

import id.go.briratra.customer.adapter.CDBarangBC22Adapter;

import java.io.Serializable;
import java.util.List;

public class BPPernyataanModel implements Serializable {
    String kode;
    String uraian;
    String flag;
    String additionalField;
    List<BPBarangs> list;

    /**
     * Serializing this object also writes the adapter and the list's elements. If either is
     * non-null and not Serializable, writeObject throws NotSerializableException.
     */
    CDBarangBC22Adapter adapter;

    public CDBarangBC22Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CDBarangBC22Adapter adapter) {
        this.adapter = adapter;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getKode() {
        return kode;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public String getUraian() {
        return uraian;
    }

    public void setUraian(String uraian) {
        this.uraian = uraian;
    }

    public String getAdditionalField() {
        return additionalField;
    }

    public void setAdditionalField(String additionalField) {
        this.additionalField = additionalField;
    }

    public List<BPBarangs> getList() {
        return list;
    }

    public void setList(List<BPBarangs> list) {
        this.list = list;
    }
}
