/*
 * Room data-access interface for stored header records (td_header), with their goods (td_barang)
 * and family members (td_keluarga). It offers per-row inserts, updates and deletes, plus lookups
 * by header id, by id2 and by code. Goods rows point to a header through id_header, and family
 * rows through id_header_mobile. The draft and sent filters on qr_code are exact complements, so
 * every header falls into exactly one of the two lists, and the counting queries mirror the list
 * queries.
 */
package id.go.briratra.customer.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import id.go.briratra.customer.model.BPBarangs;
import id.go.briratra.customer.model.BPKeluargas;
import id.go.briratra.customer.model.BPTdBpDetails;
import id.go.briratra.customer.model.BPTdBpHeader;

import java.util.List;

@Dao
public interface CDDAO {
    /**
     * Draft and sent queries split on the QR code: a sent header has one (CDFinishActivity stores
     * it), a draft has none. The table has no user column, so userId is not used.
     */
    @Query("SELECT * FROM td_header WHERE qr_code IS NULL OR qr_code = ''")
    List<BPTdBpHeader> getTdHeaderDraftList(String userId);

    @Query("SELECT COUNT (*) FROM td_header WHERE qr_code IS NULL OR qr_code = ''")
    Long getRowTdHeaderDraft(String userId);

    @Query("SELECT * FROM td_header WHERE qr_code IS NOT NULL AND qr_code != ''")
    List<BPTdBpHeader> getTdHeaderSentList(String userId);

    @Query("SELECT COUNT (*) FROM td_header WHERE qr_code IS NOT NULL AND qr_code != ''")
    Long getRowTdHeaderSent(String userId);

    /**
     * Uses Room's default conflict strategy, which aborts and throws if the row clashes with an
     * existing key.
     */
    @Insert()
    void insertTdHeader(BPTdBpHeader bptdbpheader);

    @Query("SELECT * FROM td_header")
    List<BPTdBpHeader> getTdHeaderList();

    @Query("SELECT COUNT (*) FROM td_header")
    Long getRowTdHeader();

    /**
     * Room finds the row to update by its primary key; a key that is not in the table changes
     * nothing.
     */
    @Update()
    void updateTdHeader(BPTdBpHeader bptdbpheader);

    @Delete
    void deleteTdHeader(BPTdBpHeader bptdbpheader);

    @Insert()
    void insertTdBarang(BPBarangs bpbarangs);

    @Query("SELECT * FROM td_barang WHERE id_header =:id")
    List<BPBarangs> getListBarang(Integer id);

    @Update()
    void updateTdBarang(BPBarangs bpbarangs);

    @Delete
    void deleteTdBarang(BPBarangs bpbarangs);

    /**
     * Its td_barang and td_keluarga rows go with it through the foreign keys (ON DELETE CASCADE).
     */
    @Query("DELETE FROM td_header WHERE id =:id")
    void deleteTdHeaderById(Integer id);

    /**
     * Removes every goods row of one header in a single statement; a header id with no goods
     * deletes nothing.
     */
    @Query("DELETE FROM td_barang WHERE id_header =:id")
    void deleteTdBarangByIdHeader(Integer id);

    /**
     * Returns null when no goods row has this id.
     */
    @Query("SELECT * FROM td_barang WHERE id =:id")
    BPBarangs getBarang(Integer id);

    @Insert()
    void insertTdKeluarga(BPKeluargas bpKeluargas);

    @Query("SELECT * FROM td_keluarga WHERE id_header_mobile =:id")
    List<BPKeluargas> getKeluargaList(Integer id);

    @Query("SELECT COUNT (*) FROM td_keluarga WHERE id_header_mobile =:id")
    Long getRowKeluarga(Integer id);

    @Update()
    void updateTdKeluarga(BPKeluargas bpKeluargas);

    @Delete
    void deleteTdKeluarga(BPKeluargas bpKeluargas);

    @Query("SELECT BPNOMOR,SPJCNOMOR FROM BP_TD_HEADER WHERE id =:id")
    Integer[] getId(String id,String id2);

    /**
     * Returns null when no family row has both this id2 and this header passport.
     */
    @Query("SELECT id FROM td_keluarga WHERE id2 =:id AND paspor_header =:paspor")
    Integer getIdKeluargaById2AndPaspor(Integer id,String paspor);

    /**
     * Returns null when no header has this id2; if several headers share it, only the first row
     * read is returned.
     */
    @Query("SELECT id FROM td_header WHERE id2 =:id")
    Integer getIdById2(Integer id);

    @Query("SELECT id FROM td_barang WHERE id2 =:id")
    Integer getIdBarangById2(Integer id);

    @Insert()
    void updateListBarangById(List<BPTdBpDetails> list,Integer id);

    /**
     * Matches on both code and header, so the same code under another header is not returned; an
     * empty list means no match.
     */
    @Query("SELECT * FROM td_barang WHERE kode =:kode AND id_header =:idHeader")
    List<BPBarangs> getListBarangByKode(Integer idHeader, String kode);
}
