/*
 * A mutable holder of one numeric id and seven strings (titles, headline, body text, a link, a
 * file link and a record time). Each has a getter and a setter that store and return the value
 * with no checks.
 */
package id.go.briratra.customer.model;

/**
 * An announcement or a download item of the service user information.
 */
public class Information {

    /**
     * idContent is a primitive int, so an entry that is never filled in reads 0 rather than null.
     * Every string field starts as null.
     */
    private int idContent;
    private String title;
    private String subTitle;
    private String headline;
    private String content;
    /**
     * url and urlFile are separate fields, and this class neither builds nor checks either
     * address.
     */
    private String url;
    private String urlFile;
    private String wkRekam;

    public int getIdContent() {
        return idContent;
    }

    public void setIdContent(int idContent) {
        this.idContent = idContent;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlFile() {
        return urlFile;
    }

    public void setUrlFile(String urlFile) {
        this.urlFile = urlFile;
    }

    public String getWkRekam() {
        return wkRekam;
    }

    public void setWkRekam(String wkRekam) {
        this.wkRekam = wkRekam;
    }
}
