/*
 * Feeds SystemIdInfo rows through EntityInsertionAdapter, so the SQL is compiled once and bind
 * fills the shared statement for each entity.
 */
package workdb;

import android.database.sqlite.SQLiteStatement;

import app.holder.DataHolder;
import room.EntityInsertionAdapter;
import room.RoomDatabase;

/**
 * Kind 2 (the only kind) inserts a SystemIdInfo row, replacing the one of the same work spec.
 */
public final class DaoInsertionAdapter extends EntityInsertionAdapter {
    public DaoInsertionAdapter(DataHolder dao, RoomDatabase database, int kind) {
        super(database);
    }

    @Override
    protected String createQuery() {
        // Because work_spec_id is the primary key, OR REPLACE overwrites an existing row for the
        // same spec instead of failing.
        return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)";
    }

    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        SystemIdInfo info = (SystemIdInfo) entity;
        if (info.workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, info.workSpecId);
        }
        statement.bindLong(2, info.systemId);
    }
}
