/*
 * Holds three Strings, a code, a name and a second code, set through the three-argument
 * constructor or the setters. Nothing is validated.
 */
package id.go.briratra.customer.model;

public class IMEIKewarganegaraanModel {
    String kdCountry;
    String countryName;
    String countryUnCode;

    public IMEIKewarganegaraanModel() {
    }

    /**
     * Arguments follow field order, and all are Strings, so swapping the two code arguments
     * compiles silently.
     */
    public IMEIKewarganegaraanModel(String kdCountry, String countryName, String countryUnCode) {
        this.kdCountry = kdCountry;
        this.countryName = countryName;
        this.countryUnCode = countryUnCode;
    }

    public String getKdCountry() {
        return kdCountry;
    }

    public void setKdCountry(String kdCountry) {
        this.kdCountry = kdCountry;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryUnCode() {
        return countryUnCode;
    }

    public void setCountryUnCode(String countryUnCode) {
        this.countryUnCode = countryUnCode;
    }
}
