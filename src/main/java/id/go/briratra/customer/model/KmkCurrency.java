/*
 * Each field has a plain getter and setter with no checks. The three date fields are stored
 * unparsed, so nothing here ensures that startDate comes before endDate.
 */
package id.go.briratra.customer.model;

import java.util.List;

/** The exchange-rate decree (KMK) answer: its number, date, validity range and rates. */
public class KmkCurrency {

    private String kmkNo;
    private String kmkDate;
    private String startDate;
    private String endDate;
    /**
     * setCurrencyList keeps the list reference it is given and getCurrencyList returns that same
     * list, so a change made through either side shows in this holder. The field is null until it
     * is set.
     */
    private List<Currency> currencyList;

    public void setKmkNo(String kmkNo) {
        this.kmkNo = kmkNo;
    }

    public String getKmkNo() {
        return kmkNo;
    }

    public void setKmkDate(String kmkDate) {
        this.kmkDate = kmkDate;
    }

    public String getKmkDate() {
        return kmkDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setCurrencyList(List<Currency> currencyList) {
        this.currencyList = currencyList;
    }

    public List<Currency> getCurrencyList() {
        return currencyList;
    }
}
