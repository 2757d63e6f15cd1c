/*
 * Opens the helper's writable database once, at construction, and forwards transactions, queries
 * and statement compilation to it. A query passes the RoomSQLiteQuery itself to
 * rawQueryWithFactory, so the query binds its own arguments when the cursor is made.
 */
package room;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import sqlite.OpenHelper;

/**
 * The database an open helper opens, with its transactions, queries and statements.
 */
public class RoomDatabase {
    private final SQLiteDatabase db;

    public RoomDatabase(OpenHelper helper) {
        // Opening here means any copy or creation step in the helper runs as soon as this object
        // is built.
        this.db = helper.getWritableDatabase();
    }

    /** Nothing here runs suspending transactions, so there is nothing to check. */
    public void assertNotSuspendingTransaction() {
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public Cursor query(RoomSQLiteQuery query) {
        return db.rawQueryWithFactory(query, query.sql, null, null);
    }

    SQLiteStatement compileStatement(String sql) {
        return db.compileStatement(sql);
    }
}
