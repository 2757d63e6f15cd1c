/*
 * Resolves a drawable by delegating straight to Context.getDrawable, with no caching or theming of
 * its own.
 */
package appcompatres;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Loads resources for styled attributes. */
public final class AppCompatResources {
    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
