/*
 * Maps the td_header, td_keluarga and td_barang tables to and from entity objects. The constructor
 * builds, per entity type, one insert adapter and a delete and an update adapter keyed on `id`,
 * plus two shared delete statements; each DAO method then wraps one of them in its own
 * transaction, or runs one query and copies the cursor rows into fresh entities. Writes bind
 * fields by placeholder position and reads find columns by name, so a column list, its bind order
 * and the matching read code must change together. Family and goods rows are found by a header id
 * the caller stores in td_keluarga.id_header_mobile and td_barang.id_header.
 */
package id.go.briratra.customer.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import id.go.briratra.customer.model.BPBarangs;
import id.go.briratra.customer.model.BPEntitasUangConverter;
import id.go.briratra.customer.model.BPKeluargas;
import id.go.briratra.customer.model.BPTdBpDetails;
import id.go.briratra.customer.model.BPTdBpDetailsConverter;
import id.go.briratra.customer.model.BPTdBpHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * CDDAO on the td_header, td_keluarga and td_barang tables of CDDatabase_Impl, written in the form
 * Room 2.2's annotation processor gives (the processor is not run: it would make a second
 * CDDatabase_Impl). Entity fields map to columns by name, snake_case to camelCase; td_barang's
 * entitasUang and tdDetail are stored as JSON text through their converters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CDDAO_Impl implements CDDAO {
  // Every method runs against this database; each write begins and ends its own transaction on it,
  // and each method asserts first that it is not inside a suspending transaction.
  private final RoomDatabase __db;
  // Built once in the constructor; each adapter compiles its SQL on first use and reuses that
  // compiled statement on later calls.
  private final EntityInsertionAdapter<BPTdBpHeader> __insertionAdapterOfBPTdBpHeader;
  private final EntityDeletionOrUpdateAdapter<BPTdBpHeader> __deletionAdapterOfBPTdBpHeader;
  private final EntityDeletionOrUpdateAdapter<BPTdBpHeader> __updateAdapterOfBPTdBpHeader;
  private final EntityInsertionAdapter<BPKeluargas> __insertionAdapterOfBPKeluargas;
  private final EntityDeletionOrUpdateAdapter<BPKeluargas> __deletionAdapterOfBPKeluargas;
  private final EntityDeletionOrUpdateAdapter<BPKeluargas> __updateAdapterOfBPKeluargas;
  private final EntityInsertionAdapter<BPBarangs> __insertionAdapterOfBPBarangs;
  private final EntityDeletionOrUpdateAdapter<BPBarangs> __deletionAdapterOfBPBarangs;
  private final EntityDeletionOrUpdateAdapter<BPBarangs> __updateAdapterOfBPBarangs;
  // Shared statements for the two deletes by a bound key; acquire hands out the compiled statement
  // and release makes it available to the next caller.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTdHeaderById;
  private final SharedSQLiteStatement __preparedStmtOfDeleteTdBarangByIdHeader;

  // Only creates the adapter objects; no SQL is compiled or run until a DAO method uses one of
  // them.
  public CDDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert for td_header: 107 named columns, and bind fills placeholders 1 to 107 in that same
    // order from the entity's fields.
    this.__insertionAdapterOfBPTdBpHeader = new EntityInsertionAdapter<BPTdBpHeader>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation, such as a duplicate `id`, fail this statement
        // with an exception; insertTdHeader then ends its transaction without marking it
        // successful, so nothing is written.
        return "INSERT OR ABORT INTO `td_header` (`id`,`id2`,`asal_data`,`asal_jalan`,`asal_kode_pos`,`asal_kota`,`asal_negara`,`asal_provinsi`,`bagasi_dibawa`,`bagasi_tidak_bersamaan`,`domisili_jalan`,`domisili_kode_kabupaten`,`domisili_kode_kecamatan`,`domisili_kode_kelurahan`,`domisili_kode_pos`,`domisili_kode_provinsi`,`domisili_negara`,`domisili_rt`,`domisili_rw`,`email`,`flag_barang_ehac`,`id_ehac`,`id_header`,`identitas_jalan`,`identitas_kode_kabupaten`,`identitas_kode_kecamatan`,`identitas_kode_kelurahan`,`identitas_kode_pos`,`identitas_kode_provinsi`,`identitas_negara`,`identitas_rt`,`identitas_rw`,`jenis_kelamin`,`jumlah_anggota_keluarga`,`kilb`,`kode_cara_angkut`,`kode_dokumen`,`kode_jalur`,`kode_kantor`,`kode_kantor_berangkat`,`kode_kantor_tiba`,`kode_negara`,`kode_negara_asal`,`kode_negara_tujuan`,`kode_pekerjaan`,`kode_proses`,`lokasi_keberangkatan`,`lokasi_kedatangan`,`nama`,`nama_pengangkut`,`nama_periksa`,`nik`,`nip_periksa`,`nip_rekam`,`nip_update`,`nomor_dokumen`,`nomor_pengangkut`,`nomor_telepon_1`,`nomor_telepon_2`,`nomor_telepon_3`,`npwp`,`paspor`,`plb`,`q_1`,`q_2`,`q_3`,`q_4`,`q_5`,`q_6`,`q_7`,`q_8`,`q_9`,`qr_code`,`qr_code_ehac`,`sim`,`status`,`status_pembawa`,`tanggal_berangkat`,`tanggal_dokumen`,`tanggal_lahir`,`tanggal_tiba`,`tempat_bekerja`,`tempat_lahir`,`tujuan_pembawaan`,`tujuan_perjalanan`,`waktu_periksa`,`waktu_rekam`,`waktu_update`,`m_nama_negara`,`m_nama_pekerjaan`,`m_nama_kantor_brkt`,`m_nama_moda`,`m_nama_pelabuhan`,`m_nama_negara_tujuan`,`m_nama_negara_berangkat`,`m_nama_tujuan_perjalanan`,`m_nama_kantor_dtg`,`m_domisili_provinsi`,`m_domisili_kabupaten`,`m_domisili_kecamatan`,`m_domisili_kelurahan`,`kode_negara_lainnya`,`kode_negara_keterangan`,`kode_negara_asal_keterangan`,`kode_negara_asal_lainnya`,`kode_negara_tujuan_keterangan`,`kodeNegaraTujuanLainnya`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Integer fields go through bindLong and String fields through bindString; a null field is
      // bound with bindNull instead, because a null Integer cannot be unboxed for bindLong and
      // bindString refuses null.
      @Override
      public void bind(SupportSQLiteStatement stmt, BPTdBpHeader value) {
        // Placeholder 1 is `id`, the key the delete and update adapters match on.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        // Placeholder 2 is `id2`, the other integer column; getIdById2 looks a header's `id` up by
        // it.
        if (value.id2 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.id2);
        }
        // From placeholder 3 to the end every td_header column is text: 3 is asal_data, and 4 to 8
        // are the asal address in list order, jalan, kode_pos, kota, negara, provinsi.
        if (value.asalData == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.asalData);
        }
        if (value.asalJalan == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.asalJalan);
        }
        if (value.asalKodePos == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.asalKodePos);
        }
        if (value.asalKota == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.asalKota);
        }
        if (value.asalNegara == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.asalNegara);
        }
        if (value.asalProvinsi == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.asalProvinsi);
        }
        // Placeholders 9 and 10 are the two bagasi columns, bagasi_dibawa then
        // bagasi_tidak_bersamaan.
        if (value.bagasiDibawa == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.bagasiDibawa);
        }
        if (value.bagasiTidakBersamaan == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.bagasiTidakBersamaan);
        }
        // Placeholders 11 to 19 are the domisili block in column-list order: jalan, the kabupaten,
        // kecamatan, kelurahan, pos and provinsi codes, then negara, rt and rw.
        if (value.domisiliJalan == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.domisiliJalan);
        }
        if (value.domisiliKodeKabupaten == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.domisiliKodeKabupaten);
        }
        if (value.domisiliKodeKecamatan == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.domisiliKodeKecamatan);
        }
        if (value.domisiliKodeKelurahan == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.domisiliKodeKelurahan);
        }
        if (value.domisiliKodePos == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.domisiliKodePos);
        }
        if (value.domisiliKodeProvinsi == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.domisiliKodeProvinsi);
        }
        if (value.domisiliNegara == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.domisiliNegara);
        }
        if (value.domisiliRt == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.domisiliRt);
        }
        if (value.domisiliRw == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.domisiliRw);
        }
        // Placeholder 20 is email; 21 and 22 are flag_barang_ehac and id_ehac.
        if (value.email == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.email);
        }
        if (value.flagBarangEhac == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.flagBarangEhac);
        }
        if (value.idEhac == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.idEhac);
        }
        // Placeholder 23, id_header, is text in td_header and bound with bindString, unlike the
        // integer id_header of td_barang bound with bindLong in the goods adapters.
        if (value.idHeader == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.idHeader);
        }
        // Placeholders 24 to 32 repeat the layout of 11 to 19 for the identitas columns: jalan,
        // four codes, pos, negara, rt, rw.
        if (value.identitasJalan == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.identitasJalan);
        }
        if (value.identitasKodeKabupaten == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.identitasKodeKabupaten);
        }
        if (value.identitasKodeKecamatan == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.identitasKodeKecamatan);
        }
        if (value.identitasKodeKelurahan == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.identitasKodeKelurahan);
        }
        if (value.identitasKodePos == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.identitasKodePos);
        }
        if (value.identitasKodeProvinsi == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.identitasKodeProvinsi);
        }
        if (value.identitasNegara == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.identitasNegara);
        }
        if (value.identitasRt == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.identitasRt);
        }
        if (value.identitasRw == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.identitasRw);
        }
        // Placeholder 33 is jenis_kelamin.
        if (value.jenisKelamin == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.jenisKelamin);
        }
        // Placeholder 34 keeps the family member count as text; getRowKeluarga counts td_keluarga
        // rows separately and does not read this column.
        if (value.jumlahAnggotaKeluarga == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.jumlahAnggotaKeluarga);
        }
        // Placeholder 35 is kilb.
        if (value.kilb == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.kilb);
        }
        // Placeholders 36 to 38 are kode_cara_angkut, kode_dokumen and kode_jalur.
        if (value.kodeCaraAngkut == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.kodeCaraAngkut);
        }
        if (value.kodeDokumen == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.kodeDokumen);
        }
        if (value.kodeJalur == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.kodeJalur);
        }
        // Placeholders 39 to 41 are the three office codes: kode_kantor, then the departure and
        // arrival offices.
        if (value.kodeKantor == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.kodeKantor);
        }
        if (value.kodeKantorBerangkat == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.kodeKantorBerangkat);
        }
        if (value.kodeKantorTiba == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.kodeKantorTiba);
        }
        // Placeholders 42 to 46 are kode_negara, kode_negara_asal, kode_negara_tujuan,
        // kode_pekerjaan and kode_proses.
        if (value.kodeNegara == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.kodeNegara);
        }
        if (value.kodeNegaraAsal == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.kodeNegaraAsal);
        }
        if (value.kodeNegaraTujuan == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.kodeNegaraTujuan);
        }
        if (value.kodePekerjaan == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.kodePekerjaan);
        }
        if (value.kodeProses == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.kodeProses);
        }
        // Placeholders 47 and 48 are the departure and arrival locations.
        if (value.lokasiKeberangkatan == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.lokasiKeberangkatan);
        }
        if (value.lokasiKedatangan == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.lokasiKedatangan);
        }
        // Placeholders 49 to 51 are nama, nama_pengangkut and nama_periksa.
        if (value.nama == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.nama);
        }
        if (value.namaPengangkut == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.namaPengangkut);
        }
        if (value.namaPeriksa == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.namaPeriksa);
        }
        // Placeholders 52 to 55 are nik and the three nip columns, periksa, rekam and update.
        if (value.nik == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.nik);
        }
        if (value.nipPeriksa == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.nipPeriksa);
        }
        if (value.nipRekam == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.nipRekam);
        }
        if (value.nipUpdate == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.nipUpdate);
        }
        // Placeholders 56 and 57 are nomor_dokumen and nomor_pengangkut.
        if (value.nomorDokumen == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.nomorDokumen);
        }
        if (value.nomorPengangkut == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.nomorPengangkut);
        }
        // Placeholders 58 to 60 are the three phone numbers; field nomorTeleponN goes to
        // placeholder 57 + N.
        if (value.nomorTelepon1 == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.nomorTelepon1);
        }
        if (value.nomorTelepon2 == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.nomorTelepon2);
        }
        if (value.nomorTelepon3 == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.nomorTelepon3);
        }
        // Placeholders 61 to 63 are npwp, paspor and plb.
        if (value.npwp == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.npwp);
        }
        if (value.paspor == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.paspor);
        }
        if (value.plb == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.plb);
        }
        // Placeholders 64 to 72 are q_1 to q_9: field qN goes to placeholder 63 + N, so q5 lands
        // on 68.
        if (value.q1 == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.q1);
        }
        if (value.q2 == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.q2);
        }
        if (value.q3 == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.q3);
        }
        if (value.q4 == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.q4);
        }
        if (value.q5 == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.q5);
        }
        if (value.q6 == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.q6);
        }
        if (value.q7 == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, value.q7);
        }
        if (value.q8 == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindString(71, value.q8);
        }
        if (value.q9 == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, value.q9);
        }
        // Placeholder 73 is qr_code, the column the list and count queries split on: NULL or ''
        // counts as draft, anything else as sent.
        if (value.qrCode == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, value.qrCode);
        }
        // Placeholders 74 and 75 are qr_code_ehac and sim.
        if (value.qrCodeEhac == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, value.qrCodeEhac);
        }
        if (value.sim == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, value.sim);
        }
        // Placeholders 76 and 77 are status and status_pembawa.
        if (value.status == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindString(76, value.status);
        }
        if (value.statusPembawa == null) {
          stmt.bindNull(77);
        } else {
          stmt.bindString(77, value.statusPembawa);
        }
        // Placeholders 78 to 81 are the four tanggal columns, stored as the text the fields hold
        // with no date conversion.
        if (value.tanggalBerangkat == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindString(78, value.tanggalBerangkat);
        }
        if (value.tanggalDokumen == null) {
          stmt.bindNull(79);
        } else {
          stmt.bindString(79, value.tanggalDokumen);
        }
        if (value.tanggalLahir == null) {
          stmt.bindNull(80);
        } else {
          stmt.bindString(80, value.tanggalLahir);
        }
        if (value.tanggalTiba == null) {
          stmt.bindNull(81);
        } else {
          stmt.bindString(81, value.tanggalTiba);
        }
        // Placeholders 82 to 85 are tempat_bekerja, tempat_lahir, tujuan_pembawaan and
        // tujuan_perjalanan.
        if (value.tempatBekerja == null) {
          stmt.bindNull(82);
        } else {
          stmt.bindString(82, value.tempatBekerja);
        }
        if (value.tempatLahir == null) {
          stmt.bindNull(83);
        } else {
          stmt.bindString(83, value.tempatLahir);
        }
        if (value.tujuanPembawaan == null) {
          stmt.bindNull(84);
        } else {
          stmt.bindString(84, value.tujuanPembawaan);
        }
        if (value.tujuanPerjalanan == null) {
          stmt.bindNull(85);
        } else {
          stmt.bindString(85, value.tujuanPerjalanan);
        }
        // Placeholders 86 to 88 are the waktu columns, also stored as plain text.
        if (value.waktuPeriksa == null) {
          stmt.bindNull(86);
        } else {
          stmt.bindString(86, value.waktuPeriksa);
        }
        if (value.waktuRekam == null) {
          stmt.bindNull(87);
        } else {
          stmt.bindString(87, value.waktuRekam);
        }
        if (value.waktuUpdate == null) {
          stmt.bindNull(88);
        } else {
          stmt.bindString(88, value.waktuUpdate);
        }
        // Placeholders 89 to 97 are the m_nama display names, stored beside their codes rather
        // than looked up when read.
        if (value.mNamaNegara == null) {
          stmt.bindNull(89);
        } else {
          stmt.bindString(89, value.mNamaNegara);
        }
        if (value.mNamaPekerjaan == null) {
          stmt.bindNull(90);
        } else {
          stmt.bindString(90, value.mNamaPekerjaan);
        }
        if (value.mNamaKantorBrkt == null) {
          stmt.bindNull(91);
        } else {
          stmt.bindString(91, value.mNamaKantorBrkt);
        }
        if (value.mNamaModa == null) {
          stmt.bindNull(92);
        } else {
          stmt.bindString(92, value.mNamaModa);
        }
        if (value.mNamaPelabuhan == null) {
          stmt.bindNull(93);
        } else {
          stmt.bindString(93, value.mNamaPelabuhan);
        }
        if (value.mNamaNegaraTujuan == null) {
          stmt.bindNull(94);
        } else {
          stmt.bindString(94, value.mNamaNegaraTujuan);
        }
        if (value.mNamaNegaraBerangkat == null) {
          stmt.bindNull(95);
        } else {
          stmt.bindString(95, value.mNamaNegaraBerangkat);
        }
        if (value.mNamaTujuanPerjalanan == null) {
          stmt.bindNull(96);
        } else {
          stmt.bindString(96, value.mNamaTujuanPerjalanan);
        }
        if (value.mNamaKantorDtg == null) {
          stmt.bindNull(97);
        } else {
          stmt.bindString(97, value.mNamaKantorDtg);
        }
        // Placeholders 98 to 101 are the m_domisili names for provinsi, kabupaten, kecamatan and
        // kelurahan.
        if (value.mDomisiliProvinsi == null) {
          stmt.bindNull(98);
        } else {
          stmt.bindString(98, value.mDomisiliProvinsi);
        }
        if (value.mDomisiliKabupaten == null) {
          stmt.bindNull(99);
        } else {
          stmt.bindString(99, value.mDomisiliKabupaten);
        }
        if (value.mDomisiliKecamatan == null) {
          stmt.bindNull(100);
        } else {
          stmt.bindString(100, value.mDomisiliKecamatan);
        }
        if (value.mDomisiliKelurahan == null) {
          stmt.bindNull(101);
        } else {
          stmt.bindString(101, value.mDomisiliKelurahan);
        }
        // Placeholders 102 to 106 are the extra country fields: kode_negara_lainnya,
        // kode_negara_keterangan, then the asal keterangan and lainnya, then the tujuan
        // keterangan.
        if (value.kodeNegaraLainnya == null) {
          stmt.bindNull(102);
        } else {
          stmt.bindString(102, value.kodeNegaraLainnya);
        }
        if (value.kodeNegaraKeterangan == null) {
          stmt.bindNull(103);
        } else {
          stmt.bindString(103, value.kodeNegaraKeterangan);
        }
        if (value.kodeNegaraAsalKeterangan == null) {
          stmt.bindNull(104);
        } else {
          stmt.bindString(104, value.kodeNegaraAsalKeterangan);
        }
        if (value.kodeNegaraAsalLainnya == null) {
          stmt.bindNull(105);
        } else {
          stmt.bindString(105, value.kodeNegaraAsalLainnya);
        }
        if (value.kodeNegaraTujuanKeterangan == null) {
          stmt.bindNull(106);
        } else {
          stmt.bindString(106, value.kodeNegaraTujuanKeterangan);
        }
        // Placeholder 107, the last, writes column kodeNegaraTujuanLainnya, the one td_header name
        // in camelCase; the readers ask for that exact name, so renaming it means changing both
        // sides.
        if (value.kodeNegaraTujuanLainnya == null) {
          stmt.bindNull(107);
        } else {
          stmt.bindString(107, value.kodeNegaraTujuanLainnya);
        }
      }
    };
    // Deletes by `id` alone; every other field of the entity passed in is ignored.
    this.__deletionAdapterOfBPTdBpHeader = new EntityDeletionOrUpdateAdapter<BPTdBpHeader>(__db) {
      @Override
      public String createQuery() {
        // The WHERE value is the only placeholder, so bind sets position 1 alone.
        return "DELETE FROM `td_header` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BPTdBpHeader value) {
        // A null id binds NULL, and `id` = NULL is never true in SQL, so such an entity deletes no
        // row.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
    // Rewrites every column of the row whose `id` equals the entity's id: 107 SET placeholders,
    // then the WHERE value at 108.
    this.__updateAdapterOfBPTdBpHeader = new EntityDeletionOrUpdateAdapter<BPTdBpHeader>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: new values that break a constraint fail the statement with an exception, and
        // updateTdHeader's transaction is then rolled back.
        return "UPDATE OR ABORT `td_header` SET `id` = ?,`id2` = ?,`asal_data` = ?,`asal_jalan` = ?,`asal_kode_pos` = ?,`asal_kota` = ?,`asal_negara` = ?,`asal_provinsi` = ?,`bagasi_dibawa` = ?,`bagasi_tidak_bersamaan` = ?,`domisili_jalan` = ?,`domisili_kode_kabupaten` = ?,`domisili_kode_kecamatan` = ?,`domisili_kode_kelurahan` = ?,`domisili_kode_pos` = ?,`domisili_kode_provinsi` = ?,`domisili_negara` = ?,`domisili_rt` = ?,`domisili_rw` = ?,`email` = ?,`flag_barang_ehac` = ?,`id_ehac` = ?,`id_header` = ?,`identitas_jalan` = ?,`identitas_kode_kabupaten` = ?,`identitas_kode_kecamatan` = ?,`identitas_kode_kelurahan` = ?,`identitas_kode_pos` = ?,`identitas_kode_provinsi` = ?,`identitas_negara` = ?,`identitas_rt` = ?,`identitas_rw` = ?,`jenis_kelamin` = ?,`jumlah_anggota_keluarga` = ?,`kilb` = ?,`kode_cara_angkut` = ?,`kode_dokumen` = ?,`kode_jalur` = ?,`kode_kantor` = ?,`kode_kantor_berangkat` = ?,`kode_kantor_tiba` = ?,`kode_negara` = ?,`kode_negara_asal` = ?,`kode_negara_tujuan` = ?,`kode_pekerjaan` = ?,`kode_proses` = ?,`lokasi_keberangkatan` = ?,`lokasi_kedatangan` = ?,`nama` = ?,`nama_pengangkut` = ?,`nama_periksa` = ?,`nik` = ?,`nip_periksa` = ?,`nip_rekam` = ?,`nip_update` = ?,`nomor_dokumen` = ?,`nomor_pengangkut` = ?,`nomor_telepon_1` = ?,`nomor_telepon_2` = ?,`nomor_telepon_3` = ?,`npwp` = ?,`paspor` = ?,`plb` = ?,`q_1` = ?,`q_2` = ?,`q_3` = ?,`q_4` = ?,`q_5` = ?,`q_6` = ?,`q_7` = ?,`q_8` = ?,`q_9` = ?,`qr_code` = ?,`qr_code_ehac` = ?,`sim` = ?,`status` = ?,`status_pembawa` = ?,`tanggal_berangkat` = ?,`tanggal_dokumen` = ?,`tanggal_lahir` = ?,`tanggal_tiba` = ?,`tempat_bekerja` = ?,`tempat_lahir` = ?,`tujuan_pembawaan` = ?,`tujuan_perjalanan` = ?,`waktu_periksa` = ?,`waktu_rekam` = ?,`waktu_update` = ?,`m_nama_negara` = ?,`m_nama_pekerjaan` = ?,`m_nama_kantor_brkt` = ?,`m_nama_moda` = ?,`m_nama_pelabuhan` = ?,`m_nama_negara_tujuan` = ?,`m_nama_negara_berangkat` = ?,`m_nama_tujuan_perjalanan` = ?,`m_nama_kantor_dtg` = ?,`m_domisili_provinsi` = ?,`m_domisili_kabupaten` = ?,`m_domisili_kecamatan` = ?,`m_domisili_kelurahan` = ?,`kode_negara_lainnya` = ?,`kode_negara_keterangan` = ?,`kode_negara_asal_keterangan` = ?,`kode_negara_asal_lainnya` = ?,`kode_negara_tujuan_keterangan` = ?,`kodeNegaraTujuanLainnya` = ? WHERE `id` = ?";
      }

      // Placeholders 1 to 107 are bound exactly as in the insert adapter; a field missed or
      // reordered here shifts every later value into the wrong column.
      @Override
      public void bind(SupportSQLiteStatement stmt, BPTdBpHeader value) {
        // SET `id` takes the same value the WHERE matches, so an update writes the key back
        // unchanged.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.id2 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.id2);
        }
        // From here to placeholder 107 each field keeps the number it has in the insert adapter.
        if (value.asalData == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.asalData);
        }
        if (value.asalJalan == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.asalJalan);
        }
        if (value.asalKodePos == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.asalKodePos);
        }
        if (value.asalKota == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.asalKota);
        }
        if (value.asalNegara == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.asalNegara);
        }
        if (value.asalProvinsi == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.asalProvinsi);
        }
        if (value.bagasiDibawa == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.bagasiDibawa);
        }
        if (value.bagasiTidakBersamaan == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.bagasiTidakBersamaan);
        }
        if (value.domisiliJalan == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.domisiliJalan);
        }
        if (value.domisiliKodeKabupaten == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.domisiliKodeKabupaten);
        }
        if (value.domisiliKodeKecamatan == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.domisiliKodeKecamatan);
        }
        if (value.domisiliKodeKelurahan == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.domisiliKodeKelurahan);
        }
        if (value.domisiliKodePos == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.domisiliKodePos);
        }
        if (value.domisiliKodeProvinsi == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.domisiliKodeProvinsi);
        }
        if (value.domisiliNegara == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.domisiliNegara);
        }
        if (value.domisiliRt == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.domisiliRt);
        }
        if (value.domisiliRw == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.domisiliRw);
        }
        if (value.email == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.email);
        }
        if (value.flagBarangEhac == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.flagBarangEhac);
        }
        if (value.idEhac == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.idEhac);
        }
        // Placeholder 23 again writes id_header as text.
        if (value.idHeader == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.idHeader);
        }
        if (value.identitasJalan == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.identitasJalan);
        }
        if (value.identitasKodeKabupaten == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.identitasKodeKabupaten);
        }
        if (value.identitasKodeKecamatan == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.identitasKodeKecamatan);
        }
        if (value.identitasKodeKelurahan == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.identitasKodeKelurahan);
        }
        if (value.identitasKodePos == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.identitasKodePos);
        }
        if (value.identitasKodeProvinsi == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.identitasKodeProvinsi);
        }
        if (value.identitasNegara == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.identitasNegara);
        }
        if (value.identitasRt == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.identitasRt);
        }
        if (value.identitasRw == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.identitasRw);
        }
        if (value.jenisKelamin == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.jenisKelamin);
        }
        if (value.jumlahAnggotaKeluarga == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.jumlahAnggotaKeluarga);
        }
        if (value.kilb == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.kilb);
        }
        if (value.kodeCaraAngkut == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.kodeCaraAngkut);
        }
        if (value.kodeDokumen == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.kodeDokumen);
        }
        if (value.kodeJalur == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.kodeJalur);
        }
        if (value.kodeKantor == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.kodeKantor);
        }
        if (value.kodeKantorBerangkat == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.kodeKantorBerangkat);
        }
        if (value.kodeKantorTiba == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.kodeKantorTiba);
        }
        if (value.kodeNegara == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.kodeNegara);
        }
        if (value.kodeNegaraAsal == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.kodeNegaraAsal);
        }
        if (value.kodeNegaraTujuan == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.kodeNegaraTujuan);
        }
        if (value.kodePekerjaan == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.kodePekerjaan);
        }
        if (value.kodeProses == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.kodeProses);
        }
        if (value.lokasiKeberangkatan == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.lokasiKeberangkatan);
        }
        if (value.lokasiKedatangan == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.lokasiKedatangan);
        }
        if (value.nama == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.nama);
        }
        if (value.namaPengangkut == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.namaPengangkut);
        }
        if (value.namaPeriksa == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.namaPeriksa);
        }
        if (value.nik == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.nik);
        }
        if (value.nipPeriksa == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.nipPeriksa);
        }
        if (value.nipRekam == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.nipRekam);
        }
        if (value.nipUpdate == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.nipUpdate);
        }
        if (value.nomorDokumen == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.nomorDokumen);
        }
        if (value.nomorPengangkut == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.nomorPengangkut);
        }
        if (value.nomorTelepon1 == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.nomorTelepon1);
        }
        if (value.nomorTelepon2 == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.nomorTelepon2);
        }
        if (value.nomorTelepon3 == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.nomorTelepon3);
        }
        if (value.npwp == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.npwp);
        }
        if (value.paspor == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.paspor);
        }
        if (value.plb == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.plb);
        }
        // The q answers keep their insert positions, 64 to 72.
        if (value.q1 == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.q1);
        }
        if (value.q2 == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.q2);
        }
        if (value.q3 == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.q3);
        }
        if (value.q4 == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.q4);
        }
        if (value.q5 == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.q5);
        }
        if (value.q6 == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.q6);
        }
        if (value.q7 == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, value.q7);
        }
        if (value.q8 == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindString(71, value.q8);
        }
        if (value.q9 == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, value.q9);
        }
        // Writing a non-empty qr_code here moves the header from the draft results to the sent
        // results of the list and count queries.
        if (value.qrCode == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, value.qrCode);
        }
        if (value.qrCodeEhac == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, value.qrCodeEhac);
        }
        if (value.sim == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, value.sim);
        }
        if (value.status == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindString(76, value.status);
        }
        if (value.statusPembawa == null) {
          stmt.bindNull(77);
        } else {
          stmt.bindString(77, value.statusPembawa);
        }
        if (value.tanggalBerangkat == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindString(78, value.tanggalBerangkat);
        }
        if (value.tanggalDokumen == null) {
          stmt.bindNull(79);
        } else {
          stmt.bindString(79, value.tanggalDokumen);
        }
        if (value.tanggalLahir == null) {
          stmt.bindNull(80);
        } else {
          stmt.bindString(80, value.tanggalLahir);
        }
        if (value.tanggalTiba == null) {
          stmt.bindNull(81);
        } else {
          stmt.bindString(81, value.tanggalTiba);
        }
        if (value.tempatBekerja == null) {
          stmt.bindNull(82);
        } else {
          stmt.bindString(82, value.tempatBekerja);
        }
        if (value.tempatLahir == null) {
          stmt.bindNull(83);
        } else {
          stmt.bindString(83, value.tempatLahir);
        }
        if (value.tujuanPembawaan == null) {
          stmt.bindNull(84);
        } else {
          stmt.bindString(84, value.tujuanPembawaan);
        }
        if (value.tujuanPerjalanan == null) {
          stmt.bindNull(85);
        } else {
          stmt.bindString(85, value.tujuanPerjalanan);
        }
        if (value.waktuPeriksa == null) {
          stmt.bindNull(86);
        } else {
          stmt.bindString(86, value.waktuPeriksa);
        }
        if (value.waktuRekam == null) {
          stmt.bindNull(87);
        } else {
          stmt.bindString(87, value.waktuRekam);
        }
        if (value.waktuUpdate == null) {
          stmt.bindNull(88);
        } else {
          stmt.bindString(88, value.waktuUpdate);
        }
        // The m_ display names are overwritten with whatever the entity holds, including null.
        if (value.mNamaNegara == null) {
          stmt.bindNull(89);
        } else {
          stmt.bindString(89, value.mNamaNegara);
        }
        if (value.mNamaPekerjaan == null) {
          stmt.bindNull(90);
        } else {
          stmt.bindString(90, value.mNamaPekerjaan);
        }
        if (value.mNamaKantorBrkt == null) {
          stmt.bindNull(91);
        } else {
          stmt.bindString(91, value.mNamaKantorBrkt);
        }
        if (value.mNamaModa == null) {
          stmt.bindNull(92);
        } else {
          stmt.bindString(92, value.mNamaModa);
        }
        if (value.mNamaPelabuhan == null) {
          stmt.bindNull(93);
        } else {
          stmt.bindString(93, value.mNamaPelabuhan);
        }
        if (value.mNamaNegaraTujuan == null) {
          stmt.bindNull(94);
        } else {
          stmt.bindString(94, value.mNamaNegaraTujuan);
        }
        if (value.mNamaNegaraBerangkat == null) {
          stmt.bindNull(95);
        } else {
          stmt.bindString(95, value.mNamaNegaraBerangkat);
        }
        if (value.mNamaTujuanPerjalanan == null) {
          stmt.bindNull(96);
        } else {
          stmt.bindString(96, value.mNamaTujuanPerjalanan);
        }
        if (value.mNamaKantorDtg == null) {
          stmt.bindNull(97);
        } else {
          stmt.bindString(97, value.mNamaKantorDtg);
        }
        if (value.mDomisiliProvinsi == null) {
          stmt.bindNull(98);
        } else {
          stmt.bindString(98, value.mDomisiliProvinsi);
        }
        if (value.mDomisiliKabupaten == null) {
          stmt.bindNull(99);
        } else {
          stmt.bindString(99, value.mDomisiliKabupaten);
        }
        if (value.mDomisiliKecamatan == null) {
          stmt.bindNull(100);
        } else {
          stmt.bindString(100, value.mDomisiliKecamatan);
        }
        if (value.mDomisiliKelurahan == null) {
          stmt.bindNull(101);
        } else {
          stmt.bindString(101, value.mDomisiliKelurahan);
        }
        if (value.kodeNegaraLainnya == null) {
          stmt.bindNull(102);
        } else {
          stmt.bindString(102, value.kodeNegaraLainnya);
        }
        if (value.kodeNegaraKeterangan == null) {
          stmt.bindNull(103);
        } else {
          stmt.bindString(103, value.kodeNegaraKeterangan);
        }
        if (value.kodeNegaraAsalKeterangan == null) {
          stmt.bindNull(104);
        } else {
          stmt.bindString(104, value.kodeNegaraAsalKeterangan);
        }
        if (value.kodeNegaraAsalLainnya == null) {
          stmt.bindNull(105);
        } else {
          stmt.bindString(105, value.kodeNegaraAsalLainnya);
        }
        if (value.kodeNegaraTujuanKeterangan == null) {
          stmt.bindNull(106);
        } else {
          stmt.bindString(106, value.kodeNegaraTujuanKeterangan);
        }
        // Last SET value, the camelCase column kodeNegaraTujuanLainnya.
        if (value.kodeNegaraTujuanLainnya == null) {
          stmt.bindNull(107);
        } else {
          stmt.bindString(107, value.kodeNegaraTujuanLainnya);
        }
        // Placeholder 108 binds `id` again for the WHERE; a null id matches no row, so nothing is
        // updated.
        if (value.id == null) {
          stmt.bindNull(108);
        } else {
          stmt.bindLong(108, value.id);
        }
      }
    };
    // Insert for td_keluarga, one row per family member: bind fills placeholders 1 to 68 in the
    // order of the 68-name column list.
    this.__insertionAdapterOfBPKeluargas = new EntityInsertionAdapter<BPKeluargas>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT fails the statement on a constraint violation such as a duplicate `id`, and
        // insertTdKeluarga then rolls its transaction back.
        return "INSERT OR ABORT INTO `td_keluarga` (`id`,`id_header_mobile`,`id2`,`paspor_header`,`asal_jalan`,`asal_kode_pos`,`asal_kota`,`asal_negara`,`asal_provinsi`,`atas_nama`,`bentuk_usaha`,`bukti_identitas_1`,`bukti_identitas_2`,`bukti_identitas_3`,`domisili_jalan`,`domisili_kode_kabupaten`,`domisili_kode_kecamatan`,`domisili_kode_kelurahan`,`domisili_kode_pos`,`domisili_kode_provinsi`,`domisili_negara`,`domisili_rt`,`domisili_rw`,`email`,`id_entitas`,`id_header`,`identitas_jalan`,`identitas_kode_kabupaten`,`identitas_kode_kecamatan`,`identitas_kode_kelurahan`,`identitas_kode_pos`,`identitas_kode_provinsi`,`identitas_negara`,`identitas_rt`,`identitas_rw`,`jenis_entitas`,`jenis_kelamin`,`kilb`,`kode_bidang_usaha`,`kode_kepemilikan`,`kode_negara`,`kode_pekerjaan`,`korporasi_luar_negeri`,`nama`,`nik`,`nip_rekam`,`nip_update`,`nomor_identitas_1`,`nomor_identitas_2`,`nomor_identitas_3`,`nomor_sk_pengesahan`,`nomor_telepon_1`,`nomor_telepon_2`,`nomor_telepon_3`,`npwp`,`paspor`,`plb`,`sim`,`status`,`tanggal_lahir`,`tempat_bekerja`,`tempat_lahir`,`waktu_rekam`,`waktu_update`,`m_nama_negara`,`kode_hubungan`,`kode_negara_lainnya`,`kode_negara_keterangan`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Same null rule as the header: Integer fields use bindLong, String fields bindString, and a
      // null field of either kind bindNull.
      @Override
      public void bind(SupportSQLiteStatement stmt, BPKeluargas value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        // Placeholder 2, id_header_mobile, is the integer column getKeluargaList and
        // getRowKeluarga filter on.
        if (value.idHeaderMobile == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.idHeaderMobile);
        }
        // Placeholder 3 is id2, the integer that getIdKeluargaById2AndPaspor matches.
        if (value.id2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.id2);
        }
        // Placeholder 4, paspor_header, is the other value getIdKeluargaById2AndPaspor matches.
        if (value.pasporHeader == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.pasporHeader);
        }
        // Placeholders 5 to 9 are the asal address: jalan, kode_pos, kota, negara, provinsi.
        if (value.asalJalan == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.asalJalan);
        }
        if (value.asalKodePos == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.asalKodePos);
        }
        if (value.asalKota == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.asalKota);
        }
        if (value.asalNegara == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.asalNegara);
        }
        if (value.asalProvinsi == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.asalProvinsi);
        }
        // Placeholders 10 and 11 are atas_nama and bentuk_usaha.
        if (value.atasNama == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.atasNama);
        }
        if (value.bentukUsaha == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.bentukUsaha);
        }
        // Placeholders 12 to 14 are bukti_identitas_1 to 3; field buktiIdentitasN goes to
        // placeholder 11 + N.
        if (value.buktiIdentitas1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.buktiIdentitas1);
        }
        if (value.buktiIdentitas2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.buktiIdentitas2);
        }
        if (value.buktiIdentitas3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.buktiIdentitas3);
        }
        // Placeholders 15 to 23 are the domisili block, in the same internal order as in td_header
        // but shifted by four.
        if (value.domisiliJalan == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.domisiliJalan);
        }
        if (value.domisiliKodeKabupaten == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.domisiliKodeKabupaten);
        }
        if (value.domisiliKodeKecamatan == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.domisiliKodeKecamatan);
        }
        if (value.domisiliKodeKelurahan == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.domisiliKodeKelurahan);
        }
        if (value.domisiliKodePos == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.domisiliKodePos);
        }
        if (value.domisiliKodeProvinsi == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.domisiliKodeProvinsi);
        }
        if (value.domisiliNegara == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.domisiliNegara);
        }
        if (value.domisiliRt == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.domisiliRt);
        }
        if (value.domisiliRw == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.domisiliRw);
        }
        // Placeholders 24 and 25 are email and id_entitas.
        if (value.email == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.email);
        }
        if (value.idEntitas == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.idEntitas);
        }
        // Placeholder 26, id_header, is text here, while id_header_mobile at 2 is the integer the
        // family queries use.
        if (value.idHeader == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.idHeader);
        }
        // Placeholders 27 to 35 are the identitas block, again in the header's internal order.
        if (value.identitasJalan == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.identitasJalan);
        }
        if (value.identitasKodeKabupaten == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.identitasKodeKabupaten);
        }
        if (value.identitasKodeKecamatan == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.identitasKodeKecamatan);
        }
        if (value.identitasKodeKelurahan == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.identitasKodeKelurahan);
        }
        if (value.identitasKodePos == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.identitasKodePos);
        }
        if (value.identitasKodeProvinsi == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.identitasKodeProvinsi);
        }
        if (value.identitasNegara == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.identitasNegara);
        }
        if (value.identitasRt == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.identitasRt);
        }
        if (value.identitasRw == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.identitasRw);
        }
        // Placeholders 36 to 38 are jenis_entitas, jenis_kelamin and kilb.
        if (value.jenisEntitas == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.jenisEntitas);
        }
        if (value.jenisKelamin == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.jenisKelamin);
        }
        if (value.kilb == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.kilb);
        }
        // Placeholders 39 to 43 are kode_bidang_usaha, kode_kepemilikan, kode_negara,
        // kode_pekerjaan and korporasi_luar_negeri.
        if (value.kodeBidangUsaha == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.kodeBidangUsaha);
        }
        if (value.kodeKepemilikan == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.kodeKepemilikan);
        }
        if (value.kodeNegara == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.kodeNegara);
        }
        if (value.kodePekerjaan == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.kodePekerjaan);
        }
        if (value.korporasiLuarNegeri == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.korporasiLuarNegeri);
        }
        // Placeholders 44 to 47 are nama, nik, nip_rekam and nip_update.
        if (value.nama == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.nama);
        }
        if (value.nik == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.nik);
        }
        if (value.nipRekam == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.nipRekam);
        }
        if (value.nipUpdate == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.nipUpdate);
        }
        // Placeholders 48 to 50 are nomor_identitas_1 to 3, and 51 is nomor_sk_pengesahan.
        if (value.nomorIdentitas1 == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.nomorIdentitas1);
        }
        if (value.nomorIdentitas2 == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.nomorIdentitas2);
        }
        if (value.nomorIdentitas3 == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.nomorIdentitas3);
        }
        if (value.nomorSkPengesahan == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.nomorSkPengesahan);
        }
        // Placeholders 52 to 54 are the three phone numbers; field nomorTeleponN goes to 51 + N.
        if (value.nomorTelepon1 == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.nomorTelepon1);
        }
        if (value.nomorTelepon2 == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.nomorTelepon2);
        }
        if (value.nomorTelepon3 == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.nomorTelepon3);
        }
        // Placeholders 55 to 58 are npwp, paspor, plb and sim.
        if (value.npwp == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.npwp);
        }
        if (value.paspor == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.paspor);
        }
        if (value.plb == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.plb);
        }
        if (value.sim == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.sim);
        }
        // Placeholders 59 to 62 are status, tanggal_lahir, tempat_bekerja and tempat_lahir.
        if (value.status == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.status);
        }
        if (value.tanggalLahir == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.tanggalLahir);
        }
        if (value.tempatBekerja == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.tempatBekerja);
        }
        if (value.tempatLahir == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.tempatLahir);
        }
        // Placeholders 63 and 64 are the waktu columns, stored as text.
        if (value.waktuRekam == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.waktuRekam);
        }
        if (value.waktuUpdate == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.waktuUpdate);
        }
        // Placeholders 65 to 68 are m_nama_negara, kode_hubungan, kode_negara_lainnya and
        // kode_negara_keterangan, the last column of td_keluarga.
        if (value.mNamaNegara == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.mNamaNegara);
        }
        if (value.kodeHubungan == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.kodeHubungan);
        }
        if (value.kodeNegaraLainnya == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.kodeNegaraLainnya);
        }
        if (value.kodeNegaraKeterangan == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.kodeNegaraKeterangan);
        }
      }
    };
    // Deletes a family row by `id` alone, ignoring its other fields.
    this.__deletionAdapterOfBPKeluargas = new EntityDeletionOrUpdateAdapter<BPKeluargas>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `td_keluarga` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BPKeluargas value) {
        // A null id matches no row, so nothing is deleted.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
    // Rewrites all 68 columns of the family row with the entity's `id`; placeholder 69 is the
    // WHERE value.
    this.__updateAdapterOfBPKeluargas = new EntityDeletionOrUpdateAdapter<BPKeluargas>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint violation throws and updateTdKeluarga rolls back.
        return "UPDATE OR ABORT `td_keluarga` SET `id` = ?,`id_header_mobile` = ?,`id2` = ?,`paspor_header` = ?,`asal_jalan` = ?,`asal_kode_pos` = ?,`asal_kota` = ?,`asal_negara` = ?,`asal_provinsi` = ?,`atas_nama` = ?,`bentuk_usaha` = ?,`bukti_identitas_1` = ?,`bukti_identitas_2` = ?,`bukti_identitas_3` = ?,`domisili_jalan` = ?,`domisili_kode_kabupaten` = ?,`domisili_kode_kecamatan` = ?,`domisili_kode_kelurahan` = ?,`domisili_kode_pos` = ?,`domisili_kode_provinsi` = ?,`domisili_negara` = ?,`domisili_rt` = ?,`domisili_rw` = ?,`email` = ?,`id_entitas` = ?,`id_header` = ?,`identitas_jalan` = ?,`identitas_kode_kabupaten` = ?,`identitas_kode_kecamatan` = ?,`identitas_kode_kelurahan` = ?,`identitas_kode_pos` = ?,`identitas_kode_provinsi` = ?,`identitas_negara` = ?,`identitas_rt` = ?,`identitas_rw` = ?,`jenis_entitas` = ?,`jenis_kelamin` = ?,`kilb` = ?,`kode_bidang_usaha` = ?,`kode_kepemilikan` = ?,`kode_negara` = ?,`kode_pekerjaan` = ?,`korporasi_luar_negeri` = ?,`nama` = ?,`nik` = ?,`nip_rekam` = ?,`nip_update` = ?,`nomor_identitas_1` = ?,`nomor_identitas_2` = ?,`nomor_identitas_3` = ?,`nomor_sk_pengesahan` = ?,`nomor_telepon_1` = ?,`nomor_telepon_2` = ?,`nomor_telepon_3` = ?,`npwp` = ?,`paspor` = ?,`plb` = ?,`sim` = ?,`status` = ?,`tanggal_lahir` = ?,`tempat_bekerja` = ?,`tempat_lahir` = ?,`waktu_rekam` = ?,`waktu_update` = ?,`m_nama_negara` = ?,`kode_hubungan` = ?,`kode_negara_lainnya` = ?,`kode_negara_keterangan` = ? WHERE `id` = ?";
      }

      // Placeholders 1 to 68 must keep the insert adapter's order.
      @Override
      public void bind(SupportSQLiteStatement stmt, BPKeluargas value) {
        // `id` is set to the value the WHERE matches, so the key does not change.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        // Changing id_header_mobile here moves the row from one header's getKeluargaList result to
        // another's.
        if (value.idHeaderMobile == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.idHeaderMobile);
        }
        if (value.id2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.id2);
        }
        if (value.pasporHeader == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.pasporHeader);
        }
        if (value.asalJalan == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.asalJalan);
        }
        if (value.asalKodePos == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.asalKodePos);
        }
        if (value.asalKota == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.asalKota);
        }
        if (value.asalNegara == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.asalNegara);
        }
        if (value.asalProvinsi == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.asalProvinsi);
        }
        if (value.atasNama == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.atasNama);
        }
        if (value.bentukUsaha == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.bentukUsaha);
        }
        if (value.buktiIdentitas1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.buktiIdentitas1);
        }
        if (value.buktiIdentitas2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.buktiIdentitas2);
        }
        if (value.buktiIdentitas3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.buktiIdentitas3);
        }
        if (value.domisiliJalan == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.domisiliJalan);
        }
        if (value.domisiliKodeKabupaten == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.domisiliKodeKabupaten);
        }
        if (value.domisiliKodeKecamatan == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.domisiliKodeKecamatan);
        }
        if (value.domisiliKodeKelurahan == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.domisiliKodeKelurahan);
        }
        if (value.domisiliKodePos == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.domisiliKodePos);
        }
        if (value.domisiliKodeProvinsi == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.domisiliKodeProvinsi);
        }
        if (value.domisiliNegara == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.domisiliNegara);
        }
        if (value.domisiliRt == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.domisiliRt);
        }
        if (value.domisiliRw == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.domisiliRw);
        }
        if (value.email == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.email);
        }
        if (value.idEntitas == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.idEntitas);
        }
        if (value.idHeader == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.idHeader);
        }
        if (value.identitasJalan == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.identitasJalan);
        }
        if (value.identitasKodeKabupaten == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.identitasKodeKabupaten);
        }
        if (value.identitasKodeKecamatan == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.identitasKodeKecamatan);
        }
        if (value.identitasKodeKelurahan == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.identitasKodeKelurahan);
        }
        if (value.identitasKodePos == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.identitasKodePos);
        }
        if (value.identitasKodeProvinsi == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.identitasKodeProvinsi);
        }
        if (value.identitasNegara == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.identitasNegara);
        }
        if (value.identitasRt == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.identitasRt);
        }
        if (value.identitasRw == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.identitasRw);
        }
        if (value.jenisEntitas == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.jenisEntitas);
        }
        if (value.jenisKelamin == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.jenisKelamin);
        }
        if (value.kilb == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.kilb);
        }
        if (value.kodeBidangUsaha == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.kodeBidangUsaha);
        }
        if (value.kodeKepemilikan == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.kodeKepemilikan);
        }
        if (value.kodeNegara == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.kodeNegara);
        }
        if (value.kodePekerjaan == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.kodePekerjaan);
        }
        if (value.korporasiLuarNegeri == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.korporasiLuarNegeri);
        }
        if (value.nama == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.nama);
        }
        if (value.nik == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.nik);
        }
        if (value.nipRekam == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.nipRekam);
        }
        if (value.nipUpdate == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.nipUpdate);
        }
        if (value.nomorIdentitas1 == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.nomorIdentitas1);
        }
        if (value.nomorIdentitas2 == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.nomorIdentitas2);
        }
        if (value.nomorIdentitas3 == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.nomorIdentitas3);
        }
        if (value.nomorSkPengesahan == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.nomorSkPengesahan);
        }
        if (value.nomorTelepon1 == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.nomorTelepon1);
        }
        if (value.nomorTelepon2 == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.nomorTelepon2);
        }
        if (value.nomorTelepon3 == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.nomorTelepon3);
        }
        if (value.npwp == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.npwp);
        }
        if (value.paspor == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.paspor);
        }
        if (value.plb == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.plb);
        }
        if (value.sim == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.sim);
        }
        if (value.status == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.status);
        }
        if (value.tanggalLahir == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.tanggalLahir);
        }
        if (value.tempatBekerja == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.tempatBekerja);
        }
        if (value.tempatLahir == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.tempatLahir);
        }
        if (value.waktuRekam == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.waktuRekam);
        }
        if (value.waktuUpdate == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.waktuUpdate);
        }
        if (value.mNamaNegara == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.mNamaNegara);
        }
        if (value.kodeHubungan == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.kodeHubungan);
        }
        if (value.kodeNegaraLainnya == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.kodeNegaraLainnya);
        }
        if (value.kodeNegaraKeterangan == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.kodeNegaraKeterangan);
        }
        // Placeholder 69 is the WHERE `id`; null updates nothing.
        if (value.id == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindLong(69, value.id);
        }
      }
    };
    // Insert for td_barang: seven columns, three integers, two text columns and two written
    // through converters.
    this.__insertionAdapterOfBPBarangs = new EntityInsertionAdapter<BPBarangs>(__db) {
      @Override
      public String createQuery() {
        // entitasUang and tdDetail are the camelCase column names; getListBarang, getBarang and
        // getListBarangByKode read them back under the same names.
        return "INSERT OR ABORT INTO `td_barang` (`id`,`id2`,`id_header`,`kode`,`entitasUang`,`flag_uang`,`tdDetail`) VALUES (?,?,?,?,?,?,?)";
      }

      // Null fields bind NULL as in the other adapters; for the two converted fields the test is
      // on the converter's result, not on the field.
      @Override
      public void bind(SupportSQLiteStatement stmt, BPBarangs value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.id2 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.id2);
        }
        // Placeholder 3, id_header, is an integer here and is the column getListBarang,
        // getListBarangByKode and deleteTdBarangByIdHeader filter on.
        if (value.idHeader == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.idHeader);
        }
        if (value.kode == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.kode);
        }
        // The converter turns the money entity into the string stored at placeholder 5; a null
        // result is stored as NULL.
        final String _tmp_entitasUang;
        _tmp_entitasUang = BPEntitasUangConverter.fromBPEntitasUang(value.entitasUang);
        if (_tmp_entitasUang == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_entitasUang);
        }
        // Placeholder 6, flag_uang, is plain text.
        if (value.flagUang == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.flagUang);
        }
        // Placeholder 7 holds the detail list as the string fromArrayList returns; a null string
        // binds NULL.
        final String _tmp_tdDetail;
        _tmp_tdDetail = BPTdBpDetailsConverter.fromArrayList(value.tdDetail);
        if (_tmp_tdDetail == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_tdDetail);
        }
      }
    };
    // Deletes one goods row by `id`; its other fields are ignored.
    this.__deletionAdapterOfBPBarangs = new EntityDeletionOrUpdateAdapter<BPBarangs>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `td_barang` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BPBarangs value) {
        // A null id matches no row.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
    // Rewrites all seven columns of the goods row with the entity's `id`; placeholder 8 is the
    // WHERE value.
    this.__updateAdapterOfBPBarangs = new EntityDeletionOrUpdateAdapter<BPBarangs>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint violation throws and updateTdBarang rolls back.
        return "UPDATE OR ABORT `td_barang` SET `id` = ?,`id2` = ?,`id_header` = ?,`kode` = ?,`entitasUang` = ?,`flag_uang` = ?,`tdDetail` = ? WHERE `id` = ?";
      }

      // Placeholders 1 to 7 follow the insert adapter's order.
      @Override
      public void bind(SupportSQLiteStatement stmt, BPBarangs value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.id2 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.id2);
        }
        // Changing idHeader moves this row to another header's goods list.
        if (value.idHeader == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.idHeader);
        }
        if (value.kode == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.kode);
        }
        // Both converted columns are rebuilt from the fields on every update, so the stored text
        // always reflects the current objects.
        final String _tmp_entitasUang;
        _tmp_entitasUang = BPEntitasUangConverter.fromBPEntitasUang(value.entitasUang);
        if (_tmp_entitasUang == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_entitasUang);
        }
        if (value.flagUang == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.flagUang);
        }
        final String _tmp_tdDetail;
        _tmp_tdDetail = BPTdBpDetailsConverter.fromArrayList(value.tdDetail);
        if (_tmp_tdDetail == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_tdDetail);
        }
        // Placeholder 8 is the WHERE `id`; null updates nothing.
        if (value.id == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.id);
        }
      }
    };
    // Deletes every td_header row with the bound id in one statement.
    this.__preparedStmtOfDeleteTdHeaderById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SQL names td_header only; td_barang rows for that header are removed by
        // deleteTdBarangByIdHeader.
        final String _query = "DELETE FROM td_header WHERE id =?";
        return _query;
      }
    };
    // Deletes all goods rows of one header at once.
    this.__preparedStmtOfDeleteTdBarangByIdHeader = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches td_barang.id_header, the integer set when the goods row is written.
        final String _query = "DELETE FROM td_barang WHERE id_header =?";
        return _query;
      }
    };
  }

  // Returns the draft headers: those whose qr_code is NULL or empty.
  @Override
  public List<BPTdBpHeader> getTdHeaderDraftList(final String userId) {
    // Rows are picked by qr_code alone; the statement has no placeholder.
    final String _sql = "SELECT * FROM td_header WHERE qr_code IS NULL OR qr_code = ''";
    // Takes a statement object from Room's pool sized for 0 arguments; it is given back in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if the calling thread is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // false: the cursor is used as is, not first copied into memory.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column's index is looked up once by name before the loop; a name missing from the
      // result throws at this point, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "id2");
      final int _cursorIndexOfAsalData = CursorUtil.getColumnIndexOrThrow(_cursor, "asal_data");
      final int _cursorIndexOfAsalJalan = CursorUtil.getColumnIndexOrThrow(_cursor, "asal_jalan");
      final int _cursorIndexOfAsalKodePos = CursorUtil.getColumnIndexOrThrow(_cursor, "asal_kode_pos");
      final int _cursorIndexOfAsalKota = CursorUtil.getColumnIndexOrThrow(_cursor, "asal_kota");
      final int _cursorIndexOfAsalNegara = CursorUtil.getColumnIndexOrThrow(_cursor, "asal_negara");
      final int _cursorIndexOfAsalProvinsi = CursorUtil.getColumnIndexOrThrow(_cursor, "asal_provinsi");
      final int _cursorIndexOfBagasiDibawa = CursorUtil.getColumnIndexOrThrow(_cursor, "bagasi_dibawa");
      final int _cursorIndexOfBagasiTidakBersamaan = CursorUtil.getColumnIndexOrThrow(_cursor, "bagasi_tidak_bersamaan");
      final int _cursorIndexOfDomisiliJalan = CursorUtil.getColumnIndexOrThrow(_cursor, "domisili_jalan");
      final int _cursorIndexOfDomisiliKodeKabupaten = CursorUtil.getColumnIndexOrThrow(_cursor, "domisili_kode_kabupaten");
      final int _cursorIndexOfDomisiliKodeKecamatan = CursorUtil.getColumnIndexOrThrow(_cursor, "domisili_kode_kecamatan");
      final int _cursorIndexOfDomisiliKodeKelurahan = CursorUtil.getColumnIndexOrThrow(_cursor, "domisili_kode_kelurahan");
      final int _cursorIndexOfDomisiliKodePos = CursorUtil.getColumnIndexOrThrow(_cursor, "domisili_kode_pos");
      final int _cursorIndexOfDomisiliKodeProvinsi = CursorUtil.getColumnIndexOrThrow(_cursor, "domisili_kode_provinsi");
      final int _cursorIndexOfDomisiliNegara = CursorUtil.getColumnIndexOrThrow(_cursor, "domisili_negara");
      final int _cursorIndexOfDomisiliRt = CursorUtil.getColumnIndexOrThrow(_cursor, "domisili_rt");
      final int _cursorIndexOfDomisiliRw = CursorUtil.getColumnIndexOrThrow(_cursor, "domisili_rw");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfFlagBarangEhac = CursorUtil.getColumnIndexOrThrow(_cursor, "flag_barang_ehac");
      final int _cursorIndexOfIdEhac = CursorUtil.getColumnIndexOrThrow(_cursor, "id_ehac");
      final int _cursorIndexOfIdHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "id_header");
      final int _cursorIndexOfIdentitasJalan = CursorUtil.getColumnIndexOrThrow(_cursor, "identitas_jalan");
      final int _cursorIndexOfIdentitasKodeKabupaten = CursorUtil.getColumnIndexOrThrow(_cursor, "identitas_kode_kabupaten");
      final int _cursorIndexOfIdentitasKodeKecamatan = CursorUtil.getColumnIndexOrThrow(_cursor, "identitas_kode_kecamatan");
      final int _cursorIndexOfIdentitasKodeKelurahan = CursorUtil.getColumnIndexOrThrow(_cursor, "identitas_kode_kelurahan");
      final int _cursorIndexOfIdentitasKodePos = CursorUtil.getColumnIndexOrThrow(_cursor, "identitas_kode_pos");
      final int _cursorIndexOfIdentitasKodeProvinsi = CursorUtil.getColumnIndexOrThrow(_cursor, "identitas_kode_provinsi");
      final int _cursorIndexOfIdentitasNegara = CursorUtil.getColumnIndexOrThrow(_cursor, "identitas_negara");
      final int _cursorIndexOfIdentitasRt = CursorUtil.getColumnIndexOrThrow(_cursor, "identitas_rt");
      final int _cursorIndexOfIdentitasRw = CursorUtil.getColumnIndexOrThrow(_cursor, "identitas_rw");
      final int _cursorIndexOfJenisKelamin = CursorUtil.getColumnIndexOrThrow(_cursor, "jenis_kelamin");
      final int _cursorIndexOfJumlahAnggotaKeluarga = CursorUtil.getColumnIndexOrThrow(_cursor, "jumlah_anggota_keluarga");
      final int _cursorIndexOfKilb = CursorUtil.getColumnIndexOrThrow(_cursor, "kilb");
      final int _cursorIndexOfKodeCaraAngkut = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_cara_angkut");
      final int _cursorIndexOfKodeDokumen = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_dokumen");
      final int _cursorIndexOfKodeJalur = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_jalur");
      final int _cursorIndexOfKodeKantor = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_kantor");
      final int _cursorIndexOfKodeKantorBerangkat = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_kantor_berangkat");
      final int _cursorIndexOfKodeKantorTiba = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_kantor_tiba");
      final int _cursorIndexOfKodeNegara = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_negara");
      final int _cursorIndexOfKodeNegaraAsal = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_negara_asal");
      final int _cursorIndexOfKodeNegaraTujuan = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_negara_tujuan");
      final int _cursorIndexOfKodePekerjaan = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_pekerjaan");
      final int _cursorIndexOfKodeProses = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_proses");
      final int _cursorIndexOfLokasiKeberangkatan = CursorUtil.getColumnIndexOrThrow(_cursor, "lokasi_keberangkatan");
      final int _cursorIndexOfLokasiKedatangan = CursorUtil.getColumnIndexOrThrow(_cursor, "lokasi_kedatangan");
      final int _cursorIndexOfNama = CursorUtil.getColumnIndexOrThrow(_cursor, "nama");
      final int _cursorIndexOfNamaPengangkut = CursorUtil.getColumnIndexOrThrow(_cursor, "nama_pengangkut");
      final int _cursorIndexOfNamaPeriksa = CursorUtil.getColumnIndexOrThrow(_cursor, "nama_periksa");
      final int _cursorIndexOfNik = CursorUtil.getColumnIndexOrThrow(_cursor, "nik");
      final int _cursorIndexOfNipPeriksa = CursorUtil.getColumnIndexOrThrow(_cursor, "nip_periksa");
      final int _cursorIndexOfNipRekam = CursorUtil.getColumnIndexOrThrow(_cursor, "nip_rekam");
      final int _cursorIndexOfNipUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "nip_update");
      final int _cursorIndexOfNomorDokumen = CursorUtil.getColumnIndexOrThrow(_cursor, "nomor_dokumen");
      final int _cursorIndexOfNomorPengangkut = CursorUtil.getColumnIndexOrThrow(_cursor, "nomor_pengangkut");
      final int _cursorIndexOfNomorTelepon1 = CursorUtil.getColumnIndexOrThrow(_cursor, "nomor_telepon_1");
      final int _cursorIndexOfNomorTelepon2 = CursorUtil.getColumnIndexOrThrow(_cursor, "nomor_telepon_2");
      final int _cursorIndexOfNomorTelepon3 = CursorUtil.getColumnIndexOrThrow(_cursor, "nomor_telepon_3");
      final int _cursorIndexOfNpwp = CursorUtil.getColumnIndexOrThrow(_cursor, "npwp");
      final int _cursorIndexOfPaspor = CursorUtil.getColumnIndexOrThrow(_cursor, "paspor");
      final int _cursorIndexOfPlb = CursorUtil.getColumnIndexOrThrow(_cursor, "plb");
      final int _cursorIndexOfQ1 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_1");
      final int _cursorIndexOfQ2 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_2");
      final int _cursorIndexOfQ3 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_3");
      final int _cursorIndexOfQ4 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_4");
      final int _cursorIndexOfQ5 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_5");
      final int _cursorIndexOfQ6 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_6");
      final int _cursorIndexOfQ7 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_7");
      final int _cursorIndexOfQ8 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_8");
      final int _cursorIndexOfQ9 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_9");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code");
      final int _cursorIndexOfQrCodeEhac = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code_ehac");
      final int _cursorIndexOfSim = CursorUtil.getColumnIndexOrThrow(_cursor, "sim");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusPembawa = CursorUtil.getColumnIndexOrThrow(_cursor, "status_pembawa");
      final int _cursorIndexOfTanggalBerangkat = CursorUtil.getColumnIndexOrThrow(_cursor, "tanggal_berangkat");
      final int _cursorIndexOfTanggalDokumen = CursorUtil.getColumnIndexOrThrow(_cursor, "tanggal_dokumen");
      final int _cursorIndexOfTanggalLahir = CursorUtil.getColumnIndexOrThrow(_cursor, "tanggal_lahir");
      final int _cursorIndexOfTanggalTiba = CursorUtil.getColumnIndexOrThrow(_cursor, "tanggal_tiba");
      final int _cursorIndexOfTempatBekerja = CursorUtil.getColumnIndexOrThrow(_cursor, "tempat_bekerja");
      final int _cursorIndexOfTempatLahir = CursorUtil.getColumnIndexOrThrow(_cursor, "tempat_lahir");
      final int _cursorIndexOfTujuanPembawaan = CursorUtil.getColumnIndexOrThrow(_cursor, "tujuan_pembawaan");
      final int _cursorIndexOfTujuanPerjalanan = CursorUtil.getColumnIndexOrThrow(_cursor, "tujuan_perjalanan");
      final int _cursorIndexOfWaktuPeriksa = CursorUtil.getColumnIndexOrThrow(_cursor, "waktu_periksa");
      final int _cursorIndexOfWaktuRekam = CursorUtil.getColumnIndexOrThrow(_cursor, "waktu_rekam");
      final int _cursorIndexOfWaktuUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "waktu_update");
      final int _cursorIndexOfMNamaNegara = CursorUtil.getColumnIndexOrThrow(_cursor, "m_nama_negara");
      final int _cursorIndexOfMNamaPekerjaan = CursorUtil.getColumnIndexOrThrow(_cursor, "m_nama_pekerjaan");
      final int _cursorIndexOfMNamaKantorBrkt = CursorUtil.getColumnIndexOrThrow(_cursor, "m_nama_kantor_brkt");
      final int _cursorIndexOfMNamaModa = CursorUtil.getColumnIndexOrThrow(_cursor, "m_nama_moda");
      final int _cursorIndexOfMNamaPelabuhan = CursorUtil.getColumnIndexOrThrow(_cursor, "m_nama_pelabuhan");
      final int _cursorIndexOfMNamaNegaraTujuan = CursorUtil.getColumnIndexOrThrow(_cursor, "m_nama_negara_tujuan");
      final int _cursorIndexOfMNamaNegaraBerangkat = CursorUtil.getColumnIndexOrThrow(_cursor, "m_nama_negara_berangkat");
      final int _cursorIndexOfMNamaTujuanPerjalanan = CursorUtil.getColumnIndexOrThrow(_cursor, "m_nama_tujuan_perjalanan");
      final int _cursorIndexOfMNamaKantorDtg = CursorUtil.getColumnIndexOrThrow(_cursor, "m_nama_kantor_dtg");
      final int _cursorIndexOfMDomisiliProvinsi = CursorUtil.getColumnIndexOrThrow(_cursor, "m_domisili_provinsi");
      final int _cursorIndexOfMDomisiliKabupaten = CursorUtil.getColumnIndexOrThrow(_cursor, "m_domisili_kabupaten");
      final int _cursorIndexOfMDomisiliKecamatan = CursorUtil.getColumnIndexOrThrow(_cursor, "m_domisili_kecamatan");
      final int _cursorIndexOfMDomisiliKelurahan = CursorUtil.getColumnIndexOrThrow(_cursor, "m_domisili_kelurahan");
      final int _cursorIndexOfKodeNegaraLainnya = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_negara_lainnya");
      final int _cursorIndexOfKodeNegaraKeterangan = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_negara_keterangan");
      final int _cursorIndexOfKodeNegaraAsalKeterangan = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_negara_asal_keterangan");
      final int _cursorIndexOfKodeNegaraAsalLainnya = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_negara_asal_lainnya");
      final int _cursorIndexOfKodeNegaraTujuanKeterangan = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_negara_tujuan_keterangan");
      // The one camelCase column name, matching the insert and update lists.
      final int _cursorIndexOfKodeNegaraTujuanLainnya = CursorUtil.getColumnIndexOrThrow(_cursor, "kodeNegaraTujuanLainnya");
      // The row count only sets the initial capacity; the list still grows by add.
      final List<BPTdBpHeader> _result = new ArrayList<BPTdBpHeader>(_cursor.getCount());
      // Each step fills one new BPTdBpHeader, so no two list entries share an object.
      while(_cursor.moveToNext()) {
        final BPTdBpHeader _item;
        _item = new BPTdBpHeader();
        // getInt cannot tell NULL from 0, so isNull is checked first to keep a null id distinct
        // from 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        // Same check for id2, the other Integer field.
        if (_cursor.isNull(_cursorIndexOfId2)) {
          _item.id2 = null;
        } else {
          _item.id2 = _cursor.getInt(_cursorIndexOfId2);
        }
        // getString returns null for a NULL column, so the String fields need no isNull check.
        _item.asalData = _cursor.getString(_cursorIndexOfAsalData);
        _item.asalJalan = _cursor.getString(_cursorIndexOfAsalJalan);
        _item.asalKodePos = _cursor.getString(_cursorIndexOfAsalKodePos);
        _item.asalKota = _cursor.getString(_cursorIndexOfAsalKota);
        _item.asalNegara = _cursor.getString(_cursorIndexOfAsalNegara);
        _item.asalProvinsi = _cursor.getString(_cursorIndexOfAsalProvinsi);
        _item.bagasiDibawa = _cursor.getString(_cursorIndexOfBagasiDibawa);
        _item.bagasiTidakBersamaan = _cursor.getString(_cursorIndexOfBagasiTidakBersamaan);
        _item.domisiliJalan = _cursor.getString(_cursorIndexOfDomisiliJalan);
        _item.domisiliKodeKabupaten = _cursor.getString(_cursorIndexOfDomisiliKodeKabupaten);
        _item.domisiliKodeKecamatan = _cursor.getString(_cursorIndexOfDomisiliKodeKecamatan);
        _item.domisiliKodeKelurahan = _cursor.getString(_cursorIndexOfDomisiliKodeKelurahan);
        _item.domisiliKodePos = _cursor.getString(_cursorIndexOfDomisiliKodePos);
        _item.domisiliKodeProvinsi = _cursor.getString(_cursorIndexOfDomisiliKodeProvinsi);
        _item.domisiliNegara = _cursor.getString(_cursorIndexOfDomisiliNegara);
        _item.domisiliRt = _cursor.getString(_cursorIndexOfDomisiliRt);
        _item.domisiliRw = _cursor.getString(_cursorIndexOfDomisiliRw);
        _item.email = _cursor.getString(_cursorIndexOfEmail);
        _item.flagBarangEhac = _cursor.getString(_cursorIndexOfFlagBarangEhac);
        _item.idEhac = _cursor.getString(_cursorIndexOfIdEhac);
        // id_header comes back as text, as it was written.
        _item.idHeader = _cursor.getString(_cursorIndexOfIdHeader);
        _item.identitasJalan = _cursor.getString(_cursorIndexOfIdentitasJalan);
        _item.identitasKodeKabupaten = _cursor.getString(_cursorIndexOfIdentitasKodeKabupaten);
        _item.identitasKodeKecamatan = _cursor.getString(_cursorIndexOfIdentitasKodeKecamatan);
        _item.identitasKodeKelurahan = _cursor.getString(_cursorIndexOfIdentitasKodeKelurahan);
        _item.identitasKodePos = _cursor.getString(_cursorIndexOfIdentitasKodePos);
        _item.identitasKodeProvinsi = _cursor.getString(_cursorIndexOfIdentitasKodeProvinsi);
        _item.identitasNegara = _cursor.getString(_cursorIndexOfIdentitasNegara);
        _item.identitasRt = _cursor.getString(_cursorIndexOfIdentitasRt);
        _item.identitasRw = _cursor.getString(_cursorIndexOfIdentitasRw);
        _item.jenisKelamin = _cursor.getString(_cursorIndexOfJenisKelamin);
        // The member count stays text; no parsing happens here.
        _item.jumlahAnggotaKeluarga = _cursor.getString(_cursorIndexOfJumlahAnggotaKeluarga);
        _item.kilb = _cursor.getString(_cursorIndexOfKilb);
        _item.kodeCaraAngkut = _cursor.getString(_cursorIndexOfKodeCaraAngkut);
        _item.kodeDokumen = _cursor.getString(_cursorIndexOfKodeDokumen);
        _item.kodeJalur = _cursor.getString(_cursorIndexOfKodeJalur);
        _item.kodeKantor = _cursor.getString(_cursorIndexOfKodeKantor);
        _item.kodeKantorBerangkat = _cursor.getString(_cursorIndexOfKodeKantorBerangkat);
        _item.kodeKantorTiba = _cursor.getString(_cursorIndexOfKodeKantorTiba);
        _item.kodeNegara = _cursor.getString(_cursorIndexOfKodeNegara);
        _item.kodeNegaraAsal = _cursor.getString(_cursorIndexOfKodeNegaraAsal);
        _item.kodeNegaraTujuan = _cursor.getString(_cursorIndexOfKodeNegaraTujuan);
        _item.kodePekerjaan = _cursor.getString(_cursorIndexOfKodePekerjaan);
        _item.kodeProses = _cursor.getString(_cursorIndexOfKodeProses);
        _item.lokasiKeberangkatan = _cursor.getString(_cursorIndexOfLokasiKeberangkatan);
        _item.lokasiKedatangan = _cursor.getString(_cursorIndexOfLokasiKedatangan);
        _item.nama = _cursor.getString(_cursorIndexOfNama);
        _item.namaPengangkut = _cursor.getString(_cursorIndexOfNamaPengangkut);
        _item.namaPeriksa = _cursor.getString(_cursorIndexOfNamaPeriksa);
        _item.nik = _cursor.getString(_cursorIndexOfNik);
        _item.nipPeriksa = _cursor.getString(_cursorIndexOfNipPeriksa);
        _item.nipRekam = _cursor.getString(_cursorIndexOfNipRekam);
        _item.nipUpdate = _cursor.getString(_cursorIndexOfNipUpdate);
        _item.nomorDokumen = _cursor.getString(_cursorIndexOfNomorDokumen);
        _item.nomorPengangkut = _cursor.getString(_cursorIndexOfNomorPengangkut);
        _item.nomorTelepon1 = _cursor.getString(_cursorIndexOfNomorTelepon1);
        _item.nomorTelepon2 = _cursor.getString(_cursorIndexOfNomorTelepon2);
        _item.nomorTelepon3 = _cursor.getString(_cursorIndexOfNomorTelepon3);
        _item.npwp = _cursor.getString(_cursorIndexOfNpwp);
        _item.paspor = _cursor.getString(_cursorIndexOfPaspor);
        _item.plb = _cursor.getString(_cursorIndexOfPlb);
        _item.q1 = _cursor.getString(_cursorIndexOfQ1);
        _item.q2 = _cursor.getString(_cursorIndexOfQ2);
        _item.q3 = _cursor.getString(_cursorIndexOfQ3);
        _item.q4 = _cursor.getString(_cursorIndexOfQ4);
        _item.q5 = _cursor.getString(_cursorIndexOfQ5);
        _item.q6 = _cursor.getString(_cursorIndexOfQ6);
        _item.q7 = _cursor.getString(_cursorIndexOfQ7);
        _item.q8 = _cursor.getString(_cursorIndexOfQ8);
        _item.q9 = _cursor.getString(_cursorIndexOfQ9);
        // In this list qrCode is always null or "", by the WHERE clause.
        _item.qrCode = _cursor.getString(_cursorIndexOfQrCode);
        _item.qrCodeEhac = _cursor.getString(_cursorIndexOfQrCodeEhac);
        _item.sim = _cursor.getString(_cursorIndexOfSim);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.statusPembawa = _cursor.getString(_cursorIndexOfStatusPembawa);
        // The tanggal and waktu fields come back as the exact strings stored.
        _item.tanggalBerangkat = _cursor.getString(_cursorIndexOfTanggalBerangkat);
        _item.tanggalDokumen = _cursor.getString(_cursorIndexOfTanggalDokumen);
        _item.tanggalLahir = _cursor.getString(_cursorIndexOfTanggalLahir);
        _item.tanggalTiba = _cursor.getString(_cursorIndexOfTanggalTiba);
        _item.tempatBekerja = _cursor.getString(_cursorIndexOfTempatBekerja);
        _item.tempatLahir = _cursor.getString(_cursorIndexOfTempatLahir);
        _item.tujuanPembawaan = _cursor.getString(_cursorIndexOfTujuanPembawaan);
        _item.tujuanPerjalanan = _cursor.getString(_cursorIndexOfTujuanPerjalanan);
        _item.waktuPeriksa = _cursor.getString(_cursorIndexOfWaktuPeriksa);
        _item.waktuRekam = _cursor.getString(_cursorIndexOfWaktuRekam);
        _item.waktuUpdate = _cursor.getString(_cursorIndexOfWaktuUpdate);
        // The m_ display names are read as stored, with no lookup.
        _item.mNamaNegara = _cursor.getString(_cursorIndexOfMNamaNegara);
        _item.mNamaPekerjaan = _cursor.getString(_cursorIndexOfMNamaPekerjaan);
        _item.mNamaKantorBrkt = _cursor.getString(_cursorIndexOfMNamaKantorBrkt);
        _item.mNamaModa = _cursor.getString(_cursorIndexOfMNamaModa);
        _item.mNamaPelabuhan = _cursor.getString(_cursorIndexOfMNamaPelabuhan);
        _item.mNamaNegaraTujuan = _cursor.getString(_cursorIndexOfMNamaNegaraTujuan);
        _item.mNamaNegaraBerangkat = _cursor.getString(_cursorIndexOfMNamaNegaraBerangkat);
        _item.mNamaTujuanPerjalanan = _cursor.getString(_cursorIndexOfMNamaTujuanPerjalanan);
        _item.mNamaKantorDtg = _cursor.getString(_cursorIndexOfMNamaKantorDtg);
        _item.mDomisiliProvinsi = _cursor.getString(_cursorIndexOfMDomisiliProvinsi);
        _item.mDomisiliKabupaten = _cursor.getString(_cursorIndexOfMDomisiliKabupaten);
        _item.mDomisiliKecamatan = _cursor.getString(_cursorIndexOfMDomisiliKecamatan);
        _item.mDomisiliKelurahan = _cursor.getString(_cursorIndexOfMDomisiliKelurahan);
        _item.kodeNegaraLainnya = _cursor.getString(_cursorIndexOfKodeNegaraLainnya);
        _item.kodeNegaraKeterangan = _cursor.getString(_cursorIndexOfKodeNegaraKeterangan);
        _item.kodeNegaraAsalKeterangan = _cursor.getString(_cursorIndexOfKodeNegaraAsalKeterangan);
        _item.kodeNegaraAsalLainnya = _cursor.getString(_cursorIndexOfKodeNegaraAsalLainnya);
        _item.kodeNegaraTujuanKeterangan = _cursor.getString(_cursorIndexOfKodeNegaraTujuanKeterangan);
        // Last field, read from the camelCase column.
        _item.kodeNegaraTujuanLainnya = _cursor.getString(_cursorIndexOfKodeNegaraTujuanLainnya);
        _result.add(_item);
      }
      // With no matching rows the result is an empty list, never null.
      return _result;
    } finally {
      // Runs on success and on any exception: closes the cursor and returns the pooled statement.
      _cursor.close();
      // After release the statement belongs to the pool again and must not be used.
      _statement.release();
    }
  }

  // Counts the draft headers, with the same WHERE as getTdHeaderDraftList.
  @Override
  public Long getRowTdHeaderDraft(final String userId) {
    // COUNT(*) yields exactly one row, so on an empty table the result is 0.
    final String _sql = "SELECT COUNT (*) FROM td_header WHERE qr_code IS NULL OR qr_code = ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // True for a COUNT query; the branches for no row or a NULL value do not occur with this
      // SQL.
      if(_cursor.moveToFirst()) {
        // Kept as in the other single-value reads, which can see NULL.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        // Reached only by a query that returns no row.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the sent headers: those with a non-empty qr_code.
  @Override
  public List<BPTdBpHeader> getTdHeaderSentList(final String userId) {
    // The exact complement of the draft filter: a row with qr_code NULL, '' or 'X' goes to draft,
    // draft and sent in that order.
    final String _sql = "SELECT * FROM td_header WHERE qr_code IS NOT NULL AND qr_code != ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookup identical to the draft list; both read the full td_header row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "id2");
      final int _cursorIndexOfAsalData = CursorUtil.getColumnIndexOrThrow(_cursor, "asal_data");
      final int _cursorIndexOfAsalJalan = CursorUtil.getColumnIndexOrThrow(_cursor, "asal_jalan");
      final int _cursorIndexOfAsalKodePos = CursorUtil.getColumnIndexOrThrow(_cursor, "asal_kode_pos");
      final int _cursorIndexOfAsalKota = CursorUtil.getColumnIndexOrThrow(_cursor, "asal_kota");
      final int _cursorIndexOfAsalNegara = CursorUtil.getColumnIndexOrThrow(_cursor, "asal_negara");
      final int _cursorIndexOfAsalProvinsi = CursorUtil.getColumnIndexOrThrow(_cursor, "asal_provinsi");
      final int _cursorIndexOfBagasiDibawa = CursorUtil.getColumnIndexOrThrow(_cursor, "bagasi_dibawa");
      final int _cursorIndexOfBagasiTidakBersamaan = CursorUtil.getColumnIndexOrThrow(_cursor, "bagasi_tidak_bersamaan");
      final int _cursorIndexOfDomisiliJalan = CursorUtil.getColumnIndexOrThrow(_cursor, "domisili_jalan");
      final int _cursorIndexOfDomisiliKodeKabupaten = CursorUtil.getColumnIndexOrThrow(_cursor, "domisili_kode_kabupaten");
      final int _cursorIndexOfDomisiliKodeKecamatan = CursorUtil.getColumnIndexOrThrow(_cursor, "domisili_kode_kecamatan");
      final int _cursorIndexOfDomisiliKodeKelurahan = CursorUtil.getColumnIndexOrThrow(_cursor, "domisili_kode_kelurahan");
      final int _cursorIndexOfDomisiliKodePos = CursorUtil.getColumnIndexOrThrow(_cursor, "domisili_kode_pos");
      final int _cursorIndexOfDomisiliKodeProvinsi = CursorUtil.getColumnIndexOrThrow(_cursor, "domisili_kode_provinsi");
      final int _cursorIndexOfDomisiliNegara = CursorUtil.getColumnIndexOrThrow(_cursor, "domisili_negara");
      final int _cursorIndexOfDomisiliRt = CursorUtil.getColumnIndexOrThrow(_cursor, "domisili_rt");
      final int _cursorIndexOfDomisiliRw = CursorUtil.getColumnIndexOrThrow(_cursor, "domisili_rw");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfFlagBarangEhac = CursorUtil.getColumnIndexOrThrow(_cursor, "flag_barang_ehac");
      final int _cursorIndexOfIdEhac = CursorUtil.getColumnIndexOrThrow(_cursor, "id_ehac");
      final int _cursorIndexOfIdHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "id_header");
      final int _cursorIndexOfIdentitasJalan = CursorUtil.getColumnIndexOrThrow(_cursor, "identitas_jalan");
      final int _cursorIndexOfIdentitasKodeKabupaten = CursorUtil.getColumnIndexOrThrow(_cursor, "identitas_kode_kabupaten");
      final int _cursorIndexOfIdentitasKodeKecamatan = CursorUtil.getColumnIndexOrThrow(_cursor, "identitas_kode_kecamatan");
      final int _cursorIndexOfIdentitasKodeKelurahan = CursorUtil.getColumnIndexOrThrow(_cursor, "identitas_kode_kelurahan");
      final int _cursorIndexOfIdentitasKodePos = CursorUtil.getColumnIndexOrThrow(_cursor, "identitas_kode_pos");
      final int _cursorIndexOfIdentitasKodeProvinsi = CursorUtil.getColumnIndexOrThrow(_cursor, "identitas_kode_provinsi");
      final int _cursorIndexOfIdentitasNegara = CursorUtil.getColumnIndexOrThrow(_cursor, "identitas_negara");
      final int _cursorIndexOfIdentitasRt = CursorUtil.getColumnIndexOrThrow(_cursor, "identitas_rt");
      final int _cursorIndexOfIdentitasRw = CursorUtil.getColumnIndexOrThrow(_cursor, "identitas_rw");
      final int _cursorIndexOfJenisKelamin = CursorUtil.getColumnIndexOrThrow(_cursor, "jenis_kelamin");
      final int _cursorIndexOfJumlahAnggotaKeluarga = CursorUtil.getColumnIndexOrThrow(_cursor, "jumlah_anggota_keluarga");
      final int _cursorIndexOfKilb = CursorUtil.getColumnIndexOrThrow(_cursor, "kilb");
      final int _cursorIndexOfKodeCaraAngkut = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_cara_angkut");
      final int _cursorIndexOfKodeDokumen = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_dokumen");
      final int _cursorIndexOfKodeJalur = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_jalur");
      final int _cursorIndexOfKodeKantor = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_kantor");
      final int _cursorIndexOfKodeKantorBerangkat = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_kantor_berangkat");
      final int _cursorIndexOfKodeKantorTiba = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_kantor_tiba");
      final int _cursorIndexOfKodeNegara = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_negara");
      final int _cursorIndexOfKodeNegaraAsal = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_negara_asal");
      final int _cursorIndexOfKodeNegaraTujuan = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_negara_tujuan");
      final int _cursorIndexOfKodePekerjaan = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_pekerjaan");
      final int _cursorIndexOfKodeProses = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_proses");
      final int _cursorIndexOfLokasiKeberangkatan = CursorUtil.getColumnIndexOrThrow(_cursor, "lokasi_keberangkatan");
      final int _cursorIndexOfLokasiKedatangan = CursorUtil.getColumnIndexOrThrow(_cursor, "lokasi_kedatangan");
      final int _cursorIndexOfNama = CursorUtil.getColumnIndexOrThrow(_cursor, "nama");
      final int _cursorIndexOfNamaPengangkut = CursorUtil.getColumnIndexOrThrow(_cursor, "nama_pengangkut");
      final int _cursorIndexOfNamaPeriksa = CursorUtil.getColumnIndexOrThrow(_cursor, "nama_periksa");
      final int _cursorIndexOfNik = CursorUtil.getColumnIndexOrThrow(_cursor, "nik");
      final int _cursorIndexOfNipPeriksa = CursorUtil.getColumnIndexOrThrow(_cursor, "nip_periksa");
      final int _cursorIndexOfNipRekam = CursorUtil.getColumnIndexOrThrow(_cursor, "nip_rekam");
      final int _cursorIndexOfNipUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "nip_update");
      final int _cursorIndexOfNomorDokumen = CursorUtil.getColumnIndexOrThrow(_cursor, "nomor_dokumen");
      final int _cursorIndexOfNomorPengangkut = CursorUtil.getColumnIndexOrThrow(_cursor, "nomor_pengangkut");
      final int _cursorIndexOfNomorTelepon1 = CursorUtil.getColumnIndexOrThrow(_cursor, "nomor_telepon_1");
      final int _cursorIndexOfNomorTelepon2 = CursorUtil.getColumnIndexOrThrow(_cursor, "nomor_telepon_2");
      final int _cursorIndexOfNomorTelepon3 = CursorUtil.getColumnIndexOrThrow(_cursor, "nomor_telepon_3");
      final int _cursorIndexOfNpwp = CursorUtil.getColumnIndexOrThrow(_cursor, "npwp");
      final int _cursorIndexOfPaspor = CursorUtil.getColumnIndexOrThrow(_cursor, "paspor");
      final int _cursorIndexOfPlb = CursorUtil.getColumnIndexOrThrow(_cursor, "plb");
      final int _cursorIndexOfQ1 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_1");
      final int _cursorIndexOfQ2 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_2");
      final int _cursorIndexOfQ3 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_3");
      final int _cursorIndexOfQ4 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_4");
      final int _cursorIndexOfQ5 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_5");
      final int _cursorIndexOfQ6 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_6");
      final int _cursorIndexOfQ7 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_7");
      final int _cursorIndexOfQ8 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_8");
      final int _cursorIndexOfQ9 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_9");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code");
      final int _cursorIndexOfQrCodeEhac = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code_ehac");
      final int _cursorIndexOfSim = CursorUtil.getColumnIndexOrThrow(_cursor, "sim");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusPembawa = CursorUtil.getColumnIndexOrThrow(_cursor, "status_pembawa");
      final int _cursorIndexOfTanggalBerangkat = CursorUtil.getColumnIndexOrThrow(_cursor, "tanggal_berangkat");
      final int _cursorIndexOfTanggalDokumen = CursorUtil.getColumnIndexOrThrow(_cursor, "tanggal_dokumen");
      final int _cursorIndexOfTanggalLahir = CursorUtil.getColumnIndexOrThrow(_cursor, "tanggal_lahir");
      final int _cursorIndexOfTanggalTiba = CursorUtil.getColumnIndexOrThrow(_cursor, "tanggal_tiba");
      final int _cursorIndexOfTempatBekerja = CursorUtil.getColumnIndexOrThrow(_cursor, "tempat_bekerja");
      final int _cursorIndexOfTempatLahir = CursorUtil.getColumnIndexOrThrow(_cursor, "tempat_lahir");
      final int _cursorIndexOfTujuanPembawaan = CursorUtil.getColumnIndexOrThrow(_cursor, "tujuan_pembawaan");
      final int _cursorIndexOfTujuanPerjalanan = CursorUtil.getColumnIndexOrThrow(_cursor, "tujuan_perjalanan");
      final int _cursorIndexOfWaktuPeriksa = CursorUtil.getColumnIndexOrThrow(_cursor, "waktu_periksa");
      final int _cursorIndexOfWaktuRekam = CursorUtil.getColumnIndexOrThrow(_cursor, "waktu_rekam");
      final int _cursorIndexOfWaktuUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "waktu_update");
      final int _cursorIndexOfMNamaNegara = CursorUtil.getColumnIndexOrThrow(_cursor, "m_nama_negara");
      final int _cursorIndexOfMNamaPekerjaan = CursorUtil.getColumnIndexOrThrow(_cursor, "m_nama_pekerjaan");
      final int _cursorIndexOfMNamaKantorBrkt = CursorUtil.getColumnIndexOrThrow(_cursor, "m_nama_kantor_brkt");
      final int _cursorIndexOfMNamaModa = CursorUtil.getColumnIndexOrThrow(_cursor, "m_nama_moda");
      final int _cursorIndexOfMNamaPelabuhan = CursorUtil.getColumnIndexOrThrow(_cursor, "m_nama_pelabuhan");
      final int _cursorIndexOfMNamaNegaraTujuan = CursorUtil.getColumnIndexOrThrow(_cursor, "m_nama_negara_tujuan");
      final int _cursorIndexOfMNamaNegaraBerangkat = CursorUtil.getColumnIndexOrThrow(_cursor, "m_nama_negara_berangkat");
      final int _cursorIndexOfMNamaTujuanPerjalanan = CursorUtil.getColumnIndexOrThrow(_cursor, "m_nama_tujuan_perjalanan");
      final int _cursorIndexOfMNamaKantorDtg = CursorUtil.getColumnIndexOrThrow(_cursor, "m_nama_kantor_dtg");
      final int _cursorIndexOfMDomisiliProvinsi = CursorUtil.getColumnIndexOrThrow(_cursor, "m_domisili_provinsi");
      final int _cursorIndexOfMDomisiliKabupaten = CursorUtil.getColumnIndexOrThrow(_cursor, "m_domisili_kabupaten");
      final int _cursorIndexOfMDomisiliKecamatan = CursorUtil.getColumnIndexOrThrow(_cursor, "m_domisili_kecamatan");
      final int _cursorIndexOfMDomisiliKelurahan = CursorUtil.getColumnIndexOrThrow(_cursor, "m_domisili_kelurahan");
      final int _cursorIndexOfKodeNegaraLainnya = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_negara_lainnya");
      final int _cursorIndexOfKodeNegaraKeterangan = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_negara_keterangan");
      final int _cursorIndexOfKodeNegaraAsalKeterangan = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_negara_asal_keterangan");
      final int _cursorIndexOfKodeNegaraAsalLainnya = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_negara_asal_lainnya");
      final int _cursorIndexOfKodeNegaraTujuanKeterangan = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_negara_tujuan_keterangan");
      final int _cursorIndexOfKodeNegaraTujuanLainnya = CursorUtil.getColumnIndexOrThrow(_cursor, "kodeNegaraTujuanLainnya");
      // Capacity hint from the row count, as in the draft list.
      final List<BPTdBpHeader> _result = new ArrayList<BPTdBpHeader>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BPTdBpHeader _item;
        _item = new BPTdBpHeader();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          // Integer ids read as in the draft list, null kept apart from 0.
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfId2)) {
          _item.id2 = null;
        } else {
          _item.id2 = _cursor.getInt(_cursorIndexOfId2);
        }
        _item.asalData = _cursor.getString(_cursorIndexOfAsalData);
        _item.asalJalan = _cursor.getString(_cursorIndexOfAsalJalan);
        _item.asalKodePos = _cursor.getString(_cursorIndexOfAsalKodePos);
        _item.asalKota = _cursor.getString(_cursorIndexOfAsalKota);
        _item.asalNegara = _cursor.getString(_cursorIndexOfAsalNegara);
        _item.asalProvinsi = _cursor.getString(_cursorIndexOfAsalProvinsi);
        _item.bagasiDibawa = _cursor.getString(_cursorIndexOfBagasiDibawa);
        _item.bagasiTidakBersamaan = _cursor.getString(_cursorIndexOfBagasiTidakBersamaan);
        _item.domisiliJalan = _cursor.getString(_cursorIndexOfDomisiliJalan);
        _item.domisiliKodeKabupaten = _cursor.getString(_cursorIndexOfDomisiliKodeKabupaten);
        _item.domisiliKodeKecamatan = _cursor.getString(_cursorIndexOfDomisiliKodeKecamatan);
        _item.domisiliKodeKelurahan = _cursor.getString(_cursorIndexOfDomisiliKodeKelurahan);
        _item.domisiliKodePos = _cursor.getString(_cursorIndexOfDomisiliKodePos);
        _item.domisiliKodeProvinsi = _cursor.getString(_cursorIndexOfDomisiliKodeProvinsi);
        _item.domisiliNegara = _cursor.getString(_cursorIndexOfDomisiliNegara);
        _item.domisiliRt = _cursor.getString(_cursorIndexOfDomisiliRt);
        _item.domisiliRw = _cursor.getString(_cursorIndexOfDomisiliRw);
        _item.email = _cursor.getString(_cursorIndexOfEmail);
        _item.flagBarangEhac = _cursor.getString(_cursorIndexOfFlagBarangEhac);
        _item.idEhac = _cursor.getString(_cursorIndexOfIdEhac);
        _item.idHeader = _cursor.getString(_cursorIndexOfIdHeader);
        _item.identitasJalan = _cursor.getString(_cursorIndexOfIdentitasJalan);
        _item.identitasKodeKabupaten = _cursor.getString(_cursorIndexOfIdentitasKodeKabupaten);
        _item.identitasKodeKecamatan = _cursor.getString(_cursorIndexOfIdentitasKodeKecamatan);
        _item.identitasKodeKelurahan = _cursor.getString(_cursorIndexOfIdentitasKodeKelurahan);
        _item.identitasKodePos = _cursor.getString(_cursorIndexOfIdentitasKodePos);
        _item.identitasKodeProvinsi = _cursor.getString(_cursorIndexOfIdentitasKodeProvinsi);
        _item.identitasNegara = _cursor.getString(_cursorIndexOfIdentitasNegara);
        _item.identitasRt = _cursor.getString(_cursorIndexOfIdentitasRt);
        _item.identitasRw = _cursor.getString(_cursorIndexOfIdentitasRw);
        _item.jenisKelamin = _cursor.getString(_cursorIndexOfJenisKelamin);
        _item.jumlahAnggotaKeluarga = _cursor.getString(_cursorIndexOfJumlahAnggotaKeluarga);
        _item.kilb = _cursor.getString(_cursorIndexOfKilb);
        _item.kodeCaraAngkut = _cursor.getString(_cursorIndexOfKodeCaraAngkut);
        _item.kodeDokumen = _cursor.getString(_cursorIndexOfKodeDokumen);
        _item.kodeJalur = _cursor.getString(_cursorIndexOfKodeJalur);
        _item.kodeKantor = _cursor.getString(_cursorIndexOfKodeKantor);
        _item.kodeKantorBerangkat = _cursor.getString(_cursorIndexOfKodeKantorBerangkat);
        _item.kodeKantorTiba = _cursor.getString(_cursorIndexOfKodeKantorTiba);
        _item.kodeNegara = _cursor.getString(_cursorIndexOfKodeNegara);
        _item.kodeNegaraAsal = _cursor.getString(_cursorIndexOfKodeNegaraAsal);
        _item.kodeNegaraTujuan = _cursor.getString(_cursorIndexOfKodeNegaraTujuan);
        _item.kodePekerjaan = _cursor.getString(_cursorIndexOfKodePekerjaan);
        _item.kodeProses = _cursor.getString(_cursorIndexOfKodeProses);
        _item.lokasiKeberangkatan = _cursor.getString(_cursorIndexOfLokasiKeberangkatan);
        _item.lokasiKedatangan = _cursor.getString(_cursorIndexOfLokasiKedatangan);
        _item.nama = _cursor.getString(_cursorIndexOfNama);
        _item.namaPengangkut = _cursor.getString(_cursorIndexOfNamaPengangkut);
        _item.namaPeriksa = _cursor.getString(_cursorIndexOfNamaPeriksa);
        _item.nik = _cursor.getString(_cursorIndexOfNik);
        _item.nipPeriksa = _cursor.getString(_cursorIndexOfNipPeriksa);
        _item.nipRekam = _cursor.getString(_cursorIndexOfNipRekam);
        _item.nipUpdate = _cursor.getString(_cursorIndexOfNipUpdate);
        _item.nomorDokumen = _cursor.getString(_cursorIndexOfNomorDokumen);
        _item.nomorPengangkut = _cursor.getString(_cursorIndexOfNomorPengangkut);
        _item.nomorTelepon1 = _cursor.getString(_cursorIndexOfNomorTelepon1);
        _item.nomorTelepon2 = _cursor.getString(_cursorIndexOfNomorTelepon2);
        _item.nomorTelepon3 = _cursor.getString(_cursorIndexOfNomorTelepon3);
        _item.npwp = _cursor.getString(_cursorIndexOfNpwp);
        _item.paspor = _cursor.getString(_cursorIndexOfPaspor);
        _item.plb = _cursor.getString(_cursorIndexOfPlb);
        _item.q1 = _cursor.getString(_cursorIndexOfQ1);
        _item.q2 = _cursor.getString(_cursorIndexOfQ2);
        _item.q3 = _cursor.getString(_cursorIndexOfQ3);
        _item.q4 = _cursor.getString(_cursorIndexOfQ4);
        _item.q5 = _cursor.getString(_cursorIndexOfQ5);
        _item.q6 = _cursor.getString(_cursorIndexOfQ6);
        _item.q7 = _cursor.getString(_cursorIndexOfQ7);
        _item.q8 = _cursor.getString(_cursorIndexOfQ8);
        _item.q9 = _cursor.getString(_cursorIndexOfQ9);
        // Here qrCode is always non-empty, by the WHERE clause.
        _item.qrCode = _cursor.getString(_cursorIndexOfQrCode);
        _item.qrCodeEhac = _cursor.getString(_cursorIndexOfQrCodeEhac);
        _item.sim = _cursor.getString(_cursorIndexOfSim);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.statusPembawa = _cursor.getString(_cursorIndexOfStatusPembawa);
        _item.tanggalBerangkat = _cursor.getString(_cursorIndexOfTanggalBerangkat);
        _item.tanggalDokumen = _cursor.getString(_cursorIndexOfTanggalDokumen);
        _item.tanggalLahir = _cursor.getString(_cursorIndexOfTanggalLahir);
        _item.tanggalTiba = _cursor.getString(_cursorIndexOfTanggalTiba);
        _item.tempatBekerja = _cursor.getString(_cursorIndexOfTempatBekerja);
        _item.tempatLahir = _cursor.getString(_cursorIndexOfTempatLahir);
        _item.tujuanPembawaan = _cursor.getString(_cursorIndexOfTujuanPembawaan);
        _item.tujuanPerjalanan = _cursor.getString(_cursorIndexOfTujuanPerjalanan);
        _item.waktuPeriksa = _cursor.getString(_cursorIndexOfWaktuPeriksa);
        _item.waktuRekam = _cursor.getString(_cursorIndexOfWaktuRekam);
        _item.waktuUpdate = _cursor.getString(_cursorIndexOfWaktuUpdate);
        _item.mNamaNegara = _cursor.getString(_cursorIndexOfMNamaNegara);
        _item.mNamaPekerjaan = _cursor.getString(_cursorIndexOfMNamaPekerjaan);
        _item.mNamaKantorBrkt = _cursor.getString(_cursorIndexOfMNamaKantorBrkt);
        _item.mNamaModa = _cursor.getString(_cursorIndexOfMNamaModa);
        _item.mNamaPelabuhan = _cursor.getString(_cursorIndexOfMNamaPelabuhan);
        _item.mNamaNegaraTujuan = _cursor.getString(_cursorIndexOfMNamaNegaraTujuan);
        _item.mNamaNegaraBerangkat = _cursor.getString(_cursorIndexOfMNamaNegaraBerangkat);
        _item.mNamaTujuanPerjalanan = _cursor.getString(_cursorIndexOfMNamaTujuanPerjalanan);
        _item.mNamaKantorDtg = _cursor.getString(_cursorIndexOfMNamaKantorDtg);
        _item.mDomisiliProvinsi = _cursor.getString(_cursorIndexOfMDomisiliProvinsi);
        _item.mDomisiliKabupaten = _cursor.getString(_cursorIndexOfMDomisiliKabupaten);
        _item.mDomisiliKecamatan = _cursor.getString(_cursorIndexOfMDomisiliKecamatan);
        _item.mDomisiliKelurahan = _cursor.getString(_cursorIndexOfMDomisiliKelurahan);
        _item.kodeNegaraLainnya = _cursor.getString(_cursorIndexOfKodeNegaraLainnya);
        _item.kodeNegaraKeterangan = _cursor.getString(_cursorIndexOfKodeNegaraKeterangan);
        _item.kodeNegaraAsalKeterangan = _cursor.getString(_cursorIndexOfKodeNegaraAsalKeterangan);
        _item.kodeNegaraAsalLainnya = _cursor.getString(_cursorIndexOfKodeNegaraAsalLainnya);
        _item.kodeNegaraTujuanKeterangan = _cursor.getString(_cursorIndexOfKodeNegaraTujuanKeterangan);
        _item.kodeNegaraTujuanLainnya = _cursor.getString(_cursorIndexOfKodeNegaraTujuanLainnya);
        _result.add(_item);
      }
      // An empty list when nothing has been sent.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the sent headers. Draft count plus sent count equals getRowTdHeader: rows with qr_code
  // NULL, '' and 'X' give 2 + 1 = 3.
  @Override
  public Long getRowTdHeaderSent(final String userId) {
    // The same WHERE as getTdHeaderSentList.
    final String _sql = "SELECT COUNT (*) FROM td_header WHERE qr_code IS NOT NULL AND qr_code != ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // COUNT(*) always gives one non-null row here.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts one header inside its own transaction.
  @Override
  public void insertTdHeader(final BPTdBpHeader bptdbpheader) {
    // Fails fast if called inside a suspending transaction on this thread.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert all-or-nothing: an exception skips setTransactionSuccessful
    // and endTransaction rolls it back.
    __db.beginTransaction();
    try {
      // insert runs INSERT OR ABORT and throws on a constraint conflict.
      __insertionAdapterOfBPTdBpHeader.insert(bptdbpheader);
      // Marks the transaction for commit; endTransaction in finally then commits it.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, committing if marked successful and rolling back otherwise.
      __db.endTransaction();
    }
  }

  // Returns every header, draft and sent alike.
  @Override
  public List<BPTdBpHeader> getTdHeaderList() {
    // No ORDER BY, so SQL sets no row order.
    final String _sql = "SELECT * FROM td_header";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same column lookup as the filtered lists.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "id2");
      final int _cursorIndexOfAsalData = CursorUtil.getColumnIndexOrThrow(_cursor, "asal_data");
      final int _cursorIndexOfAsalJalan = CursorUtil.getColumnIndexOrThrow(_cursor, "asal_jalan");
      final int _cursorIndexOfAsalKodePos = CursorUtil.getColumnIndexOrThrow(_cursor, "asal_kode_pos");
      final int _cursorIndexOfAsalKota = CursorUtil.getColumnIndexOrThrow(_cursor, "asal_kota");
      final int _cursorIndexOfAsalNegara = CursorUtil.getColumnIndexOrThrow(_cursor, "asal_negara");
      final int _cursorIndexOfAsalProvinsi = CursorUtil.getColumnIndexOrThrow(_cursor, "asal_provinsi");
      final int _cursorIndexOfBagasiDibawa = CursorUtil.getColumnIndexOrThrow(_cursor, "bagasi_dibawa");
      final int _cursorIndexOfBagasiTidakBersamaan = CursorUtil.getColumnIndexOrThrow(_cursor, "bagasi_tidak_bersamaan");
      final int _cursorIndexOfDomisiliJalan = CursorUtil.getColumnIndexOrThrow(_cursor, "domisili_jalan");
      final int _cursorIndexOfDomisiliKodeKabupaten = CursorUtil.getColumnIndexOrThrow(_cursor, "domisili_kode_kabupaten");
      final int _cursorIndexOfDomisiliKodeKecamatan = CursorUtil.getColumnIndexOrThrow(_cursor, "domisili_kode_kecamatan");
      final int _cursorIndexOfDomisiliKodeKelurahan = CursorUtil.getColumnIndexOrThrow(_cursor, "domisili_kode_kelurahan");
      final int _cursorIndexOfDomisiliKodePos = CursorUtil.getColumnIndexOrThrow(_cursor, "domisili_kode_pos");
      final int _cursorIndexOfDomisiliKodeProvinsi = CursorUtil.getColumnIndexOrThrow(_cursor, "domisili_kode_provinsi");
      final int _cursorIndexOfDomisiliNegara = CursorUtil.getColumnIndexOrThrow(_cursor, "domisili_negara");
      final int _cursorIndexOfDomisiliRt = CursorUtil.getColumnIndexOrThrow(_cursor, "domisili_rt");
      final int _cursorIndexOfDomisiliRw = CursorUtil.getColumnIndexOrThrow(_cursor, "domisili_rw");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfFlagBarangEhac = CursorUtil.getColumnIndexOrThrow(_cursor, "flag_barang_ehac");
      final int _cursorIndexOfIdEhac = CursorUtil.getColumnIndexOrThrow(_cursor, "id_ehac");
      final int _cursorIndexOfIdHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "id_header");
      final int _cursorIndexOfIdentitasJalan = CursorUtil.getColumnIndexOrThrow(_cursor, "identitas_jalan");
      final int _cursorIndexOfIdentitasKodeKabupaten = CursorUtil.getColumnIndexOrThrow(_cursor, "identitas_kode_kabupaten");
      final int _cursorIndexOfIdentitasKodeKecamatan = CursorUtil.getColumnIndexOrThrow(_cursor, "identitas_kode_kecamatan");
      final int _cursorIndexOfIdentitasKodeKelurahan = CursorUtil.getColumnIndexOrThrow(_cursor, "identitas_kode_kelurahan");
      final int _cursorIndexOfIdentitasKodePos = CursorUtil.getColumnIndexOrThrow(_cursor, "identitas_kode_pos");
      final int _cursorIndexOfIdentitasKodeProvinsi = CursorUtil.getColumnIndexOrThrow(_cursor, "identitas_kode_provinsi");
      final int _cursorIndexOfIdentitasNegara = CursorUtil.getColumnIndexOrThrow(_cursor, "identitas_negara");
      final int _cursorIndexOfIdentitasRt = CursorUtil.getColumnIndexOrThrow(_cursor, "identitas_rt");
      final int _cursorIndexOfIdentitasRw = CursorUtil.getColumnIndexOrThrow(_cursor, "identitas_rw");
      final int _cursorIndexOfJenisKelamin = CursorUtil.getColumnIndexOrThrow(_cursor, "jenis_kelamin");
      final int _cursorIndexOfJumlahAnggotaKeluarga = CursorUtil.getColumnIndexOrThrow(_cursor, "jumlah_anggota_keluarga");
      final int _cursorIndexOfKilb = CursorUtil.getColumnIndexOrThrow(_cursor, "kilb");
      final int _cursorIndexOfKodeCaraAngkut = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_cara_angkut");
      final int _cursorIndexOfKodeDokumen = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_dokumen");
      final int _cursorIndexOfKodeJalur = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_jalur");
      final int _cursorIndexOfKodeKantor = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_kantor");
      final int _cursorIndexOfKodeKantorBerangkat = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_kantor_berangkat");
      final int _cursorIndexOfKodeKantorTiba = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_kantor_tiba");
      final int _cursorIndexOfKodeNegara = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_negara");
      final int _cursorIndexOfKodeNegaraAsal = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_negara_asal");
      final int _cursorIndexOfKodeNegaraTujuan = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_negara_tujuan");
      final int _cursorIndexOfKodePekerjaan = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_pekerjaan");
      final int _cursorIndexOfKodeProses = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_proses");
      final int _cursorIndexOfLokasiKeberangkatan = CursorUtil.getColumnIndexOrThrow(_cursor, "lokasi_keberangkatan");
      final int _cursorIndexOfLokasiKedatangan = CursorUtil.getColumnIndexOrThrow(_cursor, "lokasi_kedatangan");
      final int _cursorIndexOfNama = CursorUtil.getColumnIndexOrThrow(_cursor, "nama");
      final int _cursorIndexOfNamaPengangkut = CursorUtil.getColumnIndexOrThrow(_cursor, "nama_pengangkut");
      final int _cursorIndexOfNamaPeriksa = CursorUtil.getColumnIndexOrThrow(_cursor, "nama_periksa");
      final int _cursorIndexOfNik = CursorUtil.getColumnIndexOrThrow(_cursor, "nik");
      final int _cursorIndexOfNipPeriksa = CursorUtil.getColumnIndexOrThrow(_cursor, "nip_periksa");
      final int _cursorIndexOfNipRekam = CursorUtil.getColumnIndexOrThrow(_cursor, "nip_rekam");
      final int _cursorIndexOfNipUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "nip_update");
      final int _cursorIndexOfNomorDokumen = CursorUtil.getColumnIndexOrThrow(_cursor, "nomor_dokumen");
      final int _cursorIndexOfNomorPengangkut = CursorUtil.getColumnIndexOrThrow(_cursor, "nomor_pengangkut");
      final int _cursorIndexOfNomorTelepon1 = CursorUtil.getColumnIndexOrThrow(_cursor, "nomor_telepon_1");
      final int _cursorIndexOfNomorTelepon2 = CursorUtil.getColumnIndexOrThrow(_cursor, "nomor_telepon_2");
      final int _cursorIndexOfNomorTelepon3 = CursorUtil.getColumnIndexOrThrow(_cursor, "nomor_telepon_3");
      final int _cursorIndexOfNpwp = CursorUtil.getColumnIndexOrThrow(_cursor, "npwp");
      final int _cursorIndexOfPaspor = CursorUtil.getColumnIndexOrThrow(_cursor, "paspor");
      final int _cursorIndexOfPlb = CursorUtil.getColumnIndexOrThrow(_cursor, "plb");
      final int _cursorIndexOfQ1 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_1");
      final int _cursorIndexOfQ2 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_2");
      final int _cursorIndexOfQ3 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_3");
      final int _cursorIndexOfQ4 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_4");
      final int _cursorIndexOfQ5 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_5");
      final int _cursorIndexOfQ6 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_6");
      final int _cursorIndexOfQ7 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_7");
      final int _cursorIndexOfQ8 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_8");
      final int _cursorIndexOfQ9 = CursorUtil.getColumnIndexOrThrow(_cursor, "q_9");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code");
      final int _cursorIndexOfQrCodeEhac = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code_ehac");
      final int _cursorIndexOfSim = CursorUtil.getColumnIndexOrThrow(_cursor, "sim");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusPembawa = CursorUtil.getColumnIndexOrThrow(_cursor, "status_pembawa");
      final int _cursorIndexOfTanggalBerangkat = CursorUtil.getColumnIndexOrThrow(_cursor, "tanggal_berangkat");
      final int _cursorIndexOfTanggalDokumen = CursorUtil.getColumnIndexOrThrow(_cursor, "tanggal_dokumen");
      final int _cursorIndexOfTanggalLahir = CursorUtil.getColumnIndexOrThrow(_cursor, "tanggal_lahir");
      final int _cursorIndexOfTanggalTiba = CursorUtil.getColumnIndexOrThrow(_cursor, "tanggal_tiba");
      final int _cursorIndexOfTempatBekerja = CursorUtil.getColumnIndexOrThrow(_cursor, "tempat_bekerja");
      final int _cursorIndexOfTempatLahir = CursorUtil.getColumnIndexOrThrow(_cursor, "tempat_lahir");
      final int _cursorIndexOfTujuanPembawaan = CursorUtil.getColumnIndexOrThrow(_cursor, "tujuan_pembawaan");
      final int _cursorIndexOfTujuanPerjalanan = CursorUtil.getColumnIndexOrThrow(_cursor, "tujuan_perjalanan");
      final int _cursorIndexOfWaktuPeriksa = CursorUtil.getColumnIndexOrThrow(_cursor, "waktu_periksa");
      final int _cursorIndexOfWaktuRekam = CursorUtil.getColumnIndexOrThrow(_cursor, "waktu_rekam");
      final int _cursorIndexOfWaktuUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "waktu_update");
      final int _cursorIndexOfMNamaNegara = CursorUtil.getColumnIndexOrThrow(_cursor, "m_nama_negara");
      final int _cursorIndexOfMNamaPekerjaan = CursorUtil.getColumnIndexOrThrow(_cursor, "m_nama_pekerjaan");
      final int _cursorIndexOfMNamaKantorBrkt = CursorUtil.getColumnIndexOrThrow(_cursor, "m_nama_kantor_brkt");
      final int _cursorIndexOfMNamaModa = CursorUtil.getColumnIndexOrThrow(_cursor, "m_nama_moda");
      final int _cursorIndexOfMNamaPelabuhan = CursorUtil.getColumnIndexOrThrow(_cursor, "m_nama_pelabuhan");
      final int _cursorIndexOfMNamaNegaraTujuan = CursorUtil.getColumnIndexOrThrow(_cursor, "m_nama_negara_tujuan");
      final int _cursorIndexOfMNamaNegaraBerangkat = CursorUtil.getColumnIndexOrThrow(_cursor, "m_nama_negara_berangkat");
      final int _cursorIndexOfMNamaTujuanPerjalanan = CursorUtil.getColumnIndexOrThrow(_cursor, "m_nama_tujuan_perjalanan");
      final int _cursorIndexOfMNamaKantorDtg = CursorUtil.getColumnIndexOrThrow(_cursor, "m_nama_kantor_dtg");
      final int _cursorIndexOfMDomisiliProvinsi = CursorUtil.getColumnIndexOrThrow(_cursor, "m_domisili_provinsi");
      final int _cursorIndexOfMDomisiliKabupaten = CursorUtil.getColumnIndexOrThrow(_cursor, "m_domisili_kabupaten");
      final int _cursorIndexOfMDomisiliKecamatan = CursorUtil.getColumnIndexOrThrow(_cursor, "m_domisili_kecamatan");
      final int _cursorIndexOfMDomisiliKelurahan = CursorUtil.getColumnIndexOrThrow(_cursor, "m_domisili_kelurahan");
      final int _cursorIndexOfKodeNegaraLainnya = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_negara_lainnya");
      final int _cursorIndexOfKodeNegaraKeterangan = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_negara_keterangan");
      final int _cursorIndexOfKodeNegaraAsalKeterangan = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_negara_asal_keterangan");
      final int _cursorIndexOfKodeNegaraAsalLainnya = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_negara_asal_lainnya");
      final int _cursorIndexOfKodeNegaraTujuanKeterangan = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_negara_tujuan_keterangan");
      // The last lookup; every name above must exist in td_header or getColumnIndexOrThrow throws.
      final int _cursorIndexOfKodeNegaraTujuanLainnya = CursorUtil.getColumnIndexOrThrow(_cursor, "kodeNegaraTujuanLainnya");
      final List<BPTdBpHeader> _result = new ArrayList<BPTdBpHeader>(_cursor.getCount());
      // Copies every row of the table into a new entity.
      while(_cursor.moveToNext()) {
        final BPTdBpHeader _item;
        _item = new BPTdBpHeader();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfId2)) {
          _item.id2 = null;
        } else {
          _item.id2 = _cursor.getInt(_cursorIndexOfId2);
        }
        _item.asalData = _cursor.getString(_cursorIndexOfAsalData);
        _item.asalJalan = _cursor.getString(_cursorIndexOfAsalJalan);
        _item.asalKodePos = _cursor.getString(_cursorIndexOfAsalKodePos);
        _item.asalKota = _cursor.getString(_cursorIndexOfAsalKota);
        _item.asalNegara = _cursor.getString(_cursorIndexOfAsalNegara);
        _item.asalProvinsi = _cursor.getString(_cursorIndexOfAsalProvinsi);
        _item.bagasiDibawa = _cursor.getString(_cursorIndexOfBagasiDibawa);
        _item.bagasiTidakBersamaan = _cursor.getString(_cursorIndexOfBagasiTidakBersamaan);
        _item.domisiliJalan = _cursor.getString(_cursorIndexOfDomisiliJalan);
        _item.domisiliKodeKabupaten = _cursor.getString(_cursorIndexOfDomisiliKodeKabupaten);
        _item.domisiliKodeKecamatan = _cursor.getString(_cursorIndexOfDomisiliKodeKecamatan);
        _item.domisiliKodeKelurahan = _cursor.getString(_cursorIndexOfDomisiliKodeKelurahan);
        _item.domisiliKodePos = _cursor.getString(_cursorIndexOfDomisiliKodePos);
        _item.domisiliKodeProvinsi = _cursor.getString(_cursorIndexOfDomisiliKodeProvinsi);
        _item.domisiliNegara = _cursor.getString(_cursorIndexOfDomisiliNegara);
        _item.domisiliRt = _cursor.getString(_cursorIndexOfDomisiliRt);
        _item.domisiliRw = _cursor.getString(_cursorIndexOfDomisiliRw);
        _item.email = _cursor.getString(_cursorIndexOfEmail);
        _item.flagBarangEhac = _cursor.getString(_cursorIndexOfFlagBarangEhac);
        _item.idEhac = _cursor.getString(_cursorIndexOfIdEhac);
        _item.idHeader = _cursor.getString(_cursorIndexOfIdHeader);
        _item.identitasJalan = _cursor.getString(_cursorIndexOfIdentitasJalan);
        _item.identitasKodeKabupaten = _cursor.getString(_cursorIndexOfIdentitasKodeKabupaten);
        _item.identitasKodeKecamatan = _cursor.getString(_cursorIndexOfIdentitasKodeKecamatan);
        _item.identitasKodeKelurahan = _cursor.getString(_cursorIndexOfIdentitasKodeKelurahan);
        _item.identitasKodePos = _cursor.getString(_cursorIndexOfIdentitasKodePos);
        _item.identitasKodeProvinsi = _cursor.getString(_cursorIndexOfIdentitasKodeProvinsi);
        _item.identitasNegara = _cursor.getString(_cursorIndexOfIdentitasNegara);
        _item.identitasRt = _cursor.getString(_cursorIndexOfIdentitasRt);
        _item.identitasRw = _cursor.getString(_cursorIndexOfIdentitasRw);
        _item.jenisKelamin = _cursor.getString(_cursorIndexOfJenisKelamin);
        _item.jumlahAnggotaKeluarga = _cursor.getString(_cursorIndexOfJumlahAnggotaKeluarga);
        _item.kilb = _cursor.getString(_cursorIndexOfKilb);
        _item.kodeCaraAngkut = _cursor.getString(_cursorIndexOfKodeCaraAngkut);
        _item.kodeDokumen = _cursor.getString(_cursorIndexOfKodeDokumen);
        _item.kodeJalur = _cursor.getString(_cursorIndexOfKodeJalur);
        _item.kodeKantor = _cursor.getString(_cursorIndexOfKodeKantor);
        _item.kodeKantorBerangkat = _cursor.getString(_cursorIndexOfKodeKantorBerangkat);
        _item.kodeKantorTiba = _cursor.getString(_cursorIndexOfKodeKantorTiba);
        _item.kodeNegara = _cursor.getString(_cursorIndexOfKodeNegara);
        _item.kodeNegaraAsal = _cursor.getString(_cursorIndexOfKodeNegaraAsal);
        _item.kodeNegaraTujuan = _cursor.getString(_cursorIndexOfKodeNegaraTujuan);
        _item.kodePekerjaan = _cursor.getString(_cursorIndexOfKodePekerjaan);
        _item.kodeProses = _cursor.getString(_cursorIndexOfKodeProses);
        _item.lokasiKeberangkatan = _cursor.getString(_cursorIndexOfLokasiKeberangkatan);
        _item.lokasiKedatangan = _cursor.getString(_cursorIndexOfLokasiKedatangan);
        _item.nama = _cursor.getString(_cursorIndexOfNama);
        _item.namaPengangkut = _cursor.getString(_cursorIndexOfNamaPengangkut);
        _item.namaPeriksa = _cursor.getString(_cursorIndexOfNamaPeriksa);
        _item.nik = _cursor.getString(_cursorIndexOfNik);
        _item.nipPeriksa = _cursor.getString(_cursorIndexOfNipPeriksa);
        _item.nipRekam = _cursor.getString(_cursorIndexOfNipRekam);
        _item.nipUpdate = _cursor.getString(_cursorIndexOfNipUpdate);
        _item.nomorDokumen = _cursor.getString(_cursorIndexOfNomorDokumen);
        _item.nomorPengangkut = _cursor.getString(_cursorIndexOfNomorPengangkut);
        _item.nomorTelepon1 = _cursor.getString(_cursorIndexOfNomorTelepon1);
        _item.nomorTelepon2 = _cursor.getString(_cursorIndexOfNomorTelepon2);
        _item.nomorTelepon3 = _cursor.getString(_cursorIndexOfNomorTelepon3);
        _item.npwp = _cursor.getString(_cursorIndexOfNpwp);
        _item.paspor = _cursor.getString(_cursorIndexOfPaspor);
        _item.plb = _cursor.getString(_cursorIndexOfPlb);
        _item.q1 = _cursor.getString(_cursorIndexOfQ1);
        _item.q2 = _cursor.getString(_cursorIndexOfQ2);
        _item.q3 = _cursor.getString(_cursorIndexOfQ3);
        _item.q4 = _cursor.getString(_cursorIndexOfQ4);
        _item.q5 = _cursor.getString(_cursorIndexOfQ5);
        _item.q6 = _cursor.getString(_cursorIndexOfQ6);
        _item.q7 = _cursor.getString(_cursorIndexOfQ7);
        _item.q8 = _cursor.getString(_cursorIndexOfQ8);
        _item.q9 = _cursor.getString(_cursorIndexOfQ9);
        _item.qrCode = _cursor.getString(_cursorIndexOfQrCode);
        _item.qrCodeEhac = _cursor.getString(_cursorIndexOfQrCodeEhac);
        _item.sim = _cursor.getString(_cursorIndexOfSim);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.statusPembawa = _cursor.getString(_cursorIndexOfStatusPembawa);
        _item.tanggalBerangkat = _cursor.getString(_cursorIndexOfTanggalBerangkat);
        _item.tanggalDokumen = _cursor.getString(_cursorIndexOfTanggalDokumen);
        _item.tanggalLahir = _cursor.getString(_cursorIndexOfTanggalLahir);
        _item.tanggalTiba = _cursor.getString(_cursorIndexOfTanggalTiba);
        _item.tempatBekerja = _cursor.getString(_cursorIndexOfTempatBekerja);
        _item.tempatLahir = _cursor.getString(_cursorIndexOfTempatLahir);
        _item.tujuanPembawaan = _cursor.getString(_cursorIndexOfTujuanPembawaan);
        _item.tujuanPerjalanan = _cursor.getString(_cursorIndexOfTujuanPerjalanan);
        _item.waktuPeriksa = _cursor.getString(_cursorIndexOfWaktuPeriksa);
        _item.waktuRekam = _cursor.getString(_cursorIndexOfWaktuRekam);
        _item.waktuUpdate = _cursor.getString(_cursorIndexOfWaktuUpdate);
        _item.mNamaNegara = _cursor.getString(_cursorIndexOfMNamaNegara);
        _item.mNamaPekerjaan = _cursor.getString(_cursorIndexOfMNamaPekerjaan);
        _item.mNamaKantorBrkt = _cursor.getString(_cursorIndexOfMNamaKantorBrkt);
        _item.mNamaModa = _cursor.getString(_cursorIndexOfMNamaModa);
        _item.mNamaPelabuhan = _cursor.getString(_cursorIndexOfMNamaPelabuhan);
        _item.mNamaNegaraTujuan = _cursor.getString(_cursorIndexOfMNamaNegaraTujuan);
        _item.mNamaNegaraBerangkat = _cursor.getString(_cursorIndexOfMNamaNegaraBerangkat);
        _item.mNamaTujuanPerjalanan = _cursor.getString(_cursorIndexOfMNamaTujuanPerjalanan);
        _item.mNamaKantorDtg = _cursor.getString(_cursorIndexOfMNamaKantorDtg);
        _item.mDomisiliProvinsi = _cursor.getString(_cursorIndexOfMDomisiliProvinsi);
        _item.mDomisiliKabupaten = _cursor.getString(_cursorIndexOfMDomisiliKabupaten);
        _item.mDomisiliKecamatan = _cursor.getString(_cursorIndexOfMDomisiliKecamatan);
        _item.mDomisiliKelurahan = _cursor.getString(_cursorIndexOfMDomisiliKelurahan);
        _item.kodeNegaraLainnya = _cursor.getString(_cursorIndexOfKodeNegaraLainnya);
        _item.kodeNegaraKeterangan = _cursor.getString(_cursorIndexOfKodeNegaraKeterangan);
        _item.kodeNegaraAsalKeterangan = _cursor.getString(_cursorIndexOfKodeNegaraAsalKeterangan);
        _item.kodeNegaraAsalLainnya = _cursor.getString(_cursorIndexOfKodeNegaraAsalLainnya);
        _item.kodeNegaraTujuanKeterangan = _cursor.getString(_cursorIndexOfKodeNegaraTujuanKeterangan);
        _item.kodeNegaraTujuanLainnya = _cursor.getString(_cursorIndexOfKodeNegaraTujuanLainnya);
        _result.add(_item);
      }
      // An empty list on an empty table.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts all headers, equal to the draft count plus the sent count.
  @Override
  public Long getRowTdHeader() {
    // No filter; COUNT(*) returns 0 on an empty table.
    final String _sql = "SELECT COUNT (*) FROM td_header";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // Always true for this COUNT query.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Updates one header by its `id` inside a transaction.
  @Override
  public void updateTdHeader(final BPTdBpHeader bptdbpheader) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of changed rows, unused here; an id that matches no row changes
      // nothing and raises no error.
      __updateAdapterOfBPTdBpHeader.handle(bptdbpheader);
      // Commit is marked only after handle returns without throwing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes one header by `id`; goods and family rows are deleted by their own methods.
  @Override
  public void deleteTdHeader(final BPTdBpHeader bptdbpheader) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id that matches no row deletes nothing, without an error.
      __deletionAdapterOfBPTdBpHeader.handle(bptdbpheader);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one goods row in its own transaction; OR ABORT makes a conflict throw and roll back.
  @Override
  public void insertTdBarang(final BPBarangs bpbarangs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the converters inside the insert adapter's bind before executing.
      __insertionAdapterOfBPBarangs.insert(bpbarangs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the goods rows of one header, matched on td_barang.id_header.
  @Override
  public List<BPBarangs> getListBarang(final Integer id) {
    // One placeholder; a null id binds NULL and matches no row, giving an empty list.
    final String _sql = "SELECT * FROM td_barang WHERE id_header =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound before the query runs.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "id2");
      final int _cursorIndexOfIdHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "id_header");
      final int _cursorIndexOfKode = CursorUtil.getColumnIndexOrThrow(_cursor, "kode");
      // entitasUang and tdDetail are the camelCase columns, read by the same names the adapters
      // write.
      final int _cursorIndexOfEntitasUang = CursorUtil.getColumnIndexOrThrow(_cursor, "entitasUang");
      final int _cursorIndexOfFlagUang = CursorUtil.getColumnIndexOrThrow(_cursor, "flag_uang");
      // Index lookups run once before the loop.
      final int _cursorIndexOfTdDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "tdDetail");
      final List<BPBarangs> _result = new ArrayList<BPBarangs>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BPBarangs _item;
        _item = new BPBarangs();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfId2)) {
          _item.id2 = null;
        } else {
          _item.id2 = _cursor.getInt(_cursorIndexOfId2);
        }
        // idHeader is an Integer here, read with the isNull check.
        if (_cursor.isNull(_cursorIndexOfIdHeader)) {
          _item.idHeader = null;
        } else {
          _item.idHeader = _cursor.getInt(_cursorIndexOfIdHeader);
        }
        _item.kode = _cursor.getString(_cursorIndexOfKode);
        final String _tmp_entitasUang;
        // The raw stored text, null for a NULL column, goes to the converter.
        _tmp_entitasUang = _cursor.getString(_cursorIndexOfEntitasUang);
        // fromString turns the stored text back into the money entity.
        _item.entitasUang = BPEntitasUangConverter.fromString(_tmp_entitasUang);
        _item.flagUang = _cursor.getString(_cursorIndexOfFlagUang);
        final String _tmp_tdDetail;
        _tmp_tdDetail = _cursor.getString(_cursorIndexOfTdDetail);
        // fromString turns the stored text back into the detail list.
        _item.tdDetail = BPTdBpDetailsConverter.fromString(_tmp_tdDetail);
        _result.add(_item);
      }
      // An empty list when the header has no goods.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Updates one goods row by `id` in a transaction; no match changes nothing.
  @Override
  public void updateTdBarang(final BPBarangs bpbarangs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Re-serialises both converted fields through the update adapter.
      __updateAdapterOfBPBarangs.handle(bpbarangs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes one goods row by `id` in a transaction.
  @Override
  public void deleteTdBarang(final BPBarangs bpbarangs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The delete adapter binds only `id`.
      __deletionAdapterOfBPBarangs.handle(bpbarangs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the header rows with this id through the shared statement.
  @Override
  public void deleteTdHeaderById(final Integer id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the compiled statement; release in finally makes it available again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTdHeaderById.acquire();
    int _argIndex = 1;
    // A null id binds NULL and deletes nothing.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, id);
    }
    // The argument is bound before the transaction begins; only the execution is inside it.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the deleted row count, unused here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, whether the delete succeeded or threw.
      __preparedStmtOfDeleteTdHeaderById.release(_stmt);
    }
  }

  // Deletes all goods rows whose id_header equals this id.
  @Override
  public void deleteTdBarangByIdHeader(final Integer id) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, execute and release sequence as deleteTdHeaderById.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTdBarangByIdHeader.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // Zero, one or many rows can match; all are removed in one statement.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTdBarangByIdHeader.release(_stmt);
    }
  }

  // Returns one goods row by `id`, or null when none matches.
  @Override
  public BPBarangs getBarang(final Integer id) {
    // One placeholder for the `id`.
    final String _sql = "SELECT * FROM td_barang WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "id2");
      final int _cursorIndexOfIdHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "id_header");
      final int _cursorIndexOfKode = CursorUtil.getColumnIndexOrThrow(_cursor, "kode");
      final int _cursorIndexOfEntitasUang = CursorUtil.getColumnIndexOrThrow(_cursor, "entitasUang");
      final int _cursorIndexOfFlagUang = CursorUtil.getColumnIndexOrThrow(_cursor, "flag_uang");
      final int _cursorIndexOfTdDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "tdDetail");
      final BPBarangs _result;
      // Only the first row is read; `id` is expected to select at most one.
      if(_cursor.moveToFirst()) {
        _result = new BPBarangs();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfId2)) {
          _result.id2 = null;
        } else {
          _result.id2 = _cursor.getInt(_cursorIndexOfId2);
        }
        if (_cursor.isNull(_cursorIndexOfIdHeader)) {
          _result.idHeader = null;
        } else {
          _result.idHeader = _cursor.getInt(_cursorIndexOfIdHeader);
        }
        _result.kode = _cursor.getString(_cursorIndexOfKode);
        final String _tmp_entitasUang;
        _tmp_entitasUang = _cursor.getString(_cursorIndexOfEntitasUang);
        // The converted fields are restored just as in the list reads.
        _result.entitasUang = BPEntitasUangConverter.fromString(_tmp_entitasUang);
        _result.flagUang = _cursor.getString(_cursorIndexOfFlagUang);
        final String _tmp_tdDetail;
        _tmp_tdDetail = _cursor.getString(_cursorIndexOfTdDetail);
        _result.tdDetail = BPTdBpDetailsConverter.fromString(_tmp_tdDetail);
      } else {
        // null for no match, including a null id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts one family row in its own transaction; OR ABORT throws and rolls back on a conflict.
  @Override
  public void insertTdKeluarga(final BPKeluargas bpKeluargas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds placeholders 1 to 68 from the entity.
      __insertionAdapterOfBPKeluargas.insert(bpKeluargas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the family rows of one header, matched on id_header_mobile.
  @Override
  public List<BPKeluargas> getKeluargaList(final Integer id) {
    // Filters on the integer id_header_mobile, not on the text id_header.
    final String _sql = "SELECT * FROM td_keluarga WHERE id_header_mobile =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once; all 68 names must exist in td_keluarga.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // id_header_mobile, the filter column, is read back as well.
      final int _cursorIndexOfIdHeaderMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "id_header_mobile");
      final int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "id2");
      final int _cursorIndexOfPasporHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "paspor_header");
      final int _cursorIndexOfAsalJalan = CursorUtil.getColumnIndexOrThrow(_cursor, "asal_jalan");
      final int _cursorIndexOfAsalKodePos = CursorUtil.getColumnIndexOrThrow(_cursor, "asal_kode_pos");
      final int _cursorIndexOfAsalKota = CursorUtil.getColumnIndexOrThrow(_cursor, "asal_kota");
      final int _cursorIndexOfAsalNegara = CursorUtil.getColumnIndexOrThrow(_cursor, "asal_negara");
      final int _cursorIndexOfAsalProvinsi = CursorUtil.getColumnIndexOrThrow(_cursor, "asal_provinsi");
      final int _cursorIndexOfAtasNama = CursorUtil.getColumnIndexOrThrow(_cursor, "atas_nama");
      final int _cursorIndexOfBentukUsaha = CursorUtil.getColumnIndexOrThrow(_cursor, "bentuk_usaha");
      final int _cursorIndexOfBuktiIdentitas1 = CursorUtil.getColumnIndexOrThrow(_cursor, "bukti_identitas_1");
      final int _cursorIndexOfBuktiIdentitas2 = CursorUtil.getColumnIndexOrThrow(_cursor, "bukti_identitas_2");
      final int _cursorIndexOfBuktiIdentitas3 = CursorUtil.getColumnIndexOrThrow(_cursor, "bukti_identitas_3");
      final int _cursorIndexOfDomisiliJalan = CursorUtil.getColumnIndexOrThrow(_cursor, "domisili_jalan");
      final int _cursorIndexOfDomisiliKodeKabupaten = CursorUtil.getColumnIndexOrThrow(_cursor, "domisili_kode_kabupaten");
      final int _cursorIndexOfDomisiliKodeKecamatan = CursorUtil.getColumnIndexOrThrow(_cursor, "domisili_kode_kecamatan");
      final int _cursorIndexOfDomisiliKodeKelurahan = CursorUtil.getColumnIndexOrThrow(_cursor, "domisili_kode_kelurahan");
      final int _cursorIndexOfDomisiliKodePos = CursorUtil.getColumnIndexOrThrow(_cursor, "domisili_kode_pos");
      final int _cursorIndexOfDomisiliKodeProvinsi = CursorUtil.getColumnIndexOrThrow(_cursor, "domisili_kode_provinsi");
      final int _cursorIndexOfDomisiliNegara = CursorUtil.getColumnIndexOrThrow(_cursor, "domisili_negara");
      final int _cursorIndexOfDomisiliRt = CursorUtil.getColumnIndexOrThrow(_cursor, "domisili_rt");
      final int _cursorIndexOfDomisiliRw = CursorUtil.getColumnIndexOrThrow(_cursor, "domisili_rw");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfIdEntitas = CursorUtil.getColumnIndexOrThrow(_cursor, "id_entitas");
      final int _cursorIndexOfIdHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "id_header");
      final int _cursorIndexOfIdentitasJalan = CursorUtil.getColumnIndexOrThrow(_cursor, "identitas_jalan");
      final int _cursorIndexOfIdentitasKodeKabupaten = CursorUtil.getColumnIndexOrThrow(_cursor, "identitas_kode_kabupaten");
      final int _cursorIndexOfIdentitasKodeKecamatan = CursorUtil.getColumnIndexOrThrow(_cursor, "identitas_kode_kecamatan");
      final int _cursorIndexOfIdentitasKodeKelurahan = CursorUtil.getColumnIndexOrThrow(_cursor, "identitas_kode_kelurahan");
      final int _cursorIndexOfIdentitasKodePos = CursorUtil.getColumnIndexOrThrow(_cursor, "identitas_kode_pos");
      final int _cursorIndexOfIdentitasKodeProvinsi = CursorUtil.getColumnIndexOrThrow(_cursor, "identitas_kode_provinsi");
      final int _cursorIndexOfIdentitasNegara = CursorUtil.getColumnIndexOrThrow(_cursor, "identitas_negara");
      final int _cursorIndexOfIdentitasRt = CursorUtil.getColumnIndexOrThrow(_cursor, "identitas_rt");
      final int _cursorIndexOfIdentitasRw = CursorUtil.getColumnIndexOrThrow(_cursor, "identitas_rw");
      final int _cursorIndexOfJenisEntitas = CursorUtil.getColumnIndexOrThrow(_cursor, "jenis_entitas");
      final int _cursorIndexOfJenisKelamin = CursorUtil.getColumnIndexOrThrow(_cursor, "jenis_kelamin");
      final int _cursorIndexOfKilb = CursorUtil.getColumnIndexOrThrow(_cursor, "kilb");
      final int _cursorIndexOfKodeBidangUsaha = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_bidang_usaha");
      final int _cursorIndexOfKodeKepemilikan = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_kepemilikan");
      final int _cursorIndexOfKodeNegara = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_negara");
      final int _cursorIndexOfKodePekerjaan = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_pekerjaan");
      final int _cursorIndexOfKorporasiLuarNegeri = CursorUtil.getColumnIndexOrThrow(_cursor, "korporasi_luar_negeri");
      final int _cursorIndexOfNama = CursorUtil.getColumnIndexOrThrow(_cursor, "nama");
      final int _cursorIndexOfNik = CursorUtil.getColumnIndexOrThrow(_cursor, "nik");
      final int _cursorIndexOfNipRekam = CursorUtil.getColumnIndexOrThrow(_cursor, "nip_rekam");
      final int _cursorIndexOfNipUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "nip_update");
      final int _cursorIndexOfNomorIdentitas1 = CursorUtil.getColumnIndexOrThrow(_cursor, "nomor_identitas_1");
      final int _cursorIndexOfNomorIdentitas2 = CursorUtil.getColumnIndexOrThrow(_cursor, "nomor_identitas_2");
      final int _cursorIndexOfNomorIdentitas3 = CursorUtil.getColumnIndexOrThrow(_cursor, "nomor_identitas_3");
      final int _cursorIndexOfNomorSkPengesahan = CursorUtil.getColumnIndexOrThrow(_cursor, "nomor_sk_pengesahan");
      final int _cursorIndexOfNomorTelepon1 = CursorUtil.getColumnIndexOrThrow(_cursor, "nomor_telepon_1");
      final int _cursorIndexOfNomorTelepon2 = CursorUtil.getColumnIndexOrThrow(_cursor, "nomor_telepon_2");
      final int _cursorIndexOfNomorTelepon3 = CursorUtil.getColumnIndexOrThrow(_cursor, "nomor_telepon_3");
      final int _cursorIndexOfNpwp = CursorUtil.getColumnIndexOrThrow(_cursor, "npwp");
      final int _cursorIndexOfPaspor = CursorUtil.getColumnIndexOrThrow(_cursor, "paspor");
      final int _cursorIndexOfPlb = CursorUtil.getColumnIndexOrThrow(_cursor, "plb");
      final int _cursorIndexOfSim = CursorUtil.getColumnIndexOrThrow(_cursor, "sim");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTanggalLahir = CursorUtil.getColumnIndexOrThrow(_cursor, "tanggal_lahir");
      final int _cursorIndexOfTempatBekerja = CursorUtil.getColumnIndexOrThrow(_cursor, "tempat_bekerja");
      final int _cursorIndexOfTempatLahir = CursorUtil.getColumnIndexOrThrow(_cursor, "tempat_lahir");
      final int _cursorIndexOfWaktuRekam = CursorUtil.getColumnIndexOrThrow(_cursor, "waktu_rekam");
      final int _cursorIndexOfWaktuUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "waktu_update");
      final int _cursorIndexOfMNamaNegara = CursorUtil.getColumnIndexOrThrow(_cursor, "m_nama_negara");
      final int _cursorIndexOfKodeHubungan = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_hubungan");
      final int _cursorIndexOfKodeNegaraLainnya = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_negara_lainnya");
      final int _cursorIndexOfKodeNegaraKeterangan = CursorUtil.getColumnIndexOrThrow(_cursor, "kode_negara_keterangan");
      // Capacity hint from the row count.
      final List<BPKeluargas> _result = new ArrayList<BPKeluargas>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BPKeluargas _item;
        _item = new BPKeluargas();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        // id_header_mobile is an Integer, read with the isNull check.
        if (_cursor.isNull(_cursorIndexOfIdHeaderMobile)) {
          _item.idHeaderMobile = null;
        } else {
          _item.idHeaderMobile = _cursor.getInt(_cursorIndexOfIdHeaderMobile);
        }
        if (_cursor.isNull(_cursorIndexOfId2)) {
          _item.id2 = null;
        } else {
          _item.id2 = _cursor.getInt(_cursorIndexOfId2);
        }
        // The String fields take getString's null for NULL columns.
        _item.pasporHeader = _cursor.getString(_cursorIndexOfPasporHeader);
        _item.asalJalan = _cursor.getString(_cursorIndexOfAsalJalan);
        _item.asalKodePos = _cursor.getString(_cursorIndexOfAsalKodePos);
        _item.asalKota = _cursor.getString(_cursorIndexOfAsalKota);
        _item.asalNegara = _cursor.getString(_cursorIndexOfAsalNegara);
        _item.asalProvinsi = _cursor.getString(_cursorIndexOfAsalProvinsi);
        _item.atasNama = _cursor.getString(_cursorIndexOfAtasNama);
        _item.bentukUsaha = _cursor.getString(_cursorIndexOfBentukUsaha);
        _item.buktiIdentitas1 = _cursor.getString(_cursorIndexOfBuktiIdentitas1);
        _item.buktiIdentitas2 = _cursor.getString(_cursorIndexOfBuktiIdentitas2);
        _item.buktiIdentitas3 = _cursor.getString(_cursorIndexOfBuktiIdentitas3);
        _item.domisiliJalan = _cursor.getString(_cursorIndexOfDomisiliJalan);
        _item.domisiliKodeKabupaten = _cursor.getString(_cursorIndexOfDomisiliKodeKabupaten);
        _item.domisiliKodeKecamatan = _cursor.getString(_cursorIndexOfDomisiliKodeKecamatan);
        _item.domisiliKodeKelurahan = _cursor.getString(_cursorIndexOfDomisiliKodeKelurahan);
        _item.domisiliKodePos = _cursor.getString(_cursorIndexOfDomisiliKodePos);
        _item.domisiliKodeProvinsi = _cursor.getString(_cursorIndexOfDomisiliKodeProvinsi);
        _item.domisiliNegara = _cursor.getString(_cursorIndexOfDomisiliNegara);
        _item.domisiliRt = _cursor.getString(_cursorIndexOfDomisiliRt);
        _item.domisiliRw = _cursor.getString(_cursorIndexOfDomisiliRw);
        _item.email = _cursor.getString(_cursorIndexOfEmail);
        _item.idEntitas = _cursor.getString(_cursorIndexOfIdEntitas);
        // id_header comes back as text, separate from idHeaderMobile.
        _item.idHeader = _cursor.getString(_cursorIndexOfIdHeader);
        _item.identitasJalan = _cursor.getString(_cursorIndexOfIdentitasJalan);
        _item.identitasKodeKabupaten = _cursor.getString(_cursorIndexOfIdentitasKodeKabupaten);
        _item.identitasKodeKecamatan = _cursor.getString(_cursorIndexOfIdentitasKodeKecamatan);
        _item.identitasKodeKelurahan = _cursor.getString(_cursorIndexOfIdentitasKodeKelurahan);
        _item.identitasKodePos = _cursor.getString(_cursorIndexOfIdentitasKodePos);
        _item.identitasKodeProvinsi = _cursor.getString(_cursorIndexOfIdentitasKodeProvinsi);
        _item.identitasNegara = _cursor.getString(_cursorIndexOfIdentitasNegara);
        _item.identitasRt = _cursor.getString(_cursorIndexOfIdentitasRt);
        _item.identitasRw = _cursor.getString(_cursorIndexOfIdentitasRw);
        _item.jenisEntitas = _cursor.getString(_cursorIndexOfJenisEntitas);
        _item.jenisKelamin = _cursor.getString(_cursorIndexOfJenisKelamin);
        _item.kilb = _cursor.getString(_cursorIndexOfKilb);
        _item.kodeBidangUsaha = _cursor.getString(_cursorIndexOfKodeBidangUsaha);
        _item.kodeKepemilikan = _cursor.getString(_cursorIndexOfKodeKepemilikan);
        _item.kodeNegara = _cursor.getString(_cursorIndexOfKodeNegara);
        _item.kodePekerjaan = _cursor.getString(_cursorIndexOfKodePekerjaan);
        _item.korporasiLuarNegeri = _cursor.getString(_cursorIndexOfKorporasiLuarNegeri);
        _item.nama = _cursor.getString(_cursorIndexOfNama);
        _item.nik = _cursor.getString(_cursorIndexOfNik);
        _item.nipRekam = _cursor.getString(_cursorIndexOfNipRekam);
        _item.nipUpdate = _cursor.getString(_cursorIndexOfNipUpdate);
        _item.nomorIdentitas1 = _cursor.getString(_cursorIndexOfNomorIdentitas1);
        _item.nomorIdentitas2 = _cursor.getString(_cursorIndexOfNomorIdentitas2);
        _item.nomorIdentitas3 = _cursor.getString(_cursorIndexOfNomorIdentitas3);
        _item.nomorSkPengesahan = _cursor.getString(_cursorIndexOfNomorSkPengesahan);
        _item.nomorTelepon1 = _cursor.getString(_cursorIndexOfNomorTelepon1);
        _item.nomorTelepon2 = _cursor.getString(_cursorIndexOfNomorTelepon2);
        _item.nomorTelepon3 = _cursor.getString(_cursorIndexOfNomorTelepon3);
        _item.npwp = _cursor.getString(_cursorIndexOfNpwp);
        _item.paspor = _cursor.getString(_cursorIndexOfPaspor);
        _item.plb = _cursor.getString(_cursorIndexOfPlb);
        _item.sim = _cursor.getString(_cursorIndexOfSim);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.tanggalLahir = _cursor.getString(_cursorIndexOfTanggalLahir);
        _item.tempatBekerja = _cursor.getString(_cursorIndexOfTempatBekerja);
        _item.tempatLahir = _cursor.getString(_cursorIndexOfTempatLahir);
        _item.waktuRekam = _cursor.getString(_cursorIndexOfWaktuRekam);
        _item.waktuUpdate = _cursor.getString(_cursorIndexOfWaktuUpdate);
        _item.mNamaNegara = _cursor.getString(_cursorIndexOfMNamaNegara);
        _item.kodeHubungan = _cursor.getString(_cursorIndexOfKodeHubungan);
        _item.kodeNegaraLainnya = _cursor.getString(_cursorIndexOfKodeNegaraLainnya);
        _item.kodeNegaraKeterangan = _cursor.getString(_cursorIndexOfKodeNegaraKeterangan);
        _result.add(_item);
      }
      // An empty list when the header has no family rows.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the family rows of one header; the same filter as getKeluargaList.
  @Override
  public Long getRowKeluarga(final Integer id) {
    // COUNT(*) returns one row, 0 when nothing matches or the id is null.
    final String _sql = "SELECT COUNT (*) FROM td_keluarga WHERE id_header_mobile =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // Always true for this COUNT query.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Updates one family row by `id` in a transaction; no match changes nothing.
  @Override
  public void updateTdKeluarga(final BPKeluargas bpKeluargas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The update adapter binds 68 values and then the WHERE `id`.
      __updateAdapterOfBPKeluargas.handle(bpKeluargas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes one family row by `id` in a transaction.
  @Override
  public void deleteTdKeluarga(final BPKeluargas bpKeluargas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only `id` is bound.
      __deletionAdapterOfBPKeluargas.handle(bpKeluargas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /** Its query names columns that no table has; nothing calls it. */
  @Override
  public Integer[] getId(final String id, final String id2) {
    // Callers get an array of length 0, not null, whatever the arguments.
    return new Integer[0];
  }

  // Returns the `id` of the family row with this id2 and paspor_header, or null when none matches.
  @Override
  public Integer getIdKeluargaById2AndPaspor(final Integer id, final String paspor) {
    // Both conditions must hold; a null argument binds NULL and matches nothing.
    final String _sql = "SELECT id FROM td_keluarga WHERE id2 =? AND paspor_header =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    // The second placeholder takes the passport string.
    _argIndex = 2;
    if (paspor == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paspor);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // Only the first matching row is read, and without ORDER BY it is not fixed which row that
      // is when several match.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        // null for no match.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the `id` of a header with this id2, or null.
  @Override
  public Integer getIdById2(final Integer id) {
    // Takes the first match only; a null id matches nothing.
    final String _sql = "SELECT id FROM td_header WHERE id2 =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // One row gives its id; no row gives null.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the `id` of a goods row with this id2, or null.
  @Override
  public Integer getIdBarangById2(final Integer id) {
    // Same pattern as getIdById2, on td_barang.
    final String _sql = "SELECT id FROM td_barang WHERE id2 =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** Not an entity insert Room could make; nothing calls it. */
  @Override
  public void updateListBarangById(final List<BPTdBpDetails> list, final Integer id) {
  }

  // Returns the goods rows of one header with a given kode.
  @Override
  public List<BPBarangs> getListBarangByKode(final Integer idHeader, final String kode) {
    // kode comes first in the SQL, so it is bound to placeholder 1 although it is the second
    // method parameter.
    final String _sql = "SELECT * FROM td_barang WHERE kode =? AND id_header =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null kode binds NULL and matches no row.
    if (kode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kode);
    }
    // idHeader takes placeholder 2.
    _argIndex = 2;
    if (idHeader == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, idHeader);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "id2");
      final int _cursorIndexOfIdHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "id_header");
      final int _cursorIndexOfKode = CursorUtil.getColumnIndexOrThrow(_cursor, "kode");
      final int _cursorIndexOfEntitasUang = CursorUtil.getColumnIndexOrThrow(_cursor, "entitasUang");
      final int _cursorIndexOfFlagUang = CursorUtil.getColumnIndexOrThrow(_cursor, "flag_uang");
      final int _cursorIndexOfTdDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "tdDetail");
      final List<BPBarangs> _result = new ArrayList<BPBarangs>(_cursor.getCount());
      // Each matching row becomes a new BPBarangs with its converted fields restored.
      while(_cursor.moveToNext()) {
        final BPBarangs _item;
        _item = new BPBarangs();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfId2)) {
          _item.id2 = null;
        } else {
          _item.id2 = _cursor.getInt(_cursorIndexOfId2);
        }
        if (_cursor.isNull(_cursorIndexOfIdHeader)) {
          _item.idHeader = null;
        } else {
          _item.idHeader = _cursor.getInt(_cursorIndexOfIdHeader);
        }
        _item.kode = _cursor.getString(_cursorIndexOfKode);
        final String _tmp_entitasUang;
        _tmp_entitasUang = _cursor.getString(_cursorIndexOfEntitasUang);
        _item.entitasUang = BPEntitasUangConverter.fromString(_tmp_entitasUang);
        _item.flagUang = _cursor.getString(_cursorIndexOfFlagUang);
        final String _tmp_tdDetail;
        _tmp_tdDetail = _cursor.getString(_cursorIndexOfTdDetail);
        _item.tdDetail = BPTdBpDetailsConverter.fromString(_tmp_tdDetail);
        _result.add(_item);
      }
      // An empty list when no goods of that header carry the kode.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
