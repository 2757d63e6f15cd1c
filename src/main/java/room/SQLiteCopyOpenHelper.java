/*
 * Wraps another OpenHelper so that the first getWritableDatabase call may copy a database file
 * into place before the delegate opens it. Every call, first or later, then returns the delegate's
 * database. When assetPath is set, the asset is the copy source; otherwise the file is.
 */
package room;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import sqlite.OpenHelper;

/**
 * Opens through the delegate, first copying the prepackaged database (asset or file) if the
 * database file does not exist yet.
 */
public final class SQLiteCopyOpenHelper implements OpenHelper {
    private final Context context;
    private final String assetPath;
    private final File file;
    private final OpenHelper delegate;
    private boolean verified;

    /** The version is not checked. */
    public SQLiteCopyOpenHelper(Context context, String assetPath, File file, int version, OpenHelper delegate) {
        this.context = context;
        this.assetPath = assetPath;
        this.file = file;
        this.delegate = delegate;
    }

    @Override
    public String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        if (!verified) {
            // The flag is set before the copy, so a failed copy throws once and later calls go
            // straight to the delegate without trying again.
            verified = true;
            File target = context.getDatabasePath(getDatabaseName());
            // An existing database file is never overwritten, and when neither source is given
            // nothing is copied.
            if (!target.exists() && (assetPath != null || file != null)) {
                try (InputStream in = assetPath != null ? context.getAssets().open(assetPath) : new FileInputStream(file)) {
                    Files.copy(in, target.toPath());
                } catch (IOException e) {
                    // I/O failures are wrapped in an unchecked exception because
                    // getWritableDatabase declares no checked exceptions.
                    throw new RuntimeException("Unable to copy database file.", e);
                }
            }
        }
        return delegate.getWritableDatabase();
    }
}
