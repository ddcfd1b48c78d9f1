/*
 * Turns a binder into the app update service interface, returning null for a null binder.
 */
package app.update;

import android.os.IBinder;
import android.os.IInterface;

import common.AppUpdateService;
import common.AppUpdateServiceProxy;
import common.InterfaceFactory;

public final class BinderInterfaceFactory implements InterfaceFactory {

    public static final BinderInterfaceFactory instance = new BinderInterfaceFactory();

    @Override
    public final Object asInterface(IBinder binder) {
        AppUpdateService service;
        if (binder == null) {
            service = null;
        } else {
            // A binder from this process yields its local implementation directly; any other
            // binder is wrapped in a proxy carrying the same descriptor, so calls go through
            // transactions.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
            if (localInterface instanceof AppUpdateService) {
                service = (AppUpdateService) localInterface;
            } else {
                String descriptor = "com.google.android.play.core.appupdate.protocol.IAppUpdateService";
                service = new AppUpdateServiceProxy(binder, descriptor);
            }
        }

        return service;
    }
    
}
