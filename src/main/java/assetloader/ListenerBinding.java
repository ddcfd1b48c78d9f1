package assetloader;

/** Ties a listener to the registry that holds it. */
public final class ListenerBinding {
    public final Object registry;
    public final Object listener;

    public ListenerBinding(Object registry, Object listener) {
        this.registry = registry;
        this.listener = listener;
    }
}
