package app.update;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import common.ListenerRegistry;
import logging.Logger;

/** The app's side of the store's update service. */
public final class AppUpdateClient {

    public static final Logger logger = new Logger("AppUpdateService");
    public static final String STORE = "com.android.vending";

    public final AppUpdateCoordinator coordinator;
    public final String packageName;
    /** Null without the store: there is nothing to bind to, and requests fail with -9. */
    public final ListenerRegistry registry;

    public AppUpdateClient(Context context, AppUpdateCoordinator coordinator) {
        this.coordinator = coordinator;
        packageName = context.getPackageName();
        registry = coordinator.packageInfo(STORE) == null ? null
                // The application context: the binding outlives the activity that asks.
                : new ListenerRegistry(context.getApplicationContext(), logger,
                        new Intent("com.google.android.play.core.install.BIND_UPDATE_SERVICE").setPackage(STORE),
                        BinderInterfaceFactory.instance);
    }

    /** The store compares this version code with the newest it has. */
    public static Bundle buildBundle(AppUpdateClient client, String packageName) {
        Bundle bundle = new Bundle();
        bundle.putLong("app.version.code", client.coordinator.packageInfo(packageName).getLongVersionCode());
        return bundle;
    }
}
