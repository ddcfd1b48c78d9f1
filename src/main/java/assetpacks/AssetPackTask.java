/*
 * Receives the store's answer to one pack call and settles the waiting ListenerRef. Code 2 fails
 * it with an ErrorStatus carrying error_code. Any other code completes it with the answer's
 * bundle.
 */
package assetpacks;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import tasks.ListenerRef;

/** The binder the store answers a pack call on: code 1 a result, code 2 an error code. */
public class AssetPackTask extends Binder {
    public static final String DESCRIPTOR = "com.google.android.play.core.assetpacks.protocol.IAssetModuleServiceCallback";
    public final AssetPackManager manager;
    public final ListenerRef completion;
    public final int kind;

    public AssetPackTask(AssetPackManager manager, ListenerRef completion, int kind) {
        this.manager = manager;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // The binder framework throws a SecurityException when the parcel lacks this callback's
        // interface token.
        data.enforceInterface(DESCRIPTOR);
        // A zero flag means no bundle follows. An empty bundle then stands in, so error_code reads
        // as 0.
        Bundle result = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
        AssetPackManager.logger.debug("onTransact(%d, %d)", code, kind);
        if (code == 2) {
            completion.fail(new ErrorStatus(result.getInt("error_code"), kind));
        } else {
            completion.complete(result);
        }
        // Returning true for every code marks the call as handled.
        return true;
    }
}
