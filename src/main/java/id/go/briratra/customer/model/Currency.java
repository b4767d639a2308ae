/*
 * Holds flag, valas and value as three public Strings, readable directly or through the accessors.
 * value stays text, so any arithmetic on it needs parsing first.
 */
package id.go.briratra.customer.model;

public class Currency {

    public String flag;
    public String valas;
    public String value;

    public Currency() {
    }

    public Currency(String flag, String valas, String value) {
        this.flag = flag;
        this.valas = valas;
        this.value = value;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getValas() {
        return valas;
    }

    public void setValas(String valas) {
        this.valas = valas;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
