/*
 * Defines the SQLite schema behind CDDatabase as three tables: td_header, plus td_keluarga and
 * td_barang, whose rows point at a header row and are deleted with it. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates, drops, opens and checks those tables, and hands the result
 * to the configured helper factory. The stored schema string written in createAllTables must equal
 * the first string passed to RoomOpenHelper, and validateMigration compares the live tables column
 * by column with the expected layout. clearAllTables empties all three tables inside one
 * transaction, and cdDAO lazily builds a single CDDAO_Impl that shares this database object.
 */
package id.go.briratra.customer.utils;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import id.go.briratra.customer.dao.CDDAO;
import id.go.briratra.customer.dao.CDDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Room database subclass wired to three tables; the table set appears in four places
 * (createAllTables, dropAllTables, validateMigration and createInvalidationTracker), so adding or
 * renaming a table means editing each of them consistently.
 */
public final class CDDatabase_Impl extends CDDatabase {
  /**
   * Cached DAO, created on first use by cdDAO; volatile so that a thread reading it without the
   * lock sees a fully constructed instance.
   */
  private volatile CDDAO _cDDAO;

  /**
   * Builds the open helper that Room uses for every connection; the callback below decides what
   * happens on first creation, on each open and when the stored schema must be checked.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 is passed to the delegate; the two strings after the delegate are checked
    // against room_master_table when the file is opened, so a schema change needs a new version
    // and matching strings.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Header table: id is the only NOT NULL column and autoincrements, so ids are never reused
        // after deletes. The TEXT column id_header here is unrelated to the INTEGER id_header
        // foreign key in td_barang, which points at td_header.id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `td_header` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id2` INTEGER, `asal_data` TEXT, `asal_jalan` TEXT, `asal_kode_pos` TEXT, `asal_kota` TEXT, `asal_negara` TEXT, `asal_provinsi` TEXT, `bagasi_dibawa` TEXT, `bagasi_tidak_bersamaan` TEXT, `domisili_jalan` TEXT, `domisili_kode_kabupaten` TEXT, `domisili_kode_kecamatan` TEXT, `domisili_kode_kelurahan` TEXT, `domisili_kode_pos` TEXT, `domisili_kode_provinsi` TEXT, `domisili_negara` TEXT, `domisili_rt` TEXT, `domisili_rw` TEXT, `email` TEXT, `flag_barang_ehac` TEXT, `id_ehac` TEXT, `id_header` TEXT, `identitas_jalan` TEXT, `identitas_kode_kabupaten` TEXT, `identitas_kode_kecamatan` TEXT, `identitas_kode_kelurahan` TEXT, `identitas_kode_pos` TEXT, `identitas_kode_provinsi` TEXT, `identitas_negara` TEXT, `identitas_rt` TEXT, `identitas_rw` TEXT, `jenis_kelamin` TEXT, `jumlah_anggota_keluarga` TEXT, `kilb` TEXT, `kode_cara_angkut` TEXT, `kode_dokumen` TEXT, `kode_jalur` TEXT, `kode_kantor` TEXT, `kode_kantor_berangkat` TEXT, `kode_kantor_tiba` TEXT, `kode_negara` TEXT, `kode_negara_asal` TEXT, `kode_negara_tujuan` TEXT, `kode_pekerjaan` TEXT, `kode_proses` TEXT, `lokasi_keberangkatan` TEXT, `lokasi_kedatangan` TEXT, `nama` TEXT, `nama_pengangkut` TEXT, `nama_periksa` TEXT, `nik` TEXT, `nip_periksa` TEXT, `nip_rekam` TEXT, `nip_update` TEXT, `nomor_dokumen` TEXT, `nomor_pengangkut` TEXT, `nomor_telepon_1` TEXT, `nomor_telepon_2` TEXT, `nomor_telepon_3` TEXT, `npwp` TEXT, `paspor` TEXT, `plb` TEXT, `q_1` TEXT, `q_2` TEXT, `q_3` TEXT, `q_4` TEXT, `q_5` TEXT, `q_6` TEXT, `q_7` TEXT, `q_8` TEXT, `q_9` TEXT, `qr_code` TEXT, `qr_code_ehac` TEXT, `sim` TEXT, `status` TEXT, `status_pembawa` TEXT, `tanggal_berangkat` TEXT, `tanggal_dokumen` TEXT, `tanggal_lahir` TEXT, `tanggal_tiba` TEXT, `tempat_bekerja` TEXT, `tempat_lahir` TEXT, `tujuan_pembawaan` TEXT, `tujuan_perjalanan` TEXT, `waktu_periksa` TEXT, `waktu_rekam` TEXT, `waktu_update` TEXT, `m_nama_negara` TEXT, `m_nama_pekerjaan` TEXT, `m_nama_kantor_brkt` TEXT, `m_nama_moda` TEXT, `m_nama_pelabuhan` TEXT, `m_nama_negara_tujuan` TEXT, `m_nama_negara_berangkat` TEXT, `m_nama_tujuan_perjalanan` TEXT, `m_nama_kantor_dtg` TEXT, `m_domisili_provinsi` TEXT, `m_domisili_kabupaten` TEXT, `m_domisili_kecamatan` TEXT, `m_domisili_kelurahan` TEXT, `kode_negara_lainnya` TEXT, `kode_negara_keterangan` TEXT, `kode_negara_asal_keterangan` TEXT, `kode_negara_asal_lainnya` TEXT, `kode_negara_tujuan_keterangan` TEXT, `kodeNegaraTujuanLainnya` TEXT)");
        // Family rows hang off a header through id_header_mobile, and ON DELETE CASCADE removes
        // them when that header is deleted, but only while foreign keys are enabled on the
        // connection (see onOpen). Unlike td_header, id here is not declared NOT NULL, and
        // validateMigration expects exactly that.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `td_keluarga` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `id_header_mobile` INTEGER, `id2` INTEGER, `paspor_header` TEXT, `asal_jalan` TEXT, `asal_kode_pos` TEXT, `asal_kota` TEXT, `asal_negara` TEXT, `asal_provinsi` TEXT, `atas_nama` TEXT, `bentuk_usaha` TEXT, `bukti_identitas_1` TEXT, `bukti_identitas_2` TEXT, `bukti_identitas_3` TEXT, `domisili_jalan` TEXT, `domisili_kode_kabupaten` TEXT, `domisili_kode_kecamatan` TEXT, `domisili_kode_kelurahan` TEXT, `domisili_kode_pos` TEXT, `domisili_kode_provinsi` TEXT, `domisili_negara` TEXT, `domisili_rt` TEXT, `domisili_rw` TEXT, `email` TEXT, `id_entitas` TEXT, `id_header` TEXT, `identitas_jalan` TEXT, `identitas_kode_kabupaten` TEXT, `identitas_kode_kecamatan` TEXT, `identitas_kode_kelurahan` TEXT, `identitas_kode_pos` TEXT, `identitas_kode_provinsi` TEXT, `identitas_negara` TEXT, `identitas_rt` TEXT, `identitas_rw` TEXT, `jenis_entitas` TEXT, `jenis_kelamin` TEXT, `kilb` TEXT, `kode_bidang_usaha` TEXT, `kode_kepemilikan` TEXT, `kode_negara` TEXT, `kode_pekerjaan` TEXT, `korporasi_luar_negeri` TEXT, `nama` TEXT, `nik` TEXT, `nip_rekam` TEXT, `nip_update` TEXT, `nomor_identitas_1` TEXT, `nomor_identitas_2` TEXT, `nomor_identitas_3` TEXT, `nomor_sk_pengesahan` TEXT, `nomor_telepon_1` TEXT, `nomor_telepon_2` TEXT, `nomor_telepon_3` TEXT, `npwp` TEXT, `paspor` TEXT, `plb` TEXT, `sim` TEXT, `status` TEXT, `tanggal_lahir` TEXT, `tempat_bekerja` TEXT, `tempat_lahir` TEXT, `waktu_rekam` TEXT, `waktu_update` TEXT, `m_nama_negara` TEXT, `kode_hubungan` TEXT, `kode_negara_lainnya` TEXT, `kode_negara_keterangan` TEXT, FOREIGN KEY(`id_header_mobile`) REFERENCES `td_header`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Item rows reference td_header.id through the INTEGER column id_header and are cascaded
        // away with their header, the same as td_keluarga.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `td_barang` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `id2` INTEGER, `id_header` INTEGER, `kode` TEXT, `entitasUang` TEXT, `flag_uang` TEXT, `tdDetail` TEXT, FOREIGN KEY(`id_header`) REFERENCES `td_header`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Bookkeeping table that holds the schema string Room compares on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps this table to a single row, overwriting it
        // rather than adding a second one if creation runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"74af6d7e56714c82218f487476562ec4\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops every table this schema owns; called by the library when it must rebuild the file,
        // for example under destructive migration, after which createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `td_header`");
        _db.execSQL("DROP TABLE IF EXISTS `td_keluarga`");
        _db.execSQL("DROP TABLE IF EXISTS `td_barang`");
      }

      // Runs once, right after createAllTables on a brand-new file, and forwards the event to each
      // callback registered on the database builder; mCallbacks may be null when none were
      // registered.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Index loop over the list size read once at the start; callbacks see tables that already
        // exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, including the first, after any create or migration step has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference is stored before the invalidation tracker is set up and before
        // user callbacks run, so both can use it.
        mDatabase = _db;
        // SQLite leaves foreign key enforcement off on each new connection; without this line the
        // CASCADE clauses on td_keluarga and td_barang would never fire and orphan rows could stay
        // behind.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking for the tables listed in createInvalidationTracker so observers
        // are told when rows change.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Checks an existing file against the expected schema by building a TableInfo per table and
      // comparing it with TableInfo.read of the live table; any difference in columns, types,
      // nullability, primary key position, foreign keys or indices throws and stops the open.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Initial capacity 107 equals the number of columns put into this map below, one per
        // column in the td_header DDL.
        final HashMap<String, TableInfo.Column> _columnsTdHeader = new HashMap<String, TableInfo.Column>(107);
        // Column arguments are name, SQL type, NOT NULL flag and position in the primary key (0
        // means not part of it); id is the sole key column at position 1 and is the only NOT NULL
        // one, matching the DDL.
        _columnsTdHeader.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTdHeader.put("id2", new TableInfo.Column("id2", "INTEGER", false, 0));
        _columnsTdHeader.put("asal_data", new TableInfo.Column("asal_data", "TEXT", false, 0));
        _columnsTdHeader.put("asal_jalan", new TableInfo.Column("asal_jalan", "TEXT", false, 0));
        _columnsTdHeader.put("asal_kode_pos", new TableInfo.Column("asal_kode_pos", "TEXT", false, 0));
        _columnsTdHeader.put("asal_kota", new TableInfo.Column("asal_kota", "TEXT", false, 0));
        _columnsTdHeader.put("asal_negara", new TableInfo.Column("asal_negara", "TEXT", false, 0));
        _columnsTdHeader.put("asal_provinsi", new TableInfo.Column("asal_provinsi", "TEXT", false, 0));
        _columnsTdHeader.put("bagasi_dibawa", new TableInfo.Column("bagasi_dibawa", "TEXT", false, 0));
        _columnsTdHeader.put("bagasi_tidak_bersamaan", new TableInfo.Column("bagasi_tidak_bersamaan", "TEXT", false, 0));
        _columnsTdHeader.put("domisili_jalan", new TableInfo.Column("domisili_jalan", "TEXT", false, 0));
        _columnsTdHeader.put("domisili_kode_kabupaten", new TableInfo.Column("domisili_kode_kabupaten", "TEXT", false, 0));
        _columnsTdHeader.put("domisili_kode_kecamatan", new TableInfo.Column("domisili_kode_kecamatan", "TEXT", false, 0));
        _columnsTdHeader.put("domisili_kode_kelurahan", new TableInfo.Column("domisili_kode_kelurahan", "TEXT", false, 0));
        _columnsTdHeader.put("domisili_kode_pos", new TableInfo.Column("domisili_kode_pos", "TEXT", false, 0));
        _columnsTdHeader.put("domisili_kode_provinsi", new TableInfo.Column("domisili_kode_provinsi", "TEXT", false, 0));
        _columnsTdHeader.put("domisili_negara", new TableInfo.Column("domisili_negara", "TEXT", false, 0));
        _columnsTdHeader.put("domisili_rt", new TableInfo.Column("domisili_rt", "TEXT", false, 0));
        _columnsTdHeader.put("domisili_rw", new TableInfo.Column("domisili_rw", "TEXT", false, 0));
        _columnsTdHeader.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsTdHeader.put("flag_barang_ehac", new TableInfo.Column("flag_barang_ehac", "TEXT", false, 0));
        _columnsTdHeader.put("id_ehac", new TableInfo.Column("id_ehac", "TEXT", false, 0));
        _columnsTdHeader.put("id_header", new TableInfo.Column("id_header", "TEXT", false, 0));
        _columnsTdHeader.put("identitas_jalan", new TableInfo.Column("identitas_jalan", "TEXT", false, 0));
        _columnsTdHeader.put("identitas_kode_kabupaten", new TableInfo.Column("identitas_kode_kabupaten", "TEXT", false, 0));
        _columnsTdHeader.put("identitas_kode_kecamatan", new TableInfo.Column("identitas_kode_kecamatan", "TEXT", false, 0));
        _columnsTdHeader.put("identitas_kode_kelurahan", new TableInfo.Column("identitas_kode_kelurahan", "TEXT", false, 0));
        _columnsTdHeader.put("identitas_kode_pos", new TableInfo.Column("identitas_kode_pos", "TEXT", false, 0));
        _columnsTdHeader.put("identitas_kode_provinsi", new TableInfo.Column("identitas_kode_provinsi", "TEXT", false, 0));
        _columnsTdHeader.put("identitas_negara", new TableInfo.Column("identitas_negara", "TEXT", false, 0));
        _columnsTdHeader.put("identitas_rt", new TableInfo.Column("identitas_rt", "TEXT", false, 0));
        _columnsTdHeader.put("identitas_rw", new TableInfo.Column("identitas_rw", "TEXT", false, 0));
        _columnsTdHeader.put("jenis_kelamin", new TableInfo.Column("jenis_kelamin", "TEXT", false, 0));
        _columnsTdHeader.put("jumlah_anggota_keluarga", new TableInfo.Column("jumlah_anggota_keluarga", "TEXT", false, 0));
        _columnsTdHeader.put("kilb", new TableInfo.Column("kilb", "TEXT", false, 0));
        _columnsTdHeader.put("kode_cara_angkut", new TableInfo.Column("kode_cara_angkut", "TEXT", false, 0));
        _columnsTdHeader.put("kode_dokumen", new TableInfo.Column("kode_dokumen", "TEXT", false, 0));
        _columnsTdHeader.put("kode_jalur", new TableInfo.Column("kode_jalur", "TEXT", false, 0));
        _columnsTdHeader.put("kode_kantor", new TableInfo.Column("kode_kantor", "TEXT", false, 0));
        _columnsTdHeader.put("kode_kantor_berangkat", new TableInfo.Column("kode_kantor_berangkat", "TEXT", false, 0));
        _columnsTdHeader.put("kode_kantor_tiba", new TableInfo.Column("kode_kantor_tiba", "TEXT", false, 0));
        _columnsTdHeader.put("kode_negara", new TableInfo.Column("kode_negara", "TEXT", false, 0));
        _columnsTdHeader.put("kode_negara_asal", new TableInfo.Column("kode_negara_asal", "TEXT", false, 0));
        _columnsTdHeader.put("kode_negara_tujuan", new TableInfo.Column("kode_negara_tujuan", "TEXT", false, 0));
        _columnsTdHeader.put("kode_pekerjaan", new TableInfo.Column("kode_pekerjaan", "TEXT", false, 0));
        _columnsTdHeader.put("kode_proses", new TableInfo.Column("kode_proses", "TEXT", false, 0));
        _columnsTdHeader.put("lokasi_keberangkatan", new TableInfo.Column("lokasi_keberangkatan", "TEXT", false, 0));
        _columnsTdHeader.put("lokasi_kedatangan", new TableInfo.Column("lokasi_kedatangan", "TEXT", false, 0));
        _columnsTdHeader.put("nama", new TableInfo.Column("nama", "TEXT", false, 0));
        _columnsTdHeader.put("nama_pengangkut", new TableInfo.Column("nama_pengangkut", "TEXT", false, 0));
        _columnsTdHeader.put("nama_periksa", new TableInfo.Column("nama_periksa", "TEXT", false, 0));
        _columnsTdHeader.put("nik", new TableInfo.Column("nik", "TEXT", false, 0));
        _columnsTdHeader.put("nip_periksa", new TableInfo.Column("nip_periksa", "TEXT", false, 0));
        _columnsTdHeader.put("nip_rekam", new TableInfo.Column("nip_rekam", "TEXT", false, 0));
        _columnsTdHeader.put("nip_update", new TableInfo.Column("nip_update", "TEXT", false, 0));
        _columnsTdHeader.put("nomor_dokumen", new TableInfo.Column("nomor_dokumen", "TEXT", false, 0));
        _columnsTdHeader.put("nomor_pengangkut", new TableInfo.Column("nomor_pengangkut", "TEXT", false, 0));
        _columnsTdHeader.put("nomor_telepon_1", new TableInfo.Column("nomor_telepon_1", "TEXT", false, 0));
        _columnsTdHeader.put("nomor_telepon_2", new TableInfo.Column("nomor_telepon_2", "TEXT", false, 0));
        _columnsTdHeader.put("nomor_telepon_3", new TableInfo.Column("nomor_telepon_3", "TEXT", false, 0));
        _columnsTdHeader.put("npwp", new TableInfo.Column("npwp", "TEXT", false, 0));
        _columnsTdHeader.put("paspor", new TableInfo.Column("paspor", "TEXT", false, 0));
        _columnsTdHeader.put("plb", new TableInfo.Column("plb", "TEXT", false, 0));
        _columnsTdHeader.put("q_1", new TableInfo.Column("q_1", "TEXT", false, 0));
        _columnsTdHeader.put("q_2", new TableInfo.Column("q_2", "TEXT", false, 0));
        _columnsTdHeader.put("q_3", new TableInfo.Column("q_3", "TEXT", false, 0));
        _columnsTdHeader.put("q_4", new TableInfo.Column("q_4", "TEXT", false, 0));
        _columnsTdHeader.put("q_5", new TableInfo.Column("q_5", "TEXT", false, 0));
        _columnsTdHeader.put("q_6", new TableInfo.Column("q_6", "TEXT", false, 0));
        _columnsTdHeader.put("q_7", new TableInfo.Column("q_7", "TEXT", false, 0));
        _columnsTdHeader.put("q_8", new TableInfo.Column("q_8", "TEXT", false, 0));
        _columnsTdHeader.put("q_9", new TableInfo.Column("q_9", "TEXT", false, 0));
        _columnsTdHeader.put("qr_code", new TableInfo.Column("qr_code", "TEXT", false, 0));
        _columnsTdHeader.put("qr_code_ehac", new TableInfo.Column("qr_code_ehac", "TEXT", false, 0));
        _columnsTdHeader.put("sim", new TableInfo.Column("sim", "TEXT", false, 0));
        _columnsTdHeader.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsTdHeader.put("status_pembawa", new TableInfo.Column("status_pembawa", "TEXT", false, 0));
        _columnsTdHeader.put("tanggal_berangkat", new TableInfo.Column("tanggal_berangkat", "TEXT", false, 0));
        _columnsTdHeader.put("tanggal_dokumen", new TableInfo.Column("tanggal_dokumen", "TEXT", false, 0));
        _columnsTdHeader.put("tanggal_lahir", new TableInfo.Column("tanggal_lahir", "TEXT", false, 0));
        _columnsTdHeader.put("tanggal_tiba", new TableInfo.Column("tanggal_tiba", "TEXT", false, 0));
        _columnsTdHeader.put("tempat_bekerja", new TableInfo.Column("tempat_bekerja", "TEXT", false, 0));
        _columnsTdHeader.put("tempat_lahir", new TableInfo.Column("tempat_lahir", "TEXT", false, 0));
        _columnsTdHeader.put("tujuan_pembawaan", new TableInfo.Column("tujuan_pembawaan", "TEXT", false, 0));
        _columnsTdHeader.put("tujuan_perjalanan", new TableInfo.Column("tujuan_perjalanan", "TEXT", false, 0));
        _columnsTdHeader.put("waktu_periksa", new TableInfo.Column("waktu_periksa", "TEXT", false, 0));
        _columnsTdHeader.put("waktu_rekam", new TableInfo.Column("waktu_rekam", "TEXT", false, 0));
        _columnsTdHeader.put("waktu_update", new TableInfo.Column("waktu_update", "TEXT", false, 0));
        _columnsTdHeader.put("m_nama_negara", new TableInfo.Column("m_nama_negara", "TEXT", false, 0));
        _columnsTdHeader.put("m_nama_pekerjaan", new TableInfo.Column("m_nama_pekerjaan", "TEXT", false, 0));
        _columnsTdHeader.put("m_nama_kantor_brkt", new TableInfo.Column("m_nama_kantor_brkt", "TEXT", false, 0));
        _columnsTdHeader.put("m_nama_moda", new TableInfo.Column("m_nama_moda", "TEXT", false, 0));
        _columnsTdHeader.put("m_nama_pelabuhan", new TableInfo.Column("m_nama_pelabuhan", "TEXT", false, 0));
        _columnsTdHeader.put("m_nama_negara_tujuan", new TableInfo.Column("m_nama_negara_tujuan", "TEXT", false, 0));
        _columnsTdHeader.put("m_nama_negara_berangkat", new TableInfo.Column("m_nama_negara_berangkat", "TEXT", false, 0));
        _columnsTdHeader.put("m_nama_tujuan_perjalanan", new TableInfo.Column("m_nama_tujuan_perjalanan", "TEXT", false, 0));
        _columnsTdHeader.put("m_nama_kantor_dtg", new TableInfo.Column("m_nama_kantor_dtg", "TEXT", false, 0));
        _columnsTdHeader.put("m_domisili_provinsi", new TableInfo.Column("m_domisili_provinsi", "TEXT", false, 0));
        _columnsTdHeader.put("m_domisili_kabupaten", new TableInfo.Column("m_domisili_kabupaten", "TEXT", false, 0));
        _columnsTdHeader.put("m_domisili_kecamatan", new TableInfo.Column("m_domisili_kecamatan", "TEXT", false, 0));
        _columnsTdHeader.put("m_domisili_kelurahan", new TableInfo.Column("m_domisili_kelurahan", "TEXT", false, 0));
        _columnsTdHeader.put("kode_negara_lainnya", new TableInfo.Column("kode_negara_lainnya", "TEXT", false, 0));
        _columnsTdHeader.put("kode_negara_keterangan", new TableInfo.Column("kode_negara_keterangan", "TEXT", false, 0));
        _columnsTdHeader.put("kode_negara_asal_keterangan", new TableInfo.Column("kode_negara_asal_keterangan", "TEXT", false, 0));
        _columnsTdHeader.put("kode_negara_asal_lainnya", new TableInfo.Column("kode_negara_asal_lainnya", "TEXT", false, 0));
        _columnsTdHeader.put("kode_negara_tujuan_keterangan", new TableInfo.Column("kode_negara_tujuan_keterangan", "TEXT", false, 0));
        // Column names are compared exactly, so this camelCase name must stay as written in the
        // CREATE statement even though its neighbours use underscores.
        _columnsTdHeader.put("kodeNegaraTujuanLainnya", new TableInfo.Column("kodeNegaraTujuanLainnya", "TEXT", false, 0));
        // td_header references no other table and has no indices, so both expected sets are empty;
        // a live index or foreign key on it would fail the check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTdHeader = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTdHeader = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTdHeader = new TableInfo("td_header", _columnsTdHeader, _foreignKeysTdHeader, _indicesTdHeader);
        // Reads the current column, foreign key and index layout of the table from the open file.
        final TableInfo _existingTdHeader = TableInfo.read(_db, "td_header");
        // A mismatch is fatal: the exception message prints both layouts so the differing column
        // or key can be found by comparing the two listings.
        if (!_infoTdHeader.equals(_existingTdHeader)) {
          throw new IllegalStateException("Migration didn't properly handle td_header(id.go.briratra.customer.model.BPTdBpHeader).\n"
                  + " Expected:\n" + _infoTdHeader + "\n"
                  + " Found:\n" + _existingTdHeader);
        }
        // Capacity 68 equals the number of td_keluarga columns put below.
        final HashMap<String, TableInfo.Column> _columnsTdKeluarga = new HashMap<String, TableInfo.Column>(68);
        // id is the primary key at position 1 but notNull is false, because the td_keluarga DDL
        // omits NOT NULL on it; adding NOT NULL in one place only would make the comparison fail.
        _columnsTdKeluarga.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        // Foreign key column pointing at td_header.id; nullable, so a family row may exist without
        // a header.
        _columnsTdKeluarga.put("id_header_mobile", new TableInfo.Column("id_header_mobile", "INTEGER", false, 0));
        _columnsTdKeluarga.put("id2", new TableInfo.Column("id2", "INTEGER", false, 0));
        _columnsTdKeluarga.put("paspor_header", new TableInfo.Column("paspor_header", "TEXT", false, 0));
        _columnsTdKeluarga.put("asal_jalan", new TableInfo.Column("asal_jalan", "TEXT", false, 0));
        _columnsTdKeluarga.put("asal_kode_pos", new TableInfo.Column("asal_kode_pos", "TEXT", false, 0));
        _columnsTdKeluarga.put("asal_kota", new TableInfo.Column("asal_kota", "TEXT", false, 0));
        _columnsTdKeluarga.put("asal_negara", new TableInfo.Column("asal_negara", "TEXT", false, 0));
        _columnsTdKeluarga.put("asal_provinsi", new TableInfo.Column("asal_provinsi", "TEXT", false, 0));
        _columnsTdKeluarga.put("atas_nama", new TableInfo.Column("atas_nama", "TEXT", false, 0));
        _columnsTdKeluarga.put("bentuk_usaha", new TableInfo.Column("bentuk_usaha", "TEXT", false, 0));
        _columnsTdKeluarga.put("bukti_identitas_1", new TableInfo.Column("bukti_identitas_1", "TEXT", false, 0));
        _columnsTdKeluarga.put("bukti_identitas_2", new TableInfo.Column("bukti_identitas_2", "TEXT", false, 0));
        _columnsTdKeluarga.put("bukti_identitas_3", new TableInfo.Column("bukti_identitas_3", "TEXT", false, 0));
        _columnsTdKeluarga.put("domisili_jalan", new TableInfo.Column("domisili_jalan", "TEXT", false, 0));
        _columnsTdKeluarga.put("domisili_kode_kabupaten", new TableInfo.Column("domisili_kode_kabupaten", "TEXT", false, 0));
        _columnsTdKeluarga.put("domisili_kode_kecamatan", new TableInfo.Column("domisili_kode_kecamatan", "TEXT", false, 0));
        _columnsTdKeluarga.put("domisili_kode_kelurahan", new TableInfo.Column("domisili_kode_kelurahan", "TEXT", false, 0));
        _columnsTdKeluarga.put("domisili_kode_pos", new TableInfo.Column("domisili_kode_pos", "TEXT", false, 0));
        _columnsTdKeluarga.put("domisili_kode_provinsi", new TableInfo.Column("domisili_kode_provinsi", "TEXT", false, 0));
        _columnsTdKeluarga.put("domisili_negara", new TableInfo.Column("domisili_negara", "TEXT", false, 0));
        _columnsTdKeluarga.put("domisili_rt", new TableInfo.Column("domisili_rt", "TEXT", false, 0));
        _columnsTdKeluarga.put("domisili_rw", new TableInfo.Column("domisili_rw", "TEXT", false, 0));
        _columnsTdKeluarga.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsTdKeluarga.put("id_entitas", new TableInfo.Column("id_entitas", "TEXT", false, 0));
        _columnsTdKeluarga.put("id_header", new TableInfo.Column("id_header", "TEXT", false, 0));
        _columnsTdKeluarga.put("identitas_jalan", new TableInfo.Column("identitas_jalan", "TEXT", false, 0));
        _columnsTdKeluarga.put("identitas_kode_kabupaten", new TableInfo.Column("identitas_kode_kabupaten", "TEXT", false, 0));
        _columnsTdKeluarga.put("identitas_kode_kecamatan", new TableInfo.Column("identitas_kode_kecamatan", "TEXT", false, 0));
        _columnsTdKeluarga.put("identitas_kode_kelurahan", new TableInfo.Column("identitas_kode_kelurahan", "TEXT", false, 0));
        _columnsTdKeluarga.put("identitas_kode_pos", new TableInfo.Column("identitas_kode_pos", "TEXT", false, 0));
        _columnsTdKeluarga.put("identitas_kode_provinsi", new TableInfo.Column("identitas_kode_provinsi", "TEXT", false, 0));
        _columnsTdKeluarga.put("identitas_negara", new TableInfo.Column("identitas_negara", "TEXT", false, 0));
        _columnsTdKeluarga.put("identitas_rt", new TableInfo.Column("identitas_rt", "TEXT", false, 0));
        _columnsTdKeluarga.put("identitas_rw", new TableInfo.Column("identitas_rw", "TEXT", false, 0));
        _columnsTdKeluarga.put("jenis_entitas", new TableInfo.Column("jenis_entitas", "TEXT", false, 0));
        _columnsTdKeluarga.put("jenis_kelamin", new TableInfo.Column("jenis_kelamin", "TEXT", false, 0));
        _columnsTdKeluarga.put("kilb", new TableInfo.Column("kilb", "TEXT", false, 0));
        _columnsTdKeluarga.put("kode_bidang_usaha", new TableInfo.Column("kode_bidang_usaha", "TEXT", false, 0));
        _columnsTdKeluarga.put("kode_kepemilikan", new TableInfo.Column("kode_kepemilikan", "TEXT", false, 0));
        _columnsTdKeluarga.put("kode_negara", new TableInfo.Column("kode_negara", "TEXT", false, 0));
        _columnsTdKeluarga.put("kode_pekerjaan", new TableInfo.Column("kode_pekerjaan", "TEXT", false, 0));
        _columnsTdKeluarga.put("korporasi_luar_negeri", new TableInfo.Column("korporasi_luar_negeri", "TEXT", false, 0));
        _columnsTdKeluarga.put("nama", new TableInfo.Column("nama", "TEXT", false, 0));
        _columnsTdKeluarga.put("nik", new TableInfo.Column("nik", "TEXT", false, 0));
        _columnsTdKeluarga.put("nip_rekam", new TableInfo.Column("nip_rekam", "TEXT", false, 0));
        _columnsTdKeluarga.put("nip_update", new TableInfo.Column("nip_update", "TEXT", false, 0));
        _columnsTdKeluarga.put("nomor_identitas_1", new TableInfo.Column("nomor_identitas_1", "TEXT", false, 0));
        _columnsTdKeluarga.put("nomor_identitas_2", new TableInfo.Column("nomor_identitas_2", "TEXT", false, 0));
        _columnsTdKeluarga.put("nomor_identitas_3", new TableInfo.Column("nomor_identitas_3", "TEXT", false, 0));
        _columnsTdKeluarga.put("nomor_sk_pengesahan", new TableInfo.Column("nomor_sk_pengesahan", "TEXT", false, 0));
        _columnsTdKeluarga.put("nomor_telepon_1", new TableInfo.Column("nomor_telepon_1", "TEXT", false, 0));
        _columnsTdKeluarga.put("nomor_telepon_2", new TableInfo.Column("nomor_telepon_2", "TEXT", false, 0));
        _columnsTdKeluarga.put("nomor_telepon_3", new TableInfo.Column("nomor_telepon_3", "TEXT", false, 0));
        _columnsTdKeluarga.put("npwp", new TableInfo.Column("npwp", "TEXT", false, 0));
        _columnsTdKeluarga.put("paspor", new TableInfo.Column("paspor", "TEXT", false, 0));
        _columnsTdKeluarga.put("plb", new TableInfo.Column("plb", "TEXT", false, 0));
        _columnsTdKeluarga.put("sim", new TableInfo.Column("sim", "TEXT", false, 0));
        _columnsTdKeluarga.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsTdKeluarga.put("tanggal_lahir", new TableInfo.Column("tanggal_lahir", "TEXT", false, 0));
        _columnsTdKeluarga.put("tempat_bekerja", new TableInfo.Column("tempat_bekerja", "TEXT", false, 0));
        _columnsTdKeluarga.put("tempat_lahir", new TableInfo.Column("tempat_lahir", "TEXT", false, 0));
        _columnsTdKeluarga.put("waktu_rekam", new TableInfo.Column("waktu_rekam", "TEXT", false, 0));
        _columnsTdKeluarga.put("waktu_update", new TableInfo.Column("waktu_update", "TEXT", false, 0));
        _columnsTdKeluarga.put("m_nama_negara", new TableInfo.Column("m_nama_negara", "TEXT", false, 0));
        _columnsTdKeluarga.put("kode_hubungan", new TableInfo.Column("kode_hubungan", "TEXT", false, 0));
        _columnsTdKeluarga.put("kode_negara_lainnya", new TableInfo.Column("kode_negara_lainnya", "TEXT", false, 0));
        _columnsTdKeluarga.put("kode_negara_keterangan", new TableInfo.Column("kode_negara_keterangan", "TEXT", false, 0));
        // Exactly one foreign key is expected on td_keluarga.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTdKeluarga = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are referenced table, ON DELETE action, ON UPDATE action, local columns and
        // referenced columns, so this matches ON DELETE CASCADE ON UPDATE NO ACTION from
        // id_header_mobile to td_header.id in the DDL.
        _foreignKeysTdKeluarga.add(new TableInfo.ForeignKey("td_header", "CASCADE", "NO ACTION",Arrays.asList("id_header_mobile"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTdKeluarga = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTdKeluarga = new TableInfo("td_keluarga", _columnsTdKeluarga, _foreignKeysTdKeluarga, _indicesTdKeluarga);
        final TableInfo _existingTdKeluarga = TableInfo.read(_db, "td_keluarga");
        if (!_infoTdKeluarga.equals(_existingTdKeluarga)) {
          throw new IllegalStateException("Migration didn't properly handle td_keluarga(id.go.briratra.customer.model.BPKeluargas).\n"
                  + " Expected:\n" + _infoTdKeluarga + "\n"
                  + " Found:\n" + _existingTdKeluarga);
        }
        // Capacity 7 equals the number of td_barang columns put below.
        final HashMap<String, TableInfo.Column> _columnsTdBarang = new HashMap<String, TableInfo.Column>(7);
        // As in td_keluarga, the primary key is nullable in the DDL, so notNull stays false here.
        _columnsTdBarang.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsTdBarang.put("id2", new TableInfo.Column("id2", "INTEGER", false, 0));
        // INTEGER link to td_header.id, unlike the TEXT column of the same name inside td_header
        // itself.
        _columnsTdBarang.put("id_header", new TableInfo.Column("id_header", "INTEGER", false, 0));
        _columnsTdBarang.put("kode", new TableInfo.Column("kode", "TEXT", false, 0));
        _columnsTdBarang.put("entitasUang", new TableInfo.Column("entitasUang", "TEXT", false, 0));
        _columnsTdBarang.put("flag_uang", new TableInfo.Column("flag_uang", "TEXT", false, 0));
        _columnsTdBarang.put("tdDetail", new TableInfo.Column("tdDetail", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTdBarang = new HashSet<TableInfo.ForeignKey>(1);
        // Same cascade rule as td_keluarga, but keyed on id_header instead of id_header_mobile.
        _foreignKeysTdBarang.add(new TableInfo.ForeignKey("td_header", "CASCADE", "NO ACTION",Arrays.asList("id_header"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTdBarang = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTdBarang = new TableInfo("td_barang", _columnsTdBarang, _foreignKeysTdBarang, _indicesTdBarang);
        final TableInfo _existingTdBarang = TableInfo.read(_db, "td_barang");
        if (!_infoTdBarang.equals(_existingTdBarang)) {
          throw new IllegalStateException("Migration didn't properly handle td_barang(id.go.briratra.customer.model.BPBarangs).\n"
                  + " Expected:\n" + _infoTdBarang + "\n"
                  + " Found:\n" + _existingTdBarang);
        }
      }
    }, "74af6d7e56714c82218f487476562ec4", "64b529339bf077b0978b9c76f819fe7c");
    // The helper configuration carries the context, the file name from the builder configuration
    // and the RoomOpenHelper callback above, which is what runs createAllTables, validateMigration
    // and onOpen.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen on the builder creates the actual helper; the connection is not opened
    // here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists every table whose changes observers can watch; a table missing from this list would
   * never notify them when its rows change.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "td_header","td_keluarga","td_barang");
  }

  /**
   * Deletes all rows from all three tables in one transaction, then checkpoints and compacts the
   * file; it must be called off the main thread.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes, checkpoint and VACUUM below all
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // On API 21 and later foreign key checks are deferred inside the transaction; on older
    // releases foreign keys are switched off for the connection instead.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // All deletes share one transaction, so either every table is emptied or, on failure, none
      // is.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferral postpones foreign key checks until commit; since all three tables are empty by
        // then, no check can fail.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Deleting headers first also cascades into the child tables when foreign keys are enforced;
      // the two child deletes that follow then clear any rows not reached by the cascade.
      _db.execSQL("DELETE FROM `td_header`");
      _db.execSQL("DELETE FROM `td_keluarga`");
      _db.execSQL("DELETE FROM `td_barang`");
      // Marks the transaction for commit; if any delete throws, this is skipped and endTransaction
      // rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing or rolling back, before foreign keys are switched
      // back on for older releases.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Forces a full write-ahead log checkpoint so the deletions reach the main database file;
      // the returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller had an outer
      // transaction open; otherwise it shrinks the file after the mass delete.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns the one CDDAO for this database; the first caller creates it and every later caller
   * gets the same instance.
   */
  @Override
  public CDDAO cdDAO() {
    // Fast path without locking once the field is set; volatile makes this read safe.
    if (_cDDAO != null) {
      return _cDDAO;
    } else {
      // Lock on the database object so two threads racing past the first check cannot create two
      // DAOs.
      synchronized(this) {
        // Second check inside the lock, since another thread may have created the DAO while this
        // one waited.
        if(_cDDAO == null) {
          _cDDAO = new CDDAO_Impl(this);
        }
        return _cDDAO;
      }
    }
  }
}
