/*
 * An immutable bundle handed to an OpenHelperFactory. The Callback it carries supplies both the
 * version given to the open helper and the schema-creation step.
 */
package sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * What a database opens with: its context, name, and the callback holding its version and creation.
 */
public final class OpenHelperConfiguration {
    public final Context context;
    public final String name;
    public final Callback callback;

    public OpenHelperConfiguration(Context context, String name, Callback callback) {
        this.context = context;
        this.name = name;
        this.callback = callback;
    }

    /**
     * The schema version, and the creation run when a new database is first opened.
     */
    public abstract static class Callback {
        /**
         * Each subclass fixes this through the constructor, so one callback type always opens at
         * one version.
         */
        public final int version;

        protected Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(SQLiteDatabase db);
    }
}
