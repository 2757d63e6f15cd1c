/*
 * Reads and writes a Parcel laid out as a run of fields. Each field starts with a length int and
 * then a field id int, and the length spans from that header to the next one. startField writes a
 * header with a zero length and fills in the previous field's length once the new field begins.
 * skipToField walks the headers from readPosition toward endPosition to find an id. copy builds a
 * nested instance that starts at the parcel's current position, shares the three caches and
 * indents the prefix by two spaces.
 */
package parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import cache.CacheMap;

public final class ParcelWriter extends BaseParcel {
    public final int startPosition;
    public final int endPosition;
    public final Parcel parcel;
    public final String prefix;
    public final SparseIntArray offsets;
    public int readPosition;
    /**
     * A value of -1 means no field has been started yet, so the first startField has no length to
     * fill in. Likewise, -1 for fieldNumber means no header has been read yet.
     */
    public int currentFieldIndex = -1;
    public int fieldNumber = -1;

    public ParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CacheMap(), new CacheMap(), new CacheMap());
    }

    public ParcelWriter(Parcel parcel, int start, int end, String prefix, CacheMap readCache, CacheMap writeCache, CacheMap parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.offsets = new SparseIntArray();
        this.parcel = parcel;
        this.startPosition = start;
        this.endPosition = end;
        this.readPosition = start;
        this.prefix = prefix;
    }

    @Override
    public final ParcelWriter copy() {
        Parcel p = this.parcel;
        int startPosition = p.dataPosition();
        // If nothing has been read since construction, the child keeps this end; otherwise it ends
        // at the read position. For example, start 0, end 100 and readPosition 40 give a child end
        // of 40.
        int newEndPosition = this.readPosition == this.startPosition ? this.endPosition : this.readPosition;
        return new ParcelWriter(p, startPosition, newEndPosition, this.prefix + "  ",
                this.readCache, this.writeCache, this.parcelizerCache);
    }

    // Walks the (length, id) field headers until the requested field id is found or passed.
    @Override
    public final boolean skipToField(int fieldId) {
        int position;
        while (true) {
            position = this.readPosition;
            int end = this.endPosition;
            if (position >= end) {
                break;
            }
            int current = this.fieldNumber;
            if (current == fieldId) {
                return true;
            }
            // Compares the ids as decimal strings, not as numbers. With current 3 and fieldId 12,
            // "3" sorts after "12", so the search gives up. With current 10 and fieldId 9, "10"
            // sorts before "9", so the scan goes on.
            if (String.valueOf(current).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            Parcel p = this.parcel;
            p.setDataPosition(this.readPosition);
            int length = p.readInt();
            this.fieldNumber = p.readInt();
            // Jumps by the stored length, which lands on the next header.
            this.readPosition += length;
        }
        // The loop stops at endPosition, but the last header it read may still be the wanted
        // field.
        if (this.fieldNumber != fieldId) {
            return false;
        }
        return true;
    }

    @Override
    public final void startField(int fieldId) {
        int previousField = this.currentFieldIndex;
        SparseIntArray fieldOffsets = this.offsets;
        Parcel p = this.parcel;
        if (previousField >= 0) {
            // Patch the length of the previous field now that its end is known.
            int fieldStart = fieldOffsets.get(previousField);
            int dataPosition = p.dataPosition();
            p.setDataPosition(fieldStart);
            p.writeInt(dataPosition - fieldStart);
            p.setDataPosition(dataPosition);
        }
        this.currentFieldIndex = fieldId;
        // Offsets are keyed by field id, so starting the same id twice overwrites its earlier
        // offset.
        fieldOffsets.put(fieldId, p.dataPosition());
        // Only a later startField call overwrites this zero with the real length.
        p.writeInt(0); // Length Placeholder
        p.writeInt(fieldId);
    }
}
