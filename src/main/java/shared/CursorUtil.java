/*
 * Delegates to the cursor, which throws IllegalArgumentException for an unknown column name.
 */
package shared;

import android.database.Cursor;

/**
 * Cursor column look-up.
 */
public final class CursorUtil {
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
