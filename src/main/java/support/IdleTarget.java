package support;

/** A task target with nothing to do; TaskRunnable's default kind only checks one is there. */
public final class IdleTarget {
}
