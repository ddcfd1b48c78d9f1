/*
 * Provides the AssetDownloader. It first sets the DownloadManager's context from deps[3], because
 * registering a listener calls registerReceiver on that context.
 */
package assetpacks;

import common.Provider;
import support.ContextHolder;

/** Builds the asset downloader over the wired registry. */
public final class SessionFinalizer implements Provider {
    public final Provider[] deps;

    public SessionFinalizer(Provider a, Provider b, Provider c, Provider d, Provider e, Provider f, Provider g,
                            Provider h, Provider i, Provider j) {
        deps = new Provider[]{a, b, c, d, e, f, g, h, i, j};
    }

    @Override
    public final Object get() {
        DownloadManager manager = (DownloadManager) deps[2].get();
        manager.context = ((ContextHolder) deps[3].get()).context;
        // The executor is taken from the manager, so SessionManager must already have set it on
        // this same instance.
        return new AssetDownloader((ProgressTracker) deps[0].get(), manager, manager.executorSource);
    }
}
