/*
 * An activity implements this interface so each step can read and replace the shared in-progress
 * state. That state is an auth token, a session time, the header, three string flags, six lists of
 * declaration parts, and a quarantine letter kept both as raw bytes and as a file Uri. Most
 * getters pair with a save method that replaces the stored value.
 */
package id.go.briratra.customer.utils;

import android.net.Uri;

import id.go.briratra.customer.model.BPBarangs;
import id.go.briratra.customer.model.BPBc32;
import id.go.briratra.customer.model.BPDokumen;
import id.go.briratra.customer.model.BPKeluargas;
import id.go.briratra.customer.model.BPPernyataanModel;
import id.go.briratra.customer.model.BPTdBpDetails;
import id.go.briratra.customer.model.BPTdBpHeader;

import java.util.Date;
import java.util.List;

/** What the customs-declaration steps keep in their host activity while a declaration is filled in. */
public interface BPOutboundDataManager {
    String getAuthToken();

    void saveAuthToken(String authToken);

    Date getSessionClock();

    void saveSessionClock(Date sessionClock);

    BPTdBpHeader getTdBpHeader();

    void saveTdBpHeader(BPTdBpHeader header);

    /**
     * getFlagBC32 is read-only through this interface, since no method here changes it.
     */
    String getFlagBC32();

    String getFlagBC34();

    void saveFlagBC34(String flag);

    String getFlagImei();

    void saveFlagImei(String flag);

    List<BPBarangs> getListBarangs();

    /**
     * The save names do not always mirror their getters (saveListBarang against getListBarangs,
     * saveBc32 against getListBc32), so match each pair by the type it carries.
     */
    void saveListBarang(List<BPBarangs> list);

    List<BPBc32> getListBc32();

    void saveBc32(List<BPBc32> list);

    List<BPTdBpDetails> getListBc34();

    void saveListBc34s(List<BPTdBpDetails> list);

    List<BPDokumen> getListDokumen();

    void saveDokumen(List<BPDokumen> list);

    List<BPKeluargas> getListKeluargas();

    void saveListKeluarga(List<BPKeluargas> list);

    List<BPPernyataanModel> getListPernyataan();

    void saveListPernyataanDanBarang(List<BPPernyataanModel> list);

    /**
     * The bytes and the Uri are saved by separate calls, and this contract does nothing to keep
     * the two in step.
     */
    byte[] getByteSuratKarantina();

    void saveByteSuratKarantina(byte[] bytes);

    Uri getUriFileKarantina();

    void saveUriFileKarantina(Uri uri);
}
