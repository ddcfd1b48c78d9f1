/*
 * A ResultReceiver whose callbacks run on the given handler, passing the result code to the ref's
 * future. TaskFuture completes only once, so only the first code counts.
 */
package download;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import assetpacks.AssetDownloader;
import tasks.ListenerRef;

/** Completes its ListenerRef with the confirmation dialog's result code. */
public final class ConfirmationReceiver extends ResultReceiver {
    public final ListenerRef ref;

    public ConfirmationReceiver(AssetDownloader downloader, Handler handler, ListenerRef ref) {
        super(handler);
        this.ref = ref;
    }

    @Override
    protected final void onReceiveResult(int resultCode, Bundle resultData) {
        ref.complete(resultCode);
    }
}
