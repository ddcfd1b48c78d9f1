/*
 * Registers a fake store package and maps bind intents for its two service actions to the given
 * binders, so code that binds them reaches test objects. install calls installUpdateService first,
 * which also installs the package. It then adds the asset-pack binding and returns the pack store
 * so the test can drive it.
 */
package axblare.torcsgreat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;

import java.io.File;

import store.AssetPackStore;

/** The host's part of the store under Robolectric: the store package and its services. */
public final class Store {

    public static void installUpdateService(Application app, IBinder service) {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(store);
        bind(app, "com.google.android.play.core.install.BIND_UPDATE_SERVICE", "store.UpdateService", service);
    }

    /** The store with both services, serving the packs in folder. */
    public static AssetPackStore install(Application app, File folder) {
        installUpdateService(app, new store.UpdateService());
        AssetPackStore packs = new AssetPackStore(app, folder);
        bind(app, "com.google.android.play.core.assetmoduleservice.BIND_ASSET_MODULE_SERVICE", "store.AssetPackStore", packs);
        return packs;
    }

    static void bind(Application app, String action, String service, IBinder binder) {
        // An intent with this action, addressed to the store package, is connected to the named
        // component and given this binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(action).setPackage("com.android.vending"), new ComponentName("com.android.vending", service), binder);
    }
}
