/*
 * Robolectric tests of the declaration history screen, each starting from one sent arrival stored
 * by submitFullArrival and acting on row 0 of CDHistoryActivity's list. The QR icon and the row's
 * popup menu each start another activity; the test replays that intent with start and answers its
 * authorization round trip with authorize. Results are checked on screen and through the CDDAO of
 * CDDatabase, comparing the sent header with any draft the action created. The popup has to be
 * opened before its listener is called, and the authorization answered before the started form is
 * read.
 */
package id.go.briratra.customer.cd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupMenu;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import id.go.briratra.customer.R;
import id.go.briratra.customer.activity.AuthorizationActivity;
import id.go.briratra.customer.activity.CDFinishActivity;
import id.go.briratra.customer.activity.CDHistoryActivity;
import id.go.briratra.customer.activity.CDTabLayoutActivity;
import id.go.briratra.customer.dao.CDDAO;
import id.go.briratra.customer.fragment.CDBarangBawaanFragment;
import id.go.briratra.customer.fragment.CDDataDiriMasukFragment;
import id.go.briratra.customer.model.BPTdBpHeader;
import id.go.briratra.customer.utils.CDDatabase;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;

public class CDHistoryTest extends CDTestBase {

    @Test
    public void aSentArrivalCanBeViewedShownAsQrAndUsedAsTemplate() {
        // The code shown right after submitting is kept so the QR screen reopened from history can
        // be compared against it.
        String code = text(submitFullArrival(), R.id.tv_text_code);
        CDHistoryActivity history = start(CDHistoryActivity.class);
        // Position 0 is the only row, since one arrival was submitted.
        View row = row(history.findViewById(R.id.rv_history), 0);

        // On a history row iv_edit leads to the QR screen, whose intent nextStarted(history) takes
        // back.
        click(row, R.id.iv_edit);
        CDFinishActivity qr = start(CDFinishActivity.class, nextStarted(history));
        // The QR screen first asks AuthorizationActivity for a result; authorize checks that and
        // returns the answer before the code is read.
        authorize(qr);
        assertEquals(code, text(qr, R.id.tv_text_code));

        // view: the stored declaration, read only
        CDTabLayoutActivity view = fromHistory(history, row, R.id.action_view);
        // step finds the fragment by class among the attached fragments, whichever step the pager
        // shows.
        View diri = step(view, CDDataDiriMasukFragment.class).getView();
        assertEquals("Budi Santoso", text(diri, R.id.et_nama));
        // "1" counts the one family member, Ani Santoso, added by submitFullArrival.
        assertEquals("1", text(diri, R.id.tv_jml_keluarga));
        next(view);
        // Position 6 is the declaration that submitFullArrival answered "yes" to with one "Kamera"
        // item, hence the checked yes option and a count of "1".
        View goods = row(step(view, CDBarangBawaanFragment.class).getView().findViewById(R.id.rv_pernyataan), 6);
        assertTrue(((RadioButton) goods.findViewById(R.id.cb_y)).isChecked());
        assertEquals("1", text(goods, R.id.count_item));
        // In the view form the "no" option of an answered declaration is disabled.
        assertTrue(!goods.findViewById(R.id.cb_t).isEnabled());

        // template: a new draft holding copies of the header, family and goods
        CDTabLayoutActivity template = fromHistory(history, row, R.id.action_template);
        // The template form opens with the stored name already filled in.
        assertEquals("Budi Santoso", text(step(template, CDDataDiriMasukFragment.class).getView(), R.id.et_nama));
        CDDAO dao = CDDatabase.getInstance(app).cdDAO();
        BPTdBpHeader sent = dao.getTdHeaderSentList("").get(0);
        List<BPTdBpHeader> drafts = dao.getTdHeaderDraftList("");
        // Exactly one draft exists after choosing the template, the copy itself.
        assertEquals(1, drafts.size());
        BPTdBpHeader draft = drafts.get(0);
        // With no QR code and a different id2, the draft is a new declaration rather than the sent
        // one reopened.
        assertNull(draft.getQrCode());
        assertNotEquals(sent.getId2(), draft.getId2());
        assertEquals(1, dao.getKeluargaList(draft.getId()).size());
        // The copy has the same three goods rows, and the sent header still has its three, so
        // copying adds rows and leaves the sent ones in place.
        assertEquals(3, dao.getListBarang(draft.getId()).size());
        assertEquals(3, dao.getListBarang(sent.getId()).size());
    }

    @Test
    public void deletingFromHistoryRemovesTheDeclarationWithItsGoodsAndFamily() {
        // Only the stored declaration matters here; the returned QR screen is unused.
        submitFullArrival();
        CDHistoryActivity history = start(CDHistoryActivity.class);
        CDDAO dao = CDDatabase.getInstance(app).cdDAO();
        BPTdBpHeader sent = dao.getTdHeaderSentList("").get(0);
        // Rows are counted before deleting so the empty lists afterwards show the delete removed
        // them.
        assertEquals(3, dao.getListBarang(sent.getId()).size());
        assertEquals(1, dao.getKeluargaList(sent.getId()).size());

        RecyclerView rows = history.findViewById(R.id.rv_history);
        // Choosing action_hapus deletes the header together with its goods and family rows.
        menu(history, row(rows, 0), R.id.action_hapus);
        assertTrue(dao.getListBarang(sent.getId()).isEmpty());
        assertTrue(dao.getKeluargaList(sent.getId()).isEmpty());
        // No sent headers remain, so the list shows its no-data panel.
        assertEquals(0L, (long) dao.getRowTdHeaderSent(""));
        assertEquals(View.VISIBLE, history.findViewById(R.id.rl_no_data).getVisibility());
    }

    @Test
    public void aTemplateIsCopiedOnceAndKeepsItsTokenWhenTheFormIsMadeAgain() {
        submitFullArrival();
        CDHistoryActivity history = start(CDHistoryActivity.class);
        menu(history, row(history.findViewById(R.id.rv_history), 0), R.id.action_template);
        // buildActivity is used directly so the controller can later recreate the same form.
        ActivityController<CDTabLayoutActivity> form = Robolectric.buildActivity(CDTabLayoutActivity.class, nextStarted(history)).setup();
        authorize(form.get());
        // The token obtained by this first authorization is compared after the rotation.
        String token = form.get().getAuthToken();

        // a rotation makes the form again
        form.recreate();
        // After recreate, get returns the new activity instance.
        CDTabLayoutActivity again = form.get();
        // no second authorization
        ShadowActivity.IntentForResult started = shadowOf(again).getNextStartedActivityForResult();
        // Either nothing was started for a result, or it was not AuthorizationActivity, so the
        // rebuilt form does not ask again.
        assertTrue(started == null || !AuthorizationActivity.class.getName().equals(started.intent.getComponent().getClassName()));
        assertEquals(token, again.getAuthToken());
        assertEquals("Budi Santoso", text(step(again, CDDataDiriMasukFragment.class).getView(), R.id.et_nama));
        // Still one draft, so recreating the form does not copy the template a second time.
        assertEquals(1, CDDatabase.getInstance(app).cdDAO().getTdHeaderDraftList("").size());
    }

    /** Opens the row's menu and chooses the item. */
    private static void menu(CDHistoryActivity history, View row, int item) {
        // The row's popup menu is opened by the iv_delete icon, and every action in these tests
        // goes through it.
        click(row, R.id.iv_delete);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Each time the menu opens, its action_send item is expected to be visible.
        assertTrue(popup.getMenu().findItem(R.id.action_send).isVisible());
        // The item is chosen by calling the popup's listener directly with that menu item.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    /** The declaration form the history opens for the menu item, authorized. */
    private CDTabLayoutActivity fromHistory(CDHistoryActivity history, View row, int item) {
        // Chooses the menu item, starts the form it launched, then answers its authorization so
        // its fields can be read.
        menu(history, row, item);
        CDTabLayoutActivity host = start(CDTabLayoutActivity.class, nextStarted(history));
        authorize(host);
        return host;
    }
}
