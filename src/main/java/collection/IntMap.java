package collection;

import java.util.HashMap;

/** A cache shared by a parcel and its forks. */
public final class IntMap extends HashMap<Object, Object> {
}
