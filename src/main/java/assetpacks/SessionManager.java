/*
 * Fills in the DownloadManager's fields in two parts chosen by kind and returns the same manager.
 * Kind 0 sets the logger and the broadcast action that register and refresh need. Any other kind
 * sets the confirmation holder, extractor, converter, executor, state updater, handler and
 * pack-source provider.
 */
package assetpacks;

import android.os.Handler;

import common.Provider;
import download.ConfirmationData;
import executors.TaskExecutor;
import logging.Logger;

/** Wires the listener registry: kind 1 its collaborators, kind 0 its logger and update action. */
public final class SessionManager implements Provider {
    public final Provider[] deps;
    public final int kind;

    public SessionManager(Provider a, Provider b, Provider c, Provider d, Provider e, Provider f, Provider g,
                          Provider h, Provider i, int kind) {
        deps = new Provider[]{a, b, c, d, e, f, g, h, i};
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // The two kinds read the manager from different slots, deps[2] and deps[3]. Both must
        // yield the same instance for it to end up fully wired.
        if (kind == 0) {
            DownloadManager manager = (DownloadManager) deps[2].get();
            manager.logger = (Logger) deps[5].get();
            manager.action = (String) deps[7].get();
            return manager;
        }
        DownloadManager manager = (DownloadManager) deps[3].get();
        manager.confirmation = (ConfirmationData) deps[0].get();
        manager.extractor = (AssetPackExtractor) deps[2].get();
        manager.callback = (ProgressCallback) deps[4].get();
        manager.executorSource = (TaskExecutor) deps[5].get();
        manager.stateUpdater = (StateUpdater) deps[6].get();
        manager.handler = (Handler) deps[7].get();
        manager.serviceProvider = (Provider) deps[8].get();
        return manager;
    }
}
