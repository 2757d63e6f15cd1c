/*
 * Reports a load either with the loaded typeface or as a failure that carries no details.
 */
package fonts;

import android.graphics.Typeface;

/** Told the outcome of loading a font resource. */
public interface FontCallback {
    void onFontRetrieved(Typeface typeface);

    void onFontRetrievalFailed();
}
