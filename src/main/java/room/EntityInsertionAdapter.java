/*
 * Subclasses supply the SQL and the binding, and insert joins them on the one shared statement.
 */
package room;

import android.database.sqlite.SQLiteStatement;

/**
 * Inserts entities with a shared statement whose parameters bind takes from the entity.
 */
public abstract class EntityInsertionAdapter extends SharedSQLiteStatement {
    protected EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    protected abstract void bind(SQLiteStatement statement, Object entity);

    public void insert(Object entity) {
        SQLiteStatement statement = acquire();
        try {
            bind(statement, entity);
            statement.executeInsert();
        } finally {
            // Runs even when bind or executeInsert throws, so no stale values reach the next
            // caller.
            release(statement);
        }
    }
}
