package assetpacks;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import packs.ProgressListener;
import tasks.ListenerRef;
import tasks.TaskFuture;

/** A source of pack deliveries: the store's asset service or a local testing folder. */
public interface AssetPackService {
    TaskFuture fetch(List<String> packs);

    TaskFuture removePack(String pack);

    TaskFuture cancelDownloads(List<String> packs);

    TaskFuture syncPacks(Map<String, Long> installed);

    /** Answered at once from the states delivered so far, so a caller can read it on the same tick. */
    default TaskFuture requestPackStates(List<String> packs, ProgressListener listener, Executor executor) {
        ListenerRef ref = new ListenerRef();
        ref.complete(listener.snapshot(packs));
        return ref.future;
    }
}
