/*
 * Builds the intent that binds the store's asset-module service, pinned to the store's package so
 * that no other app resolves it.
 */
package assetpacks;

import android.content.Intent;

/** Where the store's asset service is bound. */
public final class AssetPackConfig {
    public final String servicePackage = "com.android.vending";
    public final String serviceAction = "com.google.android.play.core.assetmoduleservice.BIND_ASSET_MODULE_SERVICE";

    public final Intent serviceIntent() {
        return new Intent(serviceAction).setPackage(servicePackage);
    }
}
