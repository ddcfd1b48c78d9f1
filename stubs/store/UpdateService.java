// Stands in for the store's app-update service: tells an app whether the store has a newer version of it.
package store;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** The newest version the store has is the system property store.latest.version (0: none newer). */
public final class UpdateService extends Binder {

    @Override
    protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 2) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        data.readString();
        data.readInt();
        Bundle request = Bundle.CREATOR.createFromParcel(data);
        IBinder callback = data.readStrongBinder();
        Bundle info = new Bundle();
        // 2: an update is available, 1: none.
        info.putInt("update.availability",
                Long.getLong("store.latest.version", 0) > request.getLong("app.version.code") ? 2 : 1);
        Parcel answer = Parcel.obtain();
        try {
            answer.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
            answer.writeInt(1);
            info.writeToParcel(answer, 0);
            callback.transact(2, answer, null, IBinder.FLAG_ONEWAY);
        } finally {
            answer.recycle();
        }
        return true;
    }
}
