/*
 * Binder proxy for AssetPackServiceHolder; all of its transport comes from BaseProxy.
 */
package common;

import android.os.IBinder;

public final class AssetPackServiceProxy extends BaseProxy implements AssetPackServiceHolder {
    public AssetPackServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
