/*
 * Supplies the delete SQL to SharedSQLiteStatement. Callers bind the work spec id as parameter 1,
 * and release clears it afterwards.
 */
package workdb;

import app.holder.DataHolder;
import room.RoomDatabase;
import room.SharedSQLiteStatement;

/**
 * Kind 2 (the only kind) deletes the SystemIdInfo rows of a work spec.
 */
public final class DaoSharedStatement extends SharedSQLiteStatement {
    public DaoSharedStatement(DataHolder dao, RoomDatabase database, int kind) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM SystemIdInfo WHERE work_spec_id=?";
    }
}
