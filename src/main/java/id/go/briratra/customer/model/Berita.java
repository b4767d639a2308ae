/*
 * A plain mutable holder of four string fields, each with its own getter and setter and no
 * validation. Every field stays null until its setter is called.
 */
package id.go.briratra.customer.model;

/** One news item shown by BeritaBaseAdapter, filled by BeritaActivity. */
public class Berita {

    private String title;
    private String headLine;
    /**
     * wkRekam is kept as an unparsed string, so it holds whatever format the caller stores.
     */
    private String wkRekam;
    private String urlFile;

    public String getTitle() {
        return title;
    }

    public String getHeadLine() {
        return headLine;
    }

    public String getWkRekam() {
        return wkRekam;
    }

    public String getUrlFile() {
        return urlFile;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHeadLine(String headLine) {
        this.headLine = headLine;
    }

    public void setWkRekam(String wkRekam) {
        this.wkRekam = wkRekam;
    }

    public void setUrlFile(String urlFile) {
        this.urlFile = urlFile;
    }
}
