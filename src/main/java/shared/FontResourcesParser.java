/*
 * Walks the pull parser once from its current position. It skips to the first start tag, checks
 * that tag, and then reads every later font element until the end of the document.
 */
package shared;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** Reads the fonts of a font-family xml resource. */
public final class FontResourcesParser {
    /** One font of a family: its font resource, weight and whether it is italic. */
    public static final class FontEntry {
        public final int resourceId;
        public final int weight;
        public final boolean italic;

        FontEntry(int resourceId, int weight, boolean italic) {
            this.resourceId = resourceId;
            this.weight = weight;
            this.italic = italic;
        }
    }

    /** Returns the family's fonts, or null when the root tag is not font-family. */
    public static List<FontEntry> parse(XmlResourceParser parser, Resources resources)
            throws XmlPullParserException, IOException {
        // next() does the advancing itself, passing over every event before the first start tag.
        while (parser.next() != XmlPullParser.START_TAG) {
        }
        if (!parser.getName().equals("font-family")) {
            return null;
        }
        List<FontEntry> entries = new ArrayList<>();
        int type;
        // The scan runs to END_DOCUMENT rather than to the family's end tag, so font elements at
        // any depth are collected. A family with no font elements gives an empty list, not null.
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
            if (type == XmlPullParser.START_TAG && parser.getName().equals("font")) {
                String ns = "http://schemas.android.com/apk/res/android";
                // Attributes are read in the android namespace. A missing font gives resource id 0
                // and a missing weight gives 400, and only fontStyle 1 marks an entry italic. For
                // example, fontWeight 700 with no style becomes an entry with weight 700 and
                // italic false.
                entries.add(new FontEntry(parser.getAttributeResourceValue(ns, "font", 0),
                        parser.getAttributeIntValue(ns, "fontWeight", 400),
                        parser.getAttributeIntValue(ns, "fontStyle", 0) == 1));
            }
        }
        return entries;
    }
}
