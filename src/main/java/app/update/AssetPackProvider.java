/*
 * Acts as one of several provider kinds chosen by the kind field. The LocalTestingConfig
 * constructor (kind 2) instead wires a graph of asset pack providers and keeps two of them in
 * first and second. Each node is wrapped with Providers.doubleCheck and takes the providers it
 * depends on, so get on one node asks its dependencies for their values. Cycles are closed with
 * placeholder ComponentProviders whose delegates are set once the real providers exist. get
 * dispatches on kind to build an AppUpdateClient, a ProgressTracker or a StateUpdater, or to
 * return a downloader after disabling two service components.
 */
package app.update;

import android.content.ComponentName;
import android.content.Context;

import assetpacks.AssetDownloader;
import assetpacks.AssetPackCoordinator;
import assetpacks.AssetPackSettings;
import assetpacks.ContextSupplier;
import assetpacks.ExtractionManager;
import assetpacks.ProgressTracker;
import assetpacks.SessionEvaluator;
import assetpacks.SessionFinalizer;
import assetpacks.SessionManager;
import assetpacks.SessionSubscriber;
import assetpacks.Singletons;
import assetpacks.StateUpdater;
import common.Provider;
import common.Providers;
import executors.DefaultExecutor;

public final class AssetPackProvider implements Provider {

    /**
     * Selects the branch of get: 0 for the client, 1 for the tracker, 3 for the state updater, and
     * any other value for the downloader branch; first and second are read as that branch's
     * inputs.
     */
    public final int kind;
    public final Provider first;
    public final Provider second;

    public AssetPackProvider(Provider first, Provider second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public AssetPackProvider(LocalTestingConfig config) {
        kind = 2;
        ContextSupplier contextSupplier = new ContextSupplier(config);
        Provider extractionManager = Providers.doubleCheck(new ComponentProvider(contextSupplier, 7));
        Provider progressTracker = Providers.doubleCheck(new AssetPackProvider(contextSupplier, extractionManager, 1));
        Provider firstSingleton = Providers.doubleCheck(Singletons.first);
        Provider executor = Providers.doubleCheck(DefaultExecutor.instance);
        Provider extractor = Providers.doubleCheck(new ServiceProvider(progressTracker, extractionManager, executor, 2));
        Provider packManager = Providers.doubleCheck(new ServiceProvider(contextSupplier, firstSingleton, extractor, 1));
        Provider localTestingDir = Providers.doubleCheck(new ComponentProvider(contextSupplier, 9));
        // Placeholders, filled in below once the providers they stand for exist.
        ComponentProvider servicePlaceholder = new ComponentProvider();
        Provider secondSetting = Providers.doubleCheck(AssetPackSettings.second);
        // Calling get on servicePlaceholder throws IllegalStateException until its delegate is
        // set, so nothing built here may be resolved before the assignments below.
        Provider subscriber = Providers.doubleCheck(new SessionSubscriber(progressTracker, servicePlaceholder, firstSingleton, secondSetting, 1));
        ComponentProvider managerPlaceholder = new ComponentProvider();
        Provider evaluator = Providers.doubleCheck(new SessionEvaluator(progressTracker, servicePlaceholder, managerPlaceholder, firstSingleton, extractor, 0));
        Provider downloadManager = Providers.doubleCheck(new ComponentProvider(progressTracker, 8));
        Provider progressCallback = Providers.doubleCheck(new ComponentProvider(progressTracker, 6));
        Provider coordinator = Providers.doubleCheck(new AssetPackCoordinator(progressTracker, servicePlaceholder, subscriber, secondSetting, firstSingleton, executor, extractor, 1));
        Provider stateUpdater = Providers.doubleCheck(new AssetPackProvider(progressTracker, servicePlaceholder, 3));
        Provider secondEvaluator = Providers.doubleCheck(new SessionEvaluator(progressTracker, servicePlaceholder, subscriber, secondSetting, firstSingleton, 1));
        Provider lazyService = Providers.doubleCheck(new ComponentProvider(servicePlaceholder, 4));
        Provider secondSubscriber = Providers.doubleCheck(new SessionSubscriber(subscriber, progressTracker, lazyService, executor, 2));
        Provider sessionManager = Providers.doubleCheck(new SessionManager(subscriber, servicePlaceholder, evaluator, downloadManager, progressCallback, coordinator, stateUpdater, secondEvaluator, secondSubscriber, 1));
        Provider firstSetting = Providers.doubleCheck(AssetPackSettings.first);
        Provider secondSingleton = Providers.doubleCheck(Singletons.second);
        Provider rootManager = Providers.doubleCheck(new SessionManager(contextSupplier, subscriber, sessionManager, servicePlaceholder, firstSingleton, firstSetting, secondSetting, secondSingleton, extractor, 0));
        // Each placeholder may be filled only once; a delegate that is already present is
        // rejected.
        if (managerPlaceholder.delegate != null) {
            throw new IllegalStateException();
        }
        // The manager placeholder must be filled before the service is built, because the local
        // coordinator the service depends on takes this placeholder.
        managerPlaceholder.delegate = rootManager;
        Provider localCoordinator = Providers.doubleCheck(new AssetPackCoordinator(localTestingDir, managerPlaceholder, firstSingleton, contextSupplier, extractionManager, secondSetting, extractor, 0));
        Provider service = Providers.doubleCheck(new ServiceProvider(contextSupplier, packManager, localCoordinator, 3));
        if (servicePlaceholder.delegate != null) {
            throw new IllegalStateException();
        }
        // From here every provider holding servicePlaceholder forwards to the real service, which
        // chooses between the pack manager and the local coordinator.
        servicePlaceholder.delegate = service;
        Provider contextHolder = Providers.doubleCheck(new ComponentProvider(contextSupplier, 11));
        Provider finalizer = Providers.doubleCheck(new SessionFinalizer(progressTracker, servicePlaceholder, managerPlaceholder, contextHolder, subscriber, firstSingleton, firstSetting, secondSetting, executor, extractor));
        // first yields the downloader through the kind-4 branch of get, fed by the session
        // finalizer and the context supplier.
        first = Providers.doubleCheck(new AssetPackProvider(finalizer, contextSupplier, 4));
        Provider packageInfo = Providers.doubleCheck(new ComponentProvider(contextSupplier, 5));
        second = Providers.doubleCheck(new SessionSubscriber(contextSupplier, progressTracker, finalizer, packageInfo, 0));
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0: {
                // first must be a ContextProvider, and second must resolve to an
                // AppUpdateCoordinator, as in ComponentProvider's wiring.
                Context context = ((ContextProvider) first).config.context;
                Utils.requireNonNull(context);
                Object coordinator = second.get();
                return new AppUpdateClient(context, (AppUpdateCoordinator) coordinator);
            }
            case 1: {
                // first must be the ContextSupplier, and second the provider of the
                // ExtractionManager.
                Context context = ((ContextSupplier) first).getContext();
                Object extractionManager = second.get();
                return new ProgressTracker(context, (ExtractionManager) extractionManager);
            }
            case 3: {
                Object tracker = first.get();
                // The service provider is passed wrapped by Providers.lazy rather than resolved
                // here.
                Providers service = Providers.lazy(second);
                return new StateUpdater((ProgressTracker) tracker, service);
            }
            default: {
                // The downloader is obtained first; the two extraction service components in this
                // package are then disabled, and only after that is the result null-checked and
                // returned.
                Object downloader = first.get();
                Context context = ((ContextSupplier) second).getContext();
                AssetDownloader assetDownloader = (AssetDownloader) downloader;
                Utils.disableComponent(context.getPackageManager(),
                        new ComponentName(context.getPackageName(),
                        "com.google.android.play.core.assetpacks.AssetPackExtractionService"));
                Utils.disableComponent(context.getPackageManager(),
                        new ComponentName(context.getPackageName(),
                        "com.google.android.play.core.assetpacks.ExtractionForegroundService"));
                Utils.requireNonNull(assetDownloader);
                return assetDownloader;
            }
        }
    }
}
