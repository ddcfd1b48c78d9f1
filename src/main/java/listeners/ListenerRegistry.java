package listeners;

import java.util.ArrayList;

/** Listeners kept for a scope, removed again by DownloadTask kind 16. */
public final class ListenerRegistry {
    public final Object lock = new Object();
    public final ArrayList<Object> listeners = new ArrayList<>();
}
