/*
 * Hands out the context held by the local testing config, both directly and through the Provider
 * interface used for wiring.
 */
package assetpacks;

import android.content.Context;

import app.update.LocalTestingConfig;
import common.Provider;

public final class ContextSupplier implements Provider {
    public final LocalTestingConfig config;

    public ContextSupplier(LocalTestingConfig config) {
        this.config = config;
    }

    public final Context getContext() {
        return config.context;
    }

    @Override
    public final Object get() {
        return config.context;
    }
}
