/*
 * ParcelWriter writes a header in front of each field and, when built with a position range and
 * caches, reads fields back by number. copy() gives a writer or reader scoped to the current
 * field. written() lays out fields 1, 2 and 3, with fields 5 and 6 written inside field 2, so
 * field 3 starts after them.
 */
package parcel;

import static org.junit.Assert.*;

import android.os.Parcel;
import cache.CacheMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelWriterTest {
    private final Parcel parcel = Parcel.obtain();
    private final ParcelWriter writer = new ParcelWriter(parcel);

    /** Fields 1, 2 (holding nested fields 5 and 6) and 3; returns a reader over them. */
    private ParcelWriter written() {
        writer.startField(1);
        parcel.writeInt(11);
        writer.startField(2);
        // The copy writes its own headers into the same parcel, so fields 5 and 6 sit inside field
        // 2's span.
        ParcelWriter nested = writer.copy();
        nested.startField(5);
        parcel.writeInt(55);
        nested.startField(6);
        parcel.writeInt(66);
        writer.startField(3);
        parcel.writeInt(33);
        // The reader covers the whole parcel from position 0 to its data size.
        return new ParcelWriter(parcel, 0, parcel.dataSize(), "", new CacheMap(), new CacheMap(), new CacheMap());
    }

    @Test
    public void readerFindsFieldsByTheirHeaders() {
        ParcelWriter reader = written();
        parcel.setDataPosition(0);
        assertEquals(12, parcel.readInt());
        assertEquals(1, parcel.readInt());
        // After a successful skip the parcel sits just past field 3's header, so the next int is
        // its value.
        assertTrue(reader.skipToField(3));
        assertEquals(33, parcel.readInt());
        // The search only moves forward: field 1 lies behind the current position and is not
        // found.
        assertFalse(reader.skipToField(1));
    }

    @Test
    public void copyReadsUpToWhereItsReaderStopped() {
        ParcelWriter reader = written();
        // Before any skip, a copy reaches the end of the data.
        assertEquals(parcel.dataSize(), reader.copy().endPosition);
        assertTrue(reader.skipToField(2));
        ParcelWriter nested = reader.copy();
        // After skipping to field 2, the copy stops where field 3 begins, so the nested reader
        // sees only fields 5 and 6.
        assertEquals(writer.offsets.get(3), nested.endPosition);
        assertTrue(nested.skipToField(6));
        assertEquals(66, parcel.readInt());
        // Field 5 lies behind 6, so the forward search fails.
        assertFalse(nested.skipToField(5));
    }
}
