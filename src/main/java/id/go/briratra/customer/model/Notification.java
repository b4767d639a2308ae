/*
 * Holds fifteen String values for one notification entry, exposed only through getter and setter
 * pairs that store and return references unchanged. It does not implement Serializable, unlike
 * several other models in this package, so placing it inside an object graph that is serialized
 * with Java serialization raises NotSerializableException.
 */
package id.go.briratra.customer.model;

/**
 * All fields start null because only the implicit no-argument constructor exists, and no setter
 * checks or converts its argument.
 */
public class Notification {
    private String idUser;
    private String kodeJenisUser;
    private String idInboxNotification;
    /**
     * waktuKirim, waktuBaca, waktuTerima and waktuRekam are independent Strings; nothing here
     * keeps them consistent with one another, so any ordering between them must be enforced by
     * whoever sets them.
     */
    private String waktuKirim;
    private String waktuBaca;
    private String waktuTerima;
    private String kodeJenisNotification;
    private String title;
    private String subTitle;
    private String detail;
    private String idData;
    private String kodeUrlNotification;
    private String nipRekam;
    private String waktuRekam;
    /**
     * idInboxNotificationUser and idInboxNotification are separate fields with no link enforced
     * here; setting one leaves the other untouched.
     */
    private String idInboxNotificationUser;

    public String getIdInboxNotificationUser() {
        return idInboxNotificationUser;
    }

    public void setIdInboxNotificationUser(String idInboxNotificationUser) {
        this.idInboxNotificationUser = idInboxNotificationUser;
    }

    public String getIdUser() {
        return idUser;
    }

    public void setIdUser(String idUser) {
        this.idUser = idUser;
    }

    public String getKodeJenisUser() {
        return kodeJenisUser;
    }

    public void setKodeJenisUser(String kodeJenisUser) {
        this.kodeJenisUser = kodeJenisUser;
    }

    public String getIdInboxNotification() {
        return idInboxNotification;
    }

    public void setIdInboxNotification(String idInboxNotification) {
        this.idInboxNotification = idInboxNotification;
    }

    public String getWaktuKirim() {
        return waktuKirim;
    }

    public void setWaktuKirim(String waktuKirim) {
        this.waktuKirim = waktuKirim;
    }

    public String getWaktuBaca() {
        return waktuBaca;
    }

    public void setWaktuBaca(String waktuBaca) {
        this.waktuBaca = waktuBaca;
    }

    public String getWaktuTerima() {
        return waktuTerima;
    }

    public void setWaktuTerima(String waktuTerima) {
        this.waktuTerima = waktuTerima;
    }

    public String getKodeJenisNotification() {
        return kodeJenisNotification;
    }

    public void setKodeJenisNotification(String kodeJenisNotification) {
        this.kodeJenisNotification = kodeJenisNotification;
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

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getIdData() {
        return idData;
    }

    public void setIdData(String idData) {
        this.idData = idData;
    }

    public String getKodeUrlNotification() {
        return kodeUrlNotification;
    }

    public void setKodeUrlNotification(String kodeUrlNotification) {
        this.kodeUrlNotification = kodeUrlNotification;
    }

    public String getNipRekam() {
        return nipRekam;
    }

    public void setNipRekam(String nipRekam) {
        this.nipRekam = nipRekam;
    }

    public String getWaktuRekam() {
        return waktuRekam;
    }

    public void setWaktuRekam(String waktuRekam) {
        this.waktuRekam = waktuRekam;
    }
}
