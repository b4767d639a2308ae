package id.go.briratra.customer.model;

/** One news item shown by BeritaBaseAdapter. */
public class Berita {

    private String title;
    private String headLine;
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
}
