/*
 * Starts an update-info request for the app's own package and hands back a future for its result.
 */
package app.update;

import android.content.Context;

import assetpacks.ErrorStatus;
import common.ListenerRegistry;
import logging.Logger;
import tasks.ListenerRef;
import tasks.TaskFuture;

public final class AppUpdateManager {

    public final AppUpdateClient client;
    public final Context context;

    public AppUpdateManager(AppUpdateClient client, Context context) {
        this.client = client;
        this.context = context;
    }

    public final TaskFuture requestUpdateInfo() {
        String packageName = context.getPackageName();
        Logger logger = AppUpdateClient.logger;
        ListenerRegistry registry = client.registry;
        TaskFuture future;
        // With no registry the request is never posted, and the returned future is already failed
        // with ErrorStatus(-9, 1).
        if (registry == null) {
            logger.logError("onError(%d)", -9);
            ErrorStatus error = new ErrorStatus(-9, 1);
            future = new TaskFuture();
            future.setException(error);
        } else {
            logger.debug("requestUpdateInfo(%s)", packageName);
            ListenerRef ref = new ListenerRef();
            // The same ListenerRef serves as the task's base reference and as its completion, and
            // its future is what the caller receives.
            registry.post(new UpdateTask(client, ref, packageName, ref, 0), ref);
            future = ref.future;
        }
        return future;
    }
}
