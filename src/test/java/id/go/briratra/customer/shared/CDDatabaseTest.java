/*
 * Takes one draft through the drafts database from start to end: it stores a header, then a family
 * member through Utils.upsertKeluarga, then goods with their detail rows, marks the header as
 * sent, and deletes it. After each insert the test reads the local id back through the id2 lookups
 * and sets it on the object. Every later step keys on that id. The last checks show that deleting
 * the header leaves no family rows and no goods under its id.
 */
package id.go.briratra.customer.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import id.go.briratra.customer.AppTestBase;
import id.go.briratra.customer.dao.CDDAO;
import id.go.briratra.customer.model.BPBarangs;
import id.go.briratra.customer.model.BPEntitasUang;
import id.go.briratra.customer.model.BPKeluargas;
import id.go.briratra.customer.model.BPTdBpDetails;
import id.go.briratra.customer.model.BPTdBpHeader;
import id.go.briratra.customer.utils.CDDatabase;
import id.go.briratra.customer.utils.Utils;

import java.util.Collections;

import org.junit.Test;

/** The local drafts database: a header with its family and goods, looked up by id2 as the CD screens do. */
public class CDDatabaseTest extends AppTestBase {

    @Test
    public void headerFamilyAndGoodsAreStoredFoundSentAndDeletedTogether() {
        CDDatabase db = CDDatabase.getInstance(app);
        CDDAO dao = db.cdDAO();

        BPTdBpHeader header = new BPTdBpHeader();
        header.setId2(777);
        header.setNama("Budi");
        header.setPaspor("A1234567");
        dao.insertTdHeader(header);
        // The id is read back by id2 and kept on the object, because the family and goods below
        // point to it and the later update and delete act on this same object.
        header.setId(dao.getIdById2(777));
        assertNotNull(header.getId());

        BPKeluargas member = new BPKeluargas();
        member.setId2(555);
        member.setNama("Ani");
        member.setIdHeaderMobile(header.getId());
        member.setPasporHeader("A1234567");
        // Called twice with the same id2 and passport: the first call inserts and sets the
        // member's id, and the second must update that row.
        Utils.upsertKeluarga(member, 555, "A1234567", db);
        assertNotNull(member.getId());
        member.setNama("Ani S");
        Utils.upsertKeluarga(member, 555, "A1234567", db);
        // One row with the new name proves that the second upsert replaced the row rather than
        // adding a copy.
        assertEquals(1L, (long) dao.getRowKeluarga(header.getId()));
        assertEquals("Ani S", dao.getKeluargaList(header.getId()).get(0).getNama());

        BPTdBpDetails detail = new BPTdBpDetails();
        detail.setUraian("Kamera");
        BPBarangs goods = new BPBarangs();
        goods.setId2(999);
        goods.setIdHeader(header.getId());
        goods.setKode("2");
        goods.setEntitasUang(new BPEntitasUang());
        goods.setTdBpDetailsList(Collections.singletonList(detail));
        dao.insertTdBarang(goods);
        goods.setId(dao.getIdBarangById2(999));
        // The detail rows come back nested in the goods read by getBarang.
        assertEquals("Kamera", dao.getBarang(goods.getId()).getTdBpDetailsList().get(0).getUraian());
        // Looks up goods by header id and kode; the "2" set above is the only match.
        assertEquals(1, dao.getListBarangByKode(header.getId(), "2").size());

        // A header is in the sent list once it holds the QR code of the server's answer.
        assertEquals(0L, (long) dao.getRowTdHeaderSent(""));
        // Without a QR code the header is counted as a draft and not as sent, under the same
        // argument.
        assertEquals(1, dao.getTdHeaderDraftList("").size());
        header.setQrCode("QR-1");
        // Saving the QR code moves the header into the sent count and the sent list.
        dao.updateTdHeader(header);
        assertEquals(1L, (long) dao.getRowTdHeaderSent(""));
        assertEquals("Budi", dao.getTdHeaderSentList("").get(0).getNama());

        // Deleted through the object that holds the read-back id; the checks below query by that
        // id.
        dao.deleteTdHeader(header);
        assertTrue(dao.getKeluargaList(header.getId()).isEmpty());
        assertTrue(dao.getListBarang(header.getId()).isEmpty());
        assertEquals(0L, (long) dao.getRowTdHeader());
    }
}
