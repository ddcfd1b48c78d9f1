package parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

/**
 * Tracks fields as length-prefixed records. Each record starts with an int size and an int id, and
 * its body follows.
 */
public final class ParcelWriter extends ParcelBase
{
    public final Parcel parcel;
    public final SparseIntArray offsets = new SparseIntArray();
    public final int startPosition;
    public final int endPosition;
    public int currentField = -1;
    public int nextField = -1;
    public int position;
    public final String indent;

    public ParcelWriter(Parcel parcel)
    {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new collection.IntMap(), new collection.IntMap(), new collection.IntMap());
    }

    public ParcelWriter(Parcel parcel, int from, int till, String indent, collection.IntMap readCache, collection.IntMap writeCache, collection.IntMap parcelizerCache)
    {
        super(readCache, writeCache, parcelizerCache);
        startPosition = from;
        position = from;
        endPosition = till;
        this.parcel = parcel;
        this.indent = indent;
    }

    @Override
    public final ParcelWriter fork()
    {
        int from = parcel.dataPosition();

        int till;
        if (position == startPosition)
        {
            till = endPosition;
        } else
        {
            till = position;
        }
        // The child starts at the parcel's current position. It ends at this writer's end if
        // nothing has been consumed yet, otherwise at this writer's current position. The caches
        // are shared and the indent grows by two spaces.
        return new ParcelWriter(parcel, from, till, indent + "  ", readCache, writeCache, parcelizerCache);
    }

    // Walks the length-prefixed fields until the requested id is found or has been passed.
    @Override
    public final boolean seekField(int id)
    {
        do
        {
            if (position >= endPosition)
            {
                return nextField == id;
            }

            if (nextField == id)
            {
                return true;
            }
            // Ids are compared as decimal strings, so 10 sorts before 9. The search stops once the
            // next id sorts after the requested one.
            if (String.valueOf(nextField).compareTo(String.valueOf(id)) > 0)
            {
                return false;
            }
            parcel.setDataPosition(position);
            int size = parcel.readInt();
            nextField = parcel.readInt();
            // The stored size is measured from the start of the header, so adding it lands on the
            // next header.
            position += size;
        } while (true);
    }

    // Closes the current field by patching its size; the writer calls it after its last field.
    @Override
    public final void closeField()
    {
        if (currentField >= 0)
        {
            int start = offsets.get(currentField);
            int end = parcel.dataPosition();
            parcel.setDataPosition(start);
            // The size includes the 8-byte header, so an empty field records 8.
            parcel.writeInt(end - start);
            parcel.setDataPosition(end);
        }
    }

    // Closes the previous field, then writes the header of the new one.
    @Override
    public final void beginField(int id)
    {
        closeField();
        currentField = id;
        offsets.put(id, parcel.dataPosition());
        // The size is a placeholder of 0 until closeField patches it.
        parcel.writeInt(0);
        parcel.writeInt(id);
    }
}
