/*
 * Returns the Context held by a LocalTestingConfig, passing it through Utils.requireNonNull on
 * every get.
 */
package app.update;

import android.content.Context;

import common.Provider;

public final class ContextProvider implements Provider {

    public final LocalTestingConfig config;

    public ContextProvider(LocalTestingConfig config) {
        this.config = config;
    }

    @Override
    public final Object get() {
        Context context = config.context;
        Utils.requireNonNull(context);
        return context;
    }

}
