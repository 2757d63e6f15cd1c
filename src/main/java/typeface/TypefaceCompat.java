/*
 * Turns parsed family entries into a Typeface. The family method picks the closest entry, and the
 * instance method loads that font through a temporary cache file. A successful load is cached and
 * reported to the callback; otherwise the callback hears of the failure, so each family call
 * yields exactly one callback.
 */
package typeface;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;
import fonts.FontCallback;
import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import shared.FontResourcesParser.FontEntry;

/** Creates typefaces from font resources and caches them by resource. */
public class TypefaceCompat {
    /**
     * Holds at most 16 typefaces, evicting the least recently used.
     */
    public static final LruCache<String, Typeface> typefaceCache = new LruCache<>(16);
    public static final TypefaceCompat impl = new TypefaceCompat();

    public static String createResourceUid(Resources resources, int id, String path, int cookie, int style) {
        // For example, package p, path res/font/f.xml, cookie 1, id 7 and style 2 give the key
        // p-res/font/f.xml-1-7-2.
        return resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
    }

    /** Loads the family font nearest the style's weight and slant, caches it and tells the callback. */
    public static Typeface createFromResourcesFamilyXml(Context context, List<FontEntry> entry, Resources resources,
            int id, String path, int cookie, int style, FontCallback callback) {
        int weight = (style & Typeface.BOLD) != 0 ? 700 : 400;
        boolean italic = (style & Typeface.ITALIC) != 0;
        // Weight distance counts double and a slant mismatch adds 1, so slant only breaks weight
        // ties. For style 3 (bold italic), a 700 upright font scores 1 and beats a 400 italic font
        // scoring 600.
        FontEntry best = entry.isEmpty() ? null : Collections.min(entry, Comparator.comparingInt(
                font -> Math.abs(font.weight - weight) * 2 + (font.italic == italic ? 0 : 1)));
        Typeface typeface = best == null ? null
                : impl.createFromResourcesFontFile(context, resources, best.resourceId, path, style);
        if (typeface == null) {
            callback.onFontRetrievalFailed();
            return null;
        }
        typefaceCache.put(createResourceUid(resources, id, path, cookie, style), typeface);
        callback.onFontRetrieved(typeface);
        return typeface;
    }

    /** Copies the font file resource to a cache file and loads it; null when it is no sfnt font. */
    public Typeface createFromResourcesFontFile(Context context, Resources resources, int id, String path, int style) {
        File file = new File(context.getCacheDir(), ".font" + id);
        try (InputStream in = resources.openRawResource(id)) {
            byte[] data = in.readAllBytes();
            // The first four bytes are read as a big-endian int, and data shorter than four bytes
            // gets 0 and is rejected.
            int tag = data.length < 4 ? 0 : ByteBuffer.wrap(data).getInt();
            // TrueType, "OTTO", "true" and "ttcf" headers
            if (tag != 0x10000 && tag != 0x4F54544F && tag != 0x74727565 && tag != 0x74746366) {
                return null;
            }
            Files.write(file.toPath(), data);
            return Typeface.createFromFile(file);
        } catch (Exception e) {
            return null;
        } finally {
            // The temporary file is deleted on every path, after createFromFile has read it.
            file.delete();
        }
    }
}
