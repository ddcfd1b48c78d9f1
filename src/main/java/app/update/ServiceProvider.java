/*
 * A three-input provider whose kind picks what get builds: an AppUpdateManager, an
 * AssetPackManager, an AssetPackExtractor, or, for other kinds, the asset pack service chosen
 * between a standard and a local testing implementation. Inputs are read by position, so first,
 * second and third must be the providers each branch casts them to.
 */
package app.update;

import android.content.Context;

import assetpacks.AssetPackConfig;
import assetpacks.AssetPackExtractor;
import assetpacks.AssetPackManager;
import assetpacks.AssetPackService;
import assetpacks.ContextSupplier;
import assetpacks.ExtractionManager;
import assetpacks.ProgressTracker;
import common.Provider;
import common.Providers;
import executors.TaskExecutor;

public final class ServiceProvider implements Provider {

    public final int kind;
    public final Provider first;
    public final Provider second;
    public final Provider third;

    public ServiceProvider(Provider first, Provider second, Provider third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                Object client = first.get();
                // The second input is resolved but its value is dropped; only the client and the
                // context reach the manager.
                second.get();
                Context context = ((ContextProvider) third).config.context;
                Utils.requireNonNull(context);
                return new AppUpdateManager((AppUpdateClient) client, context);
            }
            case 1: {
                Context context = ((ContextSupplier) first).getContext();
                Object config = second.get();
                Object extractor = third.get();
                return new AssetPackManager(context, (AssetPackConfig) config, (AssetPackExtractor) extractor);
            }
            case 2: {
                Object tracker = first.get();
                Object extractionManager = second.get();
                TaskExecutor executor = (TaskExecutor) third.get();
                return new AssetPackExtractor((ProgressTracker) tracker, (ExtractionManager) extractionManager, executor);
            }
            default: {
                Context context = ((ContextSupplier) first).getContext();
                Providers standard = Providers.lazy(second);
                Providers localTesting = Providers.lazy(third);
                AssetPackService service;
                // The meta-data is read on every get: a local_testing_dir entry selects the local
                // testing service, and its absence selects the standard one.
                if (LocalTestingConfig.getLocalTestingDir(context) == null) {
                    // Only the chosen lazy provider is asked for its value.
                    service = (AssetPackService) standard.get();
                } else {
                    service = (AssetPackService) localTesting.get();
                }
                Utils.requireNonNull(service);
                return service;
            }
        }
    }
}
