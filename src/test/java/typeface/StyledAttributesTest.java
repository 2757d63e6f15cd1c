/*
 * Tests DataHolder as a wrapper over styled attributes. Each getter takes a position in the
 * requested attribute array and a default where one applies, and recycleArray makes later reads
 * throw. loadFont reads a font resource, passes the typeface to a callback, and returns the same
 * instance again for the same resource. font() builds an attribute set with only fontFamily set,
 * so each font test controls that single value.
 */
package typeface;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.R.attr;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import app.holder.DataHolder;
import fonts.FontCallback;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StyledAttributesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Keeps the last typeface handed over and counts failure calls, so tests can tell a reported
     * failure from silence.
     */
    private static class Callback implements FontCallback {
        Typeface font;
        int failures;

        public void onFontRetrieved(Typeface typeface) {
            font = typeface;
        }

        public void onFontRetrievalFailed() {
            failures++;
        }
    }

    private DataHolder font(String value) {
        AttributeSet set = Robolectric.buildAttributeSet().addAttribute(attr.fontFamily, value).build();
        return DataHolder.create(context, set, new int[] {attr.fontFamily}, 0);
    }

    @Test
    public void gettersReadStyledAttributes() {
        AttributeSet set = Robolectric.buildAttributeSet()
                .addAttribute(attr.enabled, "false")
                .addAttribute(attr.textSize, "12px")
                .addAttribute(attr.textColor, "@android:color/white")
                .addAttribute(attr.gravity, "center")
                .addAttribute(attr.background, "#ff00ff00")
                .addAttribute(attr.padding, "5px")
                .addAttribute(attr.src, "@android:drawable/ic_delete")
                .addAttribute(attr.tint, "#ff0000ff")
                .addAttribute(attr.text, "hello")
                .build();
        // Getters take an index into this array, not an attribute id; maxLines at index 9 is
        // requested but never set.
        int[] attrs = {attr.enabled, attr.textSize, attr.textColor, attr.gravity, attr.background, attr.padding,
                attr.src, attr.tint, attr.text, attr.maxLines};
        DataHolder holder = DataHolder.create(context, set, attrs, 0);
        // The set value false wins over the default true.
        assertFalse(holder.getBoolean(0, true));
        assertEquals(12, holder.getDimensionPixelSize(1, 0));
        assertEquals(android.R.color.white, holder.getResourceId(2, 0));
        assertEquals(Color.WHITE, holder.getColorStateList(2).getDefaultColor());
        assertEquals(Gravity.CENTER, holder.getInt(3, 0));
        assertEquals(0xff00ff00, ((ColorDrawable) holder.getDrawable(4)).getColor());
        assertEquals(5, holder.getDimensionPixelOffset(5, 0));
        // The shadow records the resource the drawable was loaded from, which shows the reference
        // was resolved.
        assertEquals(android.R.drawable.ic_delete, shadowOf(holder.getDrawable(6)).getCreatedFromResId());
        assertEquals(0xff0000ff, holder.getColorStateList(7).getDefaultColor());
        assertEquals("hello", holder.getString(8));
        assertEquals("hello", holder.getText(8).toString());
        assertFalse(holder.hasValue(9));
        holder.recycleArray();
        // After recycling, reads from the holder throw.
        assertThrows(RuntimeException.class, () -> holder.getInt(3, 0));
    }

    @Test
    public void fontFileAndFamilyAreLoadedCachedAndHandedToCallback() {
        Callback callback = new Callback();
        Typeface loaded = font("@font/dejavu").loadFont(0, Typeface.NORMAL, callback);
        assertNotNull(loaded);
        assertSame(loaded, callback.font);
        callback.font = null;
        // A new holder for the same resource returns the identical Typeface and calls the callback
        // again.
        assertSame(loaded, font("@font/dejavu").loadFont(0, Typeface.NORMAL, callback));
        assertSame(loaded, callback.font);

        Typeface family = font("@font/family").loadFont(0, Typeface.BOLD, callback);
        assertNotNull(family);
        assertSame(family, callback.font);
    }

    @Test
    public void unloadableFontsReportFailureAndMissingIdStaysSilent() {
        Callback callback = new Callback();
        assertNull(font("@font/nofamily").loadFont(0, 0, callback));
        assertNull(font("@string/outside").loadFont(0, 0, callback));
        assertNull(font("@raw/nofont").loadFont(0, 0, callback));
        assertEquals(3, callback.failures);
        // A plain family name is not a resource reference, so loadFont returns null without
        // calling the failure callback, and the count stays at 3.
        assertNull(font("sans-serif").loadFont(0, 0, callback));
        assertEquals(3, callback.failures);
        assertNull(callback.font);
    }
}
