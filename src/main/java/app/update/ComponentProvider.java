/*
 * A provider whose get builds one of many components from a single delegate provider, with kind
 * choosing which one. The no-argument constructor makes a kind-10 placeholder that forwards to a
 * delegate assigned later. The LocalTestingConfig constructor wires the app update graph: a
 * coordinator and a client from the context, an install status receiver, and an AppUpdateManager
 * built from these, which becomes the delegate.
 */
package app.update;

import android.content.Context;
import android.content.IntentFilter;

import assetpacks.AssetPackServiceProvider;
import assetpacks.ContextSupplier;
import assetpacks.DownloadManager;
import assetpacks.ExtractionManager;
import assetpacks.PackageInfoProvider;
import assetpacks.ProgressCallback;
import assetpacks.ProgressTracker;
import common.Provider;
import common.Providers;
import logging.Logger;
import support.ContextHolder;

public final class ComponentProvider implements Provider {

    public final int kind;
    /**
     * Holds the sole input of the selected kind; for the placeholder it stays null until the
     * wiring assigns it.
     */
    public Provider delegate;

    // Placeholder whose delegate is assigned later.
    public ComponentProvider() {
        kind = 10;
    }

    public ComponentProvider(Provider provider, int kind) {
        this.kind = kind;
        delegate = provider;
    }

    public ComponentProvider(LocalTestingConfig config) {
        kind = 0;
        ContextProvider contextProvider = new ContextProvider(config);
        Provider first = Providers.doubleCheck(new ComponentProvider(contextProvider, 3));
        Provider second = Providers.doubleCheck(new AssetPackProvider(contextProvider, first, 0));
        Provider third = Providers.doubleCheck(new ComponentProvider(contextProvider, 1));
        // The manager's provider also resolves the receiver, though only the client and the
        // context reach the AppUpdateManager.
        Provider fourth = Providers.doubleCheck(new ServiceProvider(second, third, contextProvider, 0));
        delegate = Providers.doubleCheck(new ComponentProvider(fourth, 2));
    }

    @Override
    public Object get() {
        switch (kind) {
            case 1: {
                Context context = ((ContextProvider) delegate).config.context;
                Utils.requireNonNull(context);
                // The receiver is built for broadcasts with the install-status action and logs
                // under the AppUpdateListenerRegistry tag.
                return new InstallStatusReceiver(new Logger("AppUpdateListenerRegistry", 1),
                        new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS"), context);
            }
            case 2: {
                AppUpdateManager manager = (AppUpdateManager) delegate.get();
                Utils.requireNonNull(manager);
                return manager;
            }
            case 3: {
                Context context = ((ContextProvider) delegate).config.context;
                Utils.requireNonNull(context);
                return new AppUpdateCoordinator(context);
            }
            case 4:
                // The delegate is handed over wrapped by Providers.lazy, not resolved now.
                return new AssetPackServiceProvider(Providers.lazy(delegate));
            case 5: {
                Context context = ((ContextSupplier) delegate).getContext();
                return new PackageInfoProvider(context);
            }
            case 6:
                return new ProgressCallback((ProgressTracker) delegate.get());
            case 7: {
                Context context = ((ContextSupplier) delegate).getContext();
                return new ExtractionManager(context);
            }
            case 8:
                return new DownloadManager((ProgressTracker) delegate.get());
            case 9:
                // May return null when the app declares no local testing directory.
                return LocalTestingConfig.getLocalTestingDir(((ContextSupplier) delegate).getContext());
            case 10: {
                Provider provider = delegate;
                // A placeholder resolved before its delegate is assigned fails here instead of
                // returning null.
                if (provider == null) {
                    throw new IllegalStateException();
                }
                return provider.get();
            }
            default: {
                // Used for kind 11: the delegate's value is taken as a Context and wrapped.
                Context context = (Context) delegate.get();
                return new ContextHolder(context);
            }
        }
    }
    
}
