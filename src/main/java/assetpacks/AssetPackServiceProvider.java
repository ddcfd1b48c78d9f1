/*
 * Delegates to the shared Providers instance, so every caller gets the same pack source.
 */
package assetpacks;

import common.Provider;
import common.Providers;

/** The pack source, chosen on first use. */
public final class AssetPackServiceProvider implements Provider {
    public final Providers service;

    public AssetPackServiceProvider(Providers service) {
        this.service = service;
    }

    @Override
    public final Object get() {
        return service.get();
    }
}
