package compat;

import java.util.WeakHashMap;

/** One map per view, read under two names by the menu helper and the auto-scroll frame. */
public final class ViewStore {
    public static final WeakHashMap<Object, Object> viewMap = new WeakHashMap<>();
    public static final WeakHashMap<Object, Object> entries = viewMap;
}
