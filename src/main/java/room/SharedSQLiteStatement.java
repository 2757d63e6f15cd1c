/*
 * Compiles the SQL from createQuery on the first acquire and hands that same statement to every
 * later caller. release only clears the bindings and never closes the statement.
 */
package room;

import android.database.sqlite.SQLiteStatement;

/**
 * A statement compiled once on first use and reused.
 */
public abstract class SharedSQLiteStatement {
    private final RoomDatabase database;
    private SQLiteStatement statement;

    protected SharedSQLiteStatement(RoomDatabase database) {
        this.database = database;
    }

    protected abstract String createQuery();

    public synchronized SQLiteStatement acquire() {
        // The null check sits inside the synchronized method, so concurrent first calls compile
        // the statement only once.
        if (statement == null) {
            statement = database.compileStatement(createQuery());
        }
        return statement;
    }

    public void release(SQLiteStatement statement) {
        statement.clearBindings();
    }
}
