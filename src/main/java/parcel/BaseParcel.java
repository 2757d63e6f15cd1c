/*
 * Holds the read, write and parcelizer caches that a subclass passes in, fixed for the parcel's
 * whole life. Copying the parcel and moving between fields are abstract and left entirely to
 * subclasses.
 */
package parcel;

import cache.CacheMap;

/**
 * A parcel of versioned fields, each found by its id.
 */
public abstract class BaseParcel {
    protected final CacheMap readCache;
    protected final CacheMap writeCache;
    protected final CacheMap parcelizerCache;

    protected BaseParcel(CacheMap readCache, CacheMap writeCache, CacheMap parcelizerCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.parcelizerCache = parcelizerCache;
    }

    public abstract BaseParcel copy();

    public abstract boolean skipToField(int i);

    public abstract void startField(int i);
}
