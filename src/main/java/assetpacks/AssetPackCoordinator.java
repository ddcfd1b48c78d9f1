/*
 * Serves packs from a local folder instead of the store. fetch walks the requested names and
 * reports each folder it finds as started, then as delivered, through the DownloadManager. The
 * manager hands the folder path to the extractor for copying. The other calls have nothing remote
 * to do and return futures that are already completed.
 */
package assetpacks;

import android.os.Bundle;

import java.io.File;
import java.util.List;
import java.util.Map;

import common.Provider;
import tasks.ListenerRef;
import tasks.TaskFuture;

/**
 * Kind 0 is the local-testing pack source: a pack is the folder of that name in the local testing
 * directory, delivered at once. Kind 1 gives the pack manager's executor.
 */
public final class AssetPackCoordinator implements Provider, AssetPackService {
    public final Provider[] deps;
    public final int kind;

    public AssetPackCoordinator(Provider a, Provider b, Provider c, Provider d, Provider e, Provider f, Provider g, int kind) {
        deps = new Provider[]{a, b, c, d, e, f, g};
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Kind 0 returns itself as the pack service; any other kind passes through whatever
        // deps[5] yields.
        return kind == 0 ? this : deps[5].get();
    }

    @Override
    public final TaskFuture fetch(List<String> packs) {
        DownloadManager manager = (DownloadManager) deps[1].get();
        // deps[0] yields the path of the testing directory.
        File dir = new File((String) deps[0].get());
        for (String pack : packs) {
            File source = new File(dir, pack);
            if (!source.isDirectory()) {
                // A missing folder is reported as status 5 with error -2, and the loop moves on,
                // so one absent pack does not stop the others. The returned future still completes
                // with the full list.
                manager.onState(ProgressCallback.update(pack, 5, -2, 0L, 0L));
                continue;
            }
            long size = AssetPackExtractor.size(source);
            manager.onState(ProgressCallback.update(pack, 1, 0, 0L, size));
            // The source path on the delivered state makes DownloadManager.onState route it to the
            // extractor instead of notifying at once.
            Bundle done = ProgressCallback.update(pack, 4, 0, size, size);
            done.putString("source", source.getPath());
            manager.onState(done);
        }
        return done(packs);
    }

    @Override
    public final TaskFuture removePack(String pack) {
        return done(pack);
    }

    @Override
    public final TaskFuture cancelDownloads(List<String> packs) {
        return done(packs);
    }

    @Override
    public final TaskFuture syncPacks(Map<String, Long> installed) {
        return done(installed);
    }

    public static TaskFuture done(Object result) {
        ListenerRef ref = new ListenerRef();
        ref.complete(result);
        return ref.future;
    }
}
