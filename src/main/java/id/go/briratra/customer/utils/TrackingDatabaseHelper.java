/*
 * Keeps a local SQLite database named tracking.db with one history table, where each row pairs a
 * resi string with a date string. showAllHistory returns every row as a map, getSameResi counts
 * the rows for one resi, and updateResi writes a new date onto the rows that already hold that
 * resi. The String overloads of onCreate and onUpgrade rebuild the history table on request.
 */
package id.go.briratra.customer.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public class TrackingDatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "tracking.db";
    /**
     * A higher value here makes the framework call the int-argument onUpgrade below.
     */
    private static final int DB_VERSION = 1;

    private static final String COL_HISTORY_ID = "_id";
    private static final String COL_HISTORY_NORESI = "resi";
    private static final String COL_HISTORY_TGL = "date";

    private static final String DROP_TABLE_HISTORY = "DROP TABLE IF EXISTS history";

    private static final String CREATE_TABLE_HISTORY = "CREATE TABLE history (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "resi VARCHAR(255) ," +
            "date VARCHAR(255)" +
            ");";

    private static final String TABLE_HISTORY = "history";

    /**
     * These fields hold the results of the latest getSameResi and updateResi calls, and each call
     * overwrites them.
     */
    private int countSameResi;
    private int countUpdateResi;
    private ArrayList<HashMap<String, String>> historyList;

    public TrackingDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        try {
            sqLiteDatabase.execSQL(CREATE_TABLE_HISTORY);
        } catch (Exception e) {e.printStackTrace();}
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    /**
     * Creates the table only when the name is "history", and throws, caught and printed, if the
     * table already exists.
     */
    public void onCreate(SQLiteDatabase sqLiteDatabase, String table) {
        try {
            if (table.equals(TABLE_HISTORY)) {
                sqLiteDatabase.execSQL(CREATE_TABLE_HISTORY);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops and recreates history, which deletes every saved row; any other name does nothing.
     */
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, String table) {
        try {
            if (table.equals(TABLE_HISTORY)) {
                Log.e("upgrading", "history");
                sqLiteDatabase.execSQL(DROP_TABLE_HISTORY);
                onCreate(sqLiteDatabase, TABLE_HISTORY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each row becomes a map with the keys "_id", "resi" and "tgl", and the date column is exposed
     * under "tgl". With no rows the method returns an empty list, and on any exception it returns
     * null.
     */
    public ArrayList<HashMap<String, String>> showAllHistory() {
        try {
            Cursor c = getReadableDatabase().rawQuery("SELECT * FROM history", null);
            historyList = new ArrayList();
            while (c.moveToNext()) {
                HashMap<String, String> data = new HashMap<>();
                data.put("_id", "" + c.getInt(0));
                data.put("resi", c.getString(1));
                data.put("tgl", c.getString(2));
                historyList.add(data);
            }
            c.close();
            return historyList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The resi is bound as a parameter, so quotes in it do not change the query.
     */
    public int getSameResi(String resi) {
        try {
            Cursor c = getReadableDatabase().rawQuery("SELECT * FROM history WHERE resi=?", new String[]{resi});
            countSameResi = 0;
            while (c.moveToNext()) {
                // getCount is the total number of rows in the cursor, so this gives the same value
                // on every pass; with 3 matching rows the result is 3, and with none the loop
                // never runs and 0 is returned.
                countSameResi = c.getCount();
            }
            c.close();
            return countSameResi;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int updateResi(String resi, String tgl) {
        try {
            // The resi is rewritten with its own value and only the date changes, on every row
            // that has that resi.
            SQLiteStatement statement = getWritableDatabase().compileStatement("UPDATE history SET resi=?, date=? WHERE resi=?");
            statement.bindAllArgsAsStrings(new String[]{resi, tgl, resi});
            // Returns the number of rows changed, which is 0 when no row has that resi; 0 is also
            // returned on an exception.
            countUpdateResi = statement.executeUpdateDelete();
            statement.close();
            return countUpdateResi;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
