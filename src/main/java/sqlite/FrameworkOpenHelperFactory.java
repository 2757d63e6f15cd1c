/*
 * Builds an OpenHelper backed by Android's SQLiteOpenHelper, whose inherited getDatabaseName and
 * getWritableDatabase satisfy the interface. The framework calls onCreate when the database file
 * is new, and that call is handed to the configuration's callback.
 */
package sqlite;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the configured database with Android's SQLite at the callback's version.
 */
public final class FrameworkOpenHelperFactory implements OpenHelperFactory {
    @Override
    public OpenHelper create(OpenHelperConfiguration configuration) {
        return new Helper(configuration);
    }

    private static final class Helper extends SQLiteOpenHelper implements OpenHelper {
        private final OpenHelperConfiguration.Callback callback;

        Helper(OpenHelperConfiguration configuration) {
            // A null cursor factory gives the framework's default cursors.
            super(configuration.context, configuration.name, null, configuration.callback.version);
            this.callback = configuration.callback;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            callback.onCreate(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
