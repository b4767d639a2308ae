/*
 * Keeps a local SQLite database named registrasiimei.db with four lookup tables (kapasitas, merk,
 * nationality, tipe) and two record tables (pelapor and detail). The framework builds all six
 * tables the first time the file is opened. The String overloads of onCreate and onUpgrade let a
 * caller empty and rebuild one named table at a time. details reads the detail rows for one
 * pelapor into model objects by column position. insertRowTable and updateCollumnInTable write
 * rows that callers have already packed into ContentValues.
 */
package id.go.briratra.customer.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import id.go.briratra.customer.model.IMEIDetailModel;
import id.go.briratra.customer.model.IMEIPelaporModel;

import java.util.ArrayList;
import java.util.List;

public class RegistrasiImeiDatabaseHelper extends SQLiteOpenHelper {

    private Context context;

    private static final String DB_IMEI_NAME = "registrasiimei.db";
    /**
     * SQLiteOpenHelper compares this value with the version stored in the file, and a higher value
     * makes the framework call the int-argument onUpgrade below.
     */
    private static final int DB_IMEI_VERSION = 1;

    /**
     * These names repeat the CREATE TABLE strings by hand, so a renamed column has to be changed
     * in both places.
     */
    private static final String COL_PELAPOR__ID = "_id";
    private static final String COL_PELAPOR_IDPELAPORIMEI = "idPelaporImei";
    private static final String COL_PELAPOR_NAMALENGKAP = "namaLengkap";
    private static final String COL_PELAPOR_NOPASPOR = "noPaspor";
    private static final String COL_PELAPOR_KDNEGARA = "kdNegara";
    private static final String COL_PELAPOR_NPWP = "npwp";
    private static final String COL_PELAPOR_FLIGHTVOYAGENUM = "flightVoyageNum";
    private static final String COL_PELAPOR_WKDATANG = "wkDatang";
    private static final String COL_PELAPOR_QRCODE = "qrCode";

    private static final String COL_DETAIL__ID = "_id";
    /**
     * Links a detail row to a pelapor row; it is declared VARCHAR, which is why details compares
     * it against a quoted value.
     */
    private static final String COL_DETAIL__IDPELAPOR = "_idPelapor";
    private static final String COL_DETAIL_IDDETAILIMEI = "idDetailImei";
    private static final String COL_DETAIL_MERKLAIN = "merkLain";
    private static final String COL_DETAIL_TIPELAIN = "tipeLain";
    private static final String COL_DETAIL_KAPASITASLAIN = "kapasitasLain";
    private static final String COL_DETAIL_RAM = "ram";
    private static final String COL_DETAIL_WARNA = "warna";
    private static final String COL_DETAIL_IMEI1 = "imei1";
    private static final String COL_DETAIL_IMEI2 = "imei2";
    private static final String COL_DETAIL_HARGABRG = "hargaBrg";
    private static final String COL_DETAIL_KDKURS = "kdKurs";
    private static final String COL_DETAIL_IDPELAPORIMEI = "idPelaporImei";
    private static final String COL_DETAIL_KDKAPASITASHP = "kdKapasitasHp";
    private static final String COL_DETAIL_KDMERKHP = "kdMerkHp";
    private static final String COL_DETAIL_KDTIPEHP = "kdTipeHp";

    private static final String COL_NATIONALITY__ID = "_id";
    private static final String COL_NATIONALITY_KDCOUNTRY = "kdCountry";
    private static final String COL_NATIONALITY_COUNTRYNAME = "countryName";
    private static final String COL_NATIONALITY_COUNTRYUNCODE = "countryUnCode";

    private static final String COL_TIPE__ID = "_id";
    private static final String COL_TIPE_KDTIPEHP = "kdTipeHp";
    private static final String COL_TIPE_TIPE = "tipe";

    private static final String COL_MERK__ID = "_id";
    private static final String COL_MERK_KDMERKHP = "kdMerkHp";
    private static final String COL_MERK_MERK = "merk";

    private static final String COL_KAPASITAS__ID = "_id";
    private static final String COL_KAPASITAS_KDKAPASITASHP = "kdKapasitasHp";
    private static final String COL_KAPASITAS_KAPASITAS = "kapasitas";

    /**
     * IF EXISTS lets the rebuild path drop a table that was never created without raising an
     * error.
     */
    private static final String DROP_TABLE_TIPE = "DROP TABLE IF EXISTS tipe";
    private static final String DROP_TABLE_MERK = "DROP TABLE IF EXISTS merk";
    private static final String DROP_TABLE_NATIONALITY = "DROP TABLE IF EXISTS nationality";
    private static final String DROP_TABLE_KAPASITAS = "DROP TABLE IF EXISTS kapasitas";
    private static final String DROP_TABLE_PELAPOR = "DROP TABLE IF EXISTS pelapor";
    private static final String DROP_TABLE_DETAIL = "DROP TABLE IF EXISTS detail";

    private static final String CREATE_TABLE_TIPE = "CREATE TABLE tipe (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "kdTipeHp VARCHAR(255) ," +
            "tipe VARCHAR(255)" +
            ");";
    private static final String CREATE_TABLE_MERK = "CREATE TABLE merk (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "kdMerkHp VARCHAR(255) ," +
            "merk VARCHAR(255)" +
            ");";
    private static final String CREATE_TABLE_NATIONALITY = "CREATE TABLE nationality (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "kdCountry VARCHAR(255) ," +
            "countryName VARCHAR(255) ," +
            "countryUnCode VARCHAR(255)" +
            ");";
    private static final String CREATE_TABLE_KAPASITAS = "CREATE TABLE kapasitas (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "kdKapasitasHp VARCHAR(255) ," +
            "kapasitas VARCHAR(255)" +
            ");";
    private static final String CREATE_TABLE_PELAPOR = "CREATE TABLE pelapor (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "idPelaporImei VARCHAR(255) ," +
            "namaLengkap VARCHAR(255) ," +
            "noPaspor VARCHAR(255) ," +
            "kdNegara VARCHAR(255) ," +
            "npwp VARCHAR(255) ," +
            "flightVoyageNum VARCHAR(255) ," +
            "wkDatang VARCHAR(255) ," +
            "qrCode VARCHAR(255)" +
            ");";
    /**
     * The column order here sets the cursor indexes 0 to 15 that details reads, so adding a column
     * anywhere but the end shifts every later index.
     */
    private static final String CREATE_TABLE_DETAIL = "CREATE TABLE detail (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "_idPelapor VARCHAR(255) ," +
            "idDetailImei VARCHAR(255) ," +
            "merkLain VARCHAR(255) ," +
            "tipeLain VARCHAR(255) ," +
            "kapasitasLain VARCHAR(255) ," +
            "ram VARCHAR(255) ," +
            "warna VARCHAR(255) ," +
            "imei1 VARCHAR(255) ," +
            "imei2 VARCHAR(255) ," +
            "hargaBrg VARCHAR(255) ," +
            "kdKurs VARCHAR(255) ," +
            "idPelaporImei VARCHAR(255) ," +
            "kdKapasitasHp VARCHAR(255) ," +
            "kdMerkHp VARCHAR(255) ," +
            "kdTipeHp VARCHAR(255)" +
            ");";

    /**
     * The String overloads of onCreate and onUpgrade compare against these names, and a name not
     * listed here makes both of them do nothing.
     */
    private static final String IMEI_TABLE_TIPE = "tipe";
    private static final String IMEI_TABLE_MERK = "merk";
    private static final String IMEI_TABLE_NATIONALITY = "nationality";
    private static final String IMEI_TABLE_KAPASITAS = "kapasitas";
    private static final String IMEI_TABLE_PELAPOR = "pelapor";
    private static final String IMEI_TABLE_DETAIL = "detail";

    /**
     * details assigns detailList a fresh list on every call, so a list returned earlier is not
     * emptied by a later call.
     */
    IMEIPelaporModel pelapor = new IMEIPelaporModel();
    List<IMEIDetailModel> detailList = new ArrayList<>();

    public RegistrasiImeiDatabaseHelper(Context context) {
        // A null cursor factory gives default cursors, and the file is opened only on the first
        // getReadableDatabase or getWritableDatabase call.
        super(context, DB_IMEI_NAME, null, DB_IMEI_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        try {
            sqLiteDatabase.execSQL(CREATE_TABLE_KAPASITAS);
            sqLiteDatabase.execSQL(CREATE_TABLE_MERK);
            sqLiteDatabase.execSQL(CREATE_TABLE_NATIONALITY);
            sqLiteDatabase.execSQL(CREATE_TABLE_TIPE);
            sqLiteDatabase.execSQL(CREATE_TABLE_PELAPOR);
            sqLiteDatabase.execSQL(CREATE_TABLE_DETAIL);
        } catch (Exception e) {e.printStackTrace();}
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) { }

    /**
     * The framework never calls this overload; the caller must pass an open, writable database. It
     * creates only the table whose name matches. If that table already exists, execSQL throws, and
     * the exception is printed and swallowed.
     */
    public void onCreate(SQLiteDatabase sqLiteDatabase, String table) {
        try {
            if (table.equals(IMEI_TABLE_KAPASITAS)) {
                sqLiteDatabase.execSQL(CREATE_TABLE_KAPASITAS);
            } else if (table.equals(IMEI_TABLE_MERK)) {
                sqLiteDatabase.execSQL(CREATE_TABLE_MERK);
            } else if (table.equals(IMEI_TABLE_NATIONALITY)) {
                sqLiteDatabase.execSQL(CREATE_TABLE_NATIONALITY);
            } else if (table.equals(IMEI_TABLE_TIPE)) {
                sqLiteDatabase.execSQL(CREATE_TABLE_TIPE);
            } else if (table.equals(IMEI_TABLE_PELAPOR)) {
                sqLiteDatabase.execSQL(CREATE_TABLE_PELAPOR);
            } else if (table.equals(IMEI_TABLE_DETAIL)) {
                sqLiteDatabase.execSQL(CREATE_TABLE_DETAIL);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the named table and then recreates it empty, so every row in it is lost. The name is
     * logged at error level. For an unrecognised name nothing is dropped, and the onCreate call
     * that follows also does nothing.
     */
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, String table) {
        Log.e("upgrading", table);
        try {
            if (table.equals(IMEI_TABLE_TIPE)) {
                sqLiteDatabase.execSQL(DROP_TABLE_TIPE);
            } else if (table.equals(IMEI_TABLE_MERK)) {
                sqLiteDatabase.execSQL(DROP_TABLE_MERK);
            } else if (table.equals(IMEI_TABLE_KAPASITAS)) {
                sqLiteDatabase.execSQL(DROP_TABLE_KAPASITAS);
            } else if (table.equals(IMEI_TABLE_NATIONALITY)) {
                sqLiteDatabase.execSQL(DROP_TABLE_NATIONALITY);
            } else if (table.equals(IMEI_TABLE_PELAPOR)) {
                sqLiteDatabase.execSQL(DROP_TABLE_PELAPOR);
            } else if (table.equals(IMEI_TABLE_DETAIL)) {
                sqLiteDatabase.execSQL(DROP_TABLE_DETAIL);
            }

            // Runs after the drop inside the same try, so if the drop throws, the table is not
            // recreated.
            onCreate(sqLiteDatabase, table);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The argument is matched against the _idPelapor column, not the idPelaporImei column. An
     * argument of 5 becomes WHERE _idPelapor='5', a text comparison that matches rows stored as
     * "5". With no match the method returns an empty list, and on any exception it returns null.
     */
    public List<IMEIDetailModel> details(int idPelaporImei) {
        detailList = new ArrayList<>();

        IMEIDetailModel detail;
        try {
            Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM " + IMEI_TABLE_DETAIL + " WHERE _idPelapor='"+idPelaporImei+"'", null);
            while (cursor.moveToNext()) {
                detail = new IMEIDetailModel();
                detail.set_id(cursor.getInt(0));
                // getInt on this VARCHAR column relies on SQLite converting the stored text to an
                // integer.
                detail.set_idPelapor(cursor.getInt(1));
                detail.setIdDetailImei(cursor.getString(2));
                detail.setMerkLain(cursor.getString(3));
                detail.setTipeLain(cursor.getString(4));
                detail.setKapasitasLain(cursor.getString(5));
                detail.setRam(cursor.getString(6));
                detail.setWarna(cursor.getString(7));
                detail.setImei1(cursor.getString(8));
                detail.setImei2(cursor.getString(9));
                // Price is kept and returned as a string, so any number formatting is left to the
                // caller.
                detail.setHargaBrg(cursor.getString(10));
                detail.setKdKurs(cursor.getString(11));
                detail.setIdPelaporImei(cursor.getString(12));
                detail.setKdKapasitasHp(cursor.getString(13));
                detail.setKdMerkHp(cursor.getString(14));
                detail.setKdTipeHp(cursor.getString(15));

                detailList.add(detail);
            }
            // The cursor is closed only after the loop has read every row.
            cursor.close();
            return detailList;
        } catch (Exception e) {
            e.printStackTrace();
            // Returning null on failure but an empty list when nothing matches lets callers tell
            // the two cases apart.
            return null;
        }
    }

    //INSERT ACTION TO TABLE//
    public void insertRowTable(SQLiteDatabase database_write, SQLiteDatabase database_read, String tableName, ContentValues cValue) {
        // SQLiteDatabase.insert catches SQL errors and returns -1 instead of the new row id; that
        // return value is dropped here, so a failed insert goes unnoticed.
        database_write.insert(tableName, null, cValue);
    }

    /**
     * Each ? in where is filled in order from whereArg, for example "_id=?" with {"3"}. The method
     * returns true whether or not any row changed.
     */
    public boolean updateCollumnInTable(ContentValues cValue, String tableName, String where, String[] whereArg) {
        SQLiteDatabase sLDB = this.getWritableDatabase();
        // update returns how many rows it changed, and that count is not passed back to the
        // caller.
        sLDB.update(tableName, cValue, where, whereArg);
        return true;
    }


}
