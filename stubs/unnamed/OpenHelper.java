package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Stands in for androidx.sqlite's SupportSQLiteOpenHelper: opens a database. */
public interface OpenHelper {
    SQLiteDatabase getWritableDatabase();
}
