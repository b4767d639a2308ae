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
     * Draft and sent queries split on STATUS = '0' versus STATUS != '0'. A row with NULL STATUS
     * matches neither, because SQL comparisons with NULL are never true.
     */
    @Query("SELECT * FROM BP_TD_HEADER WHERE USER_ID =:userId AND STATUS = '0'")
    List<BPTdBpHeader> getTdHeaderDraftList(String userId);

    /**
     * COUNT always yields one row, so this is 0, not null, for a user with no drafts.
     */
    @Query("SELECT COUNT (*) FROM BP_TD_HEADER WHERE USER_ID =:userId AND STATUS = '0'")
    Long getRowTdHeaderDraft(String userId);

    @Query("SELECT * FROM BP_TD_HEADER WHERE USER_ID =:userId AND STATUS != '0'")
    List<BPTdBpHeader> getTdHeaderSentList(String userId);

    @Query("SELECT COUNT (*) FROM BP_TD_HEADER WHERE USER_ID =:userId AND STATUS != '0'")
    Long getRowTdHeaderSent(String userId);

    /**
     * There is no conflict strategy, so Room aborts and throws on a duplicate primary key.
     */
    @Insert()
    void insertTdHeader(BPTdBpHeader bptdbpheader);

    @Query("SELECT * FROM BP_TD_HEADER")
    List<BPTdBpHeader> getTdHeaderList();

    @Query("SELECT COUNT (*) FROM BP_TD_HEADER")
    Long getRowTdHeader();

    /**
     * Matches by primary key. An entity with no stored row changes nothing.
     */
    @Update()
    void updateTdHeader(BPTdBpHeader bptdbpheader);

    @Delete
    void deleteTdHeader(BPTdBpHeader bptdbpheader);

    @Insert()
    void insertTdBarang(BPBarangs bpbarangs);

    @Query("SELECT * FROM BP_TD_BP_DETAILS WHERE headerId =:id")
    List<BPBarangs> getListBarang(Integer id);

    @Update()
    void updateTdBarang(BPBarangs bpbarangs);

    @Delete
    void deleteTdBarang(BPBarangs bpbarangs);

    /**
     * Removes only the header row. Its detail rows are deleted separately with
     * deleteTdBarangByIdHeader.
     */
    @Query("DELETE FROM BP_TD_HEADER WHERE id =:id")
    void deleteTdHeaderById(Integer id);

    @Query("DELETE FROM BP_TD_BP_DETAILS WHERE headerId =:id")
    void deleteTdBarangByIdHeader(Integer id);

    @Query("SELECT * FROM BP_TD_BP_DETAILS WHERE id =:id")
    BPBarangs getBarang(Integer id);

    @Insert()
    void insertTdKeluarga(BPKeluargas bpKeluargas);

    @Query("SELECT * FROM BP_TD_KELUARGA WHERE HEADER_ID =:id")
    List<BPKeluargas> getKeluargaList(Integer id);

    @Query("SELECT COUNT (*) FROM BP_TD_KELUARGA WHERE HEADER_ID =:id")
    Long getRowKeluarga(Integer id);

    @Update()
    void updateTdKeluarga(BPKeluargas bpKeluargas);

    @Delete
    void deleteTdKeluarga(BPKeluargas bpKeluargas);

    @Query("SELECT BPNOMOR,SPJCNOMOR FROM BP_TD_HEADER WHERE id =:id")
    Integer[] getId(String id,String id2);

    /**
     * Returns null when no family row has both this header id and this passport.
     */
    @Query("SELECT id FROM BP_TD_KELUARGA WHERE HEADER_ID =:id AND KEL_PASPOR =:paspor")
    Integer getIdKeluargaById2AndPaspor(Integer id,String paspor);

    @Query("SELECT id FROM BP_TD_HEADER WHERE id =:id")
    Integer getIdById2(Integer id);

    @Query("SELECT id FROM BP_TD_BP_DETAILS WHERE id =:id")
    Integer getIdBarangById2(Integer id);

    @Insert()
    void updateListBarangById(List<BPTdBpDetails> list,Integer id);

    /**
     * Parameters bind by name, so their order need not follow the order of the placeholders.
     */
    @Query("SELECT * FROM BP_TD_BP_DETAILS WHERE KODE_BARANG =:kode AND headerId =:idHeader")
    List<BPBarangs> getListBarangByKode(Integer idHeader, String kode);
}
