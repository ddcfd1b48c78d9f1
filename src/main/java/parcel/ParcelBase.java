package parcel;

import collection.IntMap;

/** A versioned parcel: fields are found by id, and forks share the caches. */
public abstract class ParcelBase {
    public final IntMap readCache;
    public final IntMap writeCache;
    public final IntMap parcelizerCache;

    public ParcelBase(IntMap readCache, IntMap writeCache, IntMap parcelizerCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.parcelizerCache = parcelizerCache;
    }

    public abstract ParcelBase fork();

    public abstract boolean seekField(int id);

    public abstract void beginField(int id);

    public abstract void closeField();
}
