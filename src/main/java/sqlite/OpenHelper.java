/*
 * Both methods match those of SQLiteOpenHelper, so a subclass of it can implement this interface
 * directly.
 */
package sqlite;

import android.database.sqlite.SQLiteDatabase;

/**
 * Opens one named database.
 */
public interface OpenHelper {
    String getDatabaseName();

    SQLiteDatabase getWritableDatabase();
}
