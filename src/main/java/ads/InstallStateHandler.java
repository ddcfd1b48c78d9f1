/*
 * Turns asset-pack state updates into shared AssetConfig fields: statusText, downloadedBytes and
 * errorMessage. The switch reads field b as the status code, matches field a against packNames,
 * stores field d as the byte count and formats field c into the error text. Status 7 requests
 * mobile-data confirmation once by launching PlayCoreDialogWrapperActivity. The result returns
 * through a ConfirmationReceiver to a task future that has a Dispatcher mode 0 listener. Status
 * values outside 0 to 8 leave every field unchanged.
 */
package ads;

import android.content.Intent;
import android.util.Log;

import axblare.torcsgreat.MyKernel;

import com.google.android.play.core.assetpacks.zzbn;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import assetpacks.AssetDownloader;
import download.ConfirmationData;
import download.ConfirmationReceiver;
import assetpacks.ErrorStatus;
import tasks.ListenerRef;
import tasks.TaskExecutors;
import tasks.TaskFuture;
import tasks.TaskHolder;

public final class InstallStateHandler {
    /**
     * Used to launch the confirmation activity. When it is null, status 7 fails its task instead.
     */
    public final MyKernel kernel;

    public InstallStateHandler(MyKernel myKernel) {
        this.kernel = myKernel;
    }

    /**
     * obj must be a zzbn, or the cast throws.
     */
    public final void handleInstallState(Object obj) {
        zzbn packState = (zzbn) obj;
        int i;
        switch (packState.b) {
            case 0:
                AssetConfig.statusText = "Unknown error";
                return;
            case 1:
                AssetConfig.statusText = "Pending";
                return;
            case 2:
                // The scan does not stop at a match, so duplicate names in packNames all get the
                // count. Names that are not found are ignored. packNames and downloadedBytes need
                // at least packCount entries.
                for (i = 0; i < AssetConfig.packCount; i++) {
                    if (AssetConfig.packNames[i].equals(packState.a)) {
                        AssetConfig.downloadedBytes[i] = packState.d;
                    }
                }
                // A null statusText makes BlinkingTextRunnable fall back to its default text.
                AssetConfig.statusText = null;
                return;
            case 3:
                // Status 3 only logs and leaves statusText as it was.
                Log.i("LogTag", "Transferring");
                return;
            case 4:
                for (i = 0; i < AssetConfig.packCount; i++) {
                    if (AssetConfig.packNames[i].equals(packState.a)) {
                        AssetConfig.downloadedBytes[i] = packState.d;
                        // One log line is written for each matching entry.
                        Log.i("LogTag", "Completed " + packState.a);
                    }
                }
                AssetConfig.statusText = null;
                return;
            case 5:
                // The code from packState.c is kept in errorMessage and statusText and also logged as an error.
                AssetConfig.errorMessage = AssetConfig.statusText = "errorCode=" + packState.c;
                Log.e("LogTag", AssetConfig.statusText);
                return;
            case 6:
                AssetConfig.statusText = "Canceled";
                return;
            case 7:
                // Ask the user once to confirm downloading over mobile data
                if (!AssetConfig.confirmationRequested) {
                    // The downloader stored in AssetConfig must be an AssetDownloader, or the cast
                    // throws.
                    AssetDownloader assetDownloader = (AssetDownloader) AssetConfig.downloader;
                    TaskFuture taskFuture;
                    // With no activity, the task fails with ErrorStatus(-3, 0) and no dialog is
                    // launched.
                    if (kernel == null) {
                        ErrorStatus error = new ErrorStatus(-3, 0);
                        taskFuture = new TaskFuture();
                        taskFuture.setException(error);
                    } else {
                        ConfirmationData confirmationData = assetDownloader.confirmation;
                        // Without a confirmation intent, the task fails with ErrorStatus(-12, 0).
                        if (confirmationData.intent == null) {
                            ErrorStatus error = new ErrorStatus(-12, 0);
                            taskFuture = new TaskFuture();
                            taskFuture.setException(error);
                        } else {
                            Intent intent = new Intent(kernel, PlayCoreDialogWrapperActivity.class);
                            intent.putExtra("confirmation_intent", confirmationData.intent);
                            ListenerRef listenerRef = new ListenerRef();
                            // The receiver and the future returned below share the same
                            // ListenerRef.
                            intent.putExtra("result_receiver", new ConfirmationReceiver(assetDownloader, assetDownloader.handler, listenerRef));
                            kernel.startActivity(intent);
                            taskFuture = listenerRef.future;
                        }
                    }
                    // Each branch above leaves a TaskFuture in taskFuture. On every path, the same
                    // TaskHolder, wrapping Dispatcher(0) and the default executor, is added to it
                    // before start().
                    Dispatcher dispatcher = new Dispatcher(0);
                    TaskHolder holder = new TaskHolder(TaskExecutors.defaultExecutor, dispatcher);
                    taskFuture.listeners.add(holder);
                    taskFuture.start();
                    // The flag is set even when the future failed, so later status-7 updates skip
                    // the request and only set the text.
                    AssetConfig.confirmationRequested = true;
                }
                // This text is set on every status-7 update, whether or not a request was made.
                AssetConfig.statusText = "Waiting for wifi";
                return;
            case 8:
                AssetConfig.statusText = "Not installed";
                return;
            default:
                return;
        }
    }
}
