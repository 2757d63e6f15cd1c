/*
 * Passes version 1 to the open helper and creates the single table on first open. IF NOT EXISTS
 * means running it again leaves an existing table untouched.
 */
package workdb;

import android.database.sqlite.SQLiteDatabase;

import sqlite.OpenHelperConfiguration;

/**
 * The work database's schema (version 1), created when the database is first opened.
 */
public final class WorkDatabaseCallback extends OpenHelperConfiguration.Callback {
    public WorkDatabaseCallback() {
        super(1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, "
                + "`system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`))");
    }
}
