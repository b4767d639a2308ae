package id.go.briratra.customer.utils;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import id.go.briratra.customer.dao.CDDAO;

/**
 * The local drafts database of the customs declaration (tables td_header, td_keluarga, td_barang).
 * Room finds its implementation, CDDatabase_Impl, by name. Every caller queries on the main thread.
 */
public abstract class CDDatabase extends RoomDatabase {
    private static CDDatabase instance;
    private static Context instanceContext;

    public abstract CDDAO cdDAO();

    public static synchronized CDDatabase getInstance(Context context) {
        // One database per application (a new application, as in each test, opens its own).
        if (instance == null || instanceContext != context.getApplicationContext()) {
            instanceContext = context.getApplicationContext();
            instance = Room.databaseBuilder(instanceContext, CDDatabase.class, "cd_database")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
