/*
 * Receives the update service's reply as a raw binder transaction and settles the ListenerRef: an
 * ErrorCode carrying the update availability on success, an ErrorStatus carrying the error code
 * otherwise.
 */
package app.update;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import assetpacks.ErrorStatus;
import tasks.ListenerRef;

/** The binder the store's update service answers on; it completes the request's future. */
public final class AppUpdateCallback extends Binder {

    public final AppUpdateClient client;
    public final ListenerRef completion;
    public final String packageName;

    public AppUpdateCallback(AppUpdateClient client, ListenerRef completion, String packageName) {
        this.client = client;
        this.completion = completion;
        this.packageName = packageName;
    }

    @Override
    protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes other than 2 get Binder's default handling.
        if (code != 2) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws SecurityException when the parcel's interface token does not match this name.
        data.enforceInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
        // A leading 0 means no bundle was sent; the empty Bundle then gives 0 for both keys.
        onRequestInfo(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle());
        return true;
    }

    public final void onRequestInfo(Bundle bundle) {
        AppUpdateClient.logger.debug("onRequestInfo(%s)", packageName);
        int error = bundle.getInt("error.code");
        if (error != 0) {
            completion.fail(new ErrorStatus(error, 1));
        } else {
            completion.complete(new ErrorCode(bundle.getInt("update.availability")));
        }
    }
}
