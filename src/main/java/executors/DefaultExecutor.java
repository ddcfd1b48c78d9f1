/*
 * Provider singleton whose get() builds a new TaskExecutor on every call.
 */
package executors;

import common.Provider;

public final class DefaultExecutor implements Provider {
    public static final DefaultExecutor instance = new DefaultExecutor();

    @Override
    public final Object get() {
        return new TaskExecutor();
    }
}
