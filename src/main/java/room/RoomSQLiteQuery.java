/*
 * Stores the SQL and a fixed-size array of string arguments filled through 1-based bind calls.
 * Because it is its own cursor factory, it binds those arguments at the moment RoomDatabase.query
 * runs it. Each call to acquire makes a fresh object.
 */
package room;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

/**
 * A query and the values bound to its parameters (null binds NULL); it binds them when run.
 */
public final class RoomSQLiteQuery implements SQLiteDatabase.CursorFactory {
    final String sql;
    private final String[] args;

    private RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    public static RoomSQLiteQuery acquire(int argCount, String sql) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    public void bindNull(int index) {
        // Indexes are 1-based like SQL parameters: index 1 goes to args[0], and index 0 or
        // argCount + 1 throws ArrayIndexOutOfBoundsException.
        args[index - 1] = null;
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    /** Nothing is pooled, so there is nothing to give back. */
    public void release() {
    }

    @Override
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        for (int i = 0; i < args.length; i++) {
            // Every slot is bound, including slots that were never set, which still hold their
            // initial null.
            DatabaseUtils.bindObjectToProgram(query, i + 1, args[i]);
        }
        return new SQLiteCursor(driver, editTable, query);
    }
}
