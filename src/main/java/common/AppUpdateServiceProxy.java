/*
 * Binder proxy for AppUpdateService; all of its transport comes from BaseProxy.
 */
package common;

import android.os.IBinder;

public final class AppUpdateServiceProxy extends BaseProxy implements AppUpdateService {
    public AppUpdateServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
