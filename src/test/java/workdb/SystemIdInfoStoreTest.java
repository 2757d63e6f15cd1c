/*
 * Robolectric tests of a SystemIdInfo store kept in the SQLite file work.db. Each test opens the
 * database through open, which builds an open helper for the WorkDatabaseCallback schema, seeded
 * from a prepackaged file when one is given. It wraps that helper in a RoomDatabase and reads and
 * writes through a DataHolder over it. The tests check that an insert replaces by work spec id,
 * that delete works by spec, that a transaction holding a failing insert is rolled back, and that
 * the prepackaged copy is taken only while work.db is missing.
 */
package workdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.holder.DataHolder;
import room.RoomDatabase;
import sqlite.FrameworkOpenHelperFactory;
import sqlite.OpenHelperConfiguration;

@RunWith(RobolectricTestRunner.class)
public class SystemIdInfoStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Every call names the same file, work.db, so a second open sees what an earlier one wrote; a
     * null prepackaged file gives only the schema the callback creates.
     */
    private RoomDatabase open(File prepackaged) {
        return new RoomDatabase(new DataHolder(null, prepackaged, new FrameworkOpenHelperFactory(), 0)
                .create(new OpenHelperConfiguration(context, "work.db", new WorkDatabaseCallback())));
    }

    @Test
    public void insertsReplacesReadsAndDeletes() {
        RoomDatabase db = open(null);
        DataHolder dao = new DataHolder(db);
        // A missing key reads as null rather than throwing.
        assertNull(dao.getSystemIdInfo("a"));
        dao.insertSystemIdInfo(new SystemIdInfo(1, "a"));
        // Same spec "a" again: the store keeps one row per spec and replaces systemId 1 with 2
        // instead of failing, as the asserts below check.
        dao.insertSystemIdInfo(new SystemIdInfo(2, "a"));
        dao.insertSystemIdInfo(new SystemIdInfo(3, "b"));
        assertEquals("a", dao.getSystemIdInfo("a").workSpecId);
        assertEquals(2, dao.getSystemIdInfo("a").systemId);
        // Deleting "a" must leave "b" (systemId 3) untouched.
        dao.deleteBySpec("a");
        assertNull(dao.getSystemIdInfo("a"));
        assertEquals(3, dao.getSystemIdInfo("b").systemId);
    }

    @Test
    public void failingInsertRollsBack() {
        RoomDatabase db = open(null);
        DataHolder dao = new DataHolder(db);
        db.beginTransaction();
        dao.insertSystemIdInfo(new SystemIdInfo(1, "a"));
        try {
            // The null work spec id violates a constraint and throws SQLiteConstraintException
            // inside the transaction that already wrote "a".
            dao.insertSystemIdInfo(new SystemIdInfo(2, null));
            fail();
        } catch (SQLiteConstraintException expected) {
        }
        // The transaction is marked successful anyway, so the null read after it requires that the
        // failed insert undid the earlier row as well.
        db.setTransactionSuccessful();
        db.endTransaction();
        assertNull(dao.getSystemIdInfo("a"));
    }

    @Test
    public void copiesPrepackagedDatabaseOnlyWhenFileIsMissing() {
        File prepackaged = new File(context.getCacheDir(), "pre.db");
        SQLiteDatabase pre = SQLiteDatabase.openOrCreateDatabase(prepackaged, null);
        new WorkDatabaseCallback().onCreate(pre);
        // Values go in as work spec id, then systemId, matching the 7 read back for "a".
        pre.execSQL("INSERT INTO SystemIdInfo VALUES ('a', 7)");
        pre.setVersion(1);
        pre.close();
        // work.db does not exist yet, so this open copies pre.db and finds the row.
        DataHolder dao = new DataHolder(open(prepackaged));
        assertEquals(7, dao.getSystemIdInfo("a").systemId);
        dao.deleteBySpec("a");
        // Reopening with the same prepackaged file must not copy again: work.db now exists, so the
        // deleted row stays gone.
        assertNull(new DataHolder(open(prepackaged)).getSystemIdInfo("a"));
    }
}
