/*
 * Makes one remote call to an update or asset pack service when run, with kind selecting the call:
 * update info for a package, removal of one pack, cancelling downloads for a list of packs, or
 * syncing packs from a map. Each branch takes the connected service from its target's registry and
 * writes into a parcel, in a fixed order, the caller's package name, the arguments and a callback
 * binder. It then transacts with a fixed code. The callback is tied to completion, and a
 * RemoteException is logged and passed to completion as a RuntimeException.
 */
package app.update;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import assetpacks.AssetPackManager;
import assetpacks.AssetPackTask;
import assetpacks.SyncTask;
import common.AppUpdateService;
import common.AppUpdateServiceProxy;
import common.AssetPackServiceHolder;
import common.AssetPackServiceProxy;
import common.BaseProxy;
import common.Task;
import tasks.ListenerRef;

public final class UpdateTask extends Task {

    /**
     * 0 for update info, 1 for pack removal, 2 for cancelling downloads, and any other value for
     * pack sync.
     */
    public final int kind;
    /**
     * An AppUpdateClient for kind 0, an AssetPackManager for every other kind.
     */
    public final Object target;
    /**
     * A package name, a module name, a List of packs or a Map, matching kind.
     */
    public final Object argument;
    /**
     * Receives the failure when the call throws; it may be the same ListenerRef given to the base
     * Task.
     */
    public final ListenerRef completion;

    public UpdateTask(Object target, ListenerRef ref, Object argument, ListenerRef completion, int kind) {
        super(ref);
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.completion = completion;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AppUpdateClient client = (AppUpdateClient) target;
                String packageName = (String) argument;

                try {
                    // The registry's service must be the connected proxy when the task runs, since
                    // the cast assumes it.
                    AppUpdateService service = (AppUpdateService) client.registry.service;
                    String callerPackage = client.packageName;
                    Bundle bundle = AppUpdateClient.buildBundle(client, packageName);
                    AppUpdateCallback callback = new AppUpdateCallback(client, completion, packageName);
                    BaseProxy proxy = (AppUpdateServiceProxy) service;
                    Parcel data = proxy.obtainData();
                    data.writeString(callerPackage);
                    // As in AIDL proxies, the 1 marks that a non-null Bundle follows; the field
                    // order must match what the remote side reads.
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                    // The callback, built around completion, is sent as a binder for the remote
                    // side to call.
                    data.writeStrongBinder(callback);
                    proxy.transact(2, data);
                } catch (RemoteException e) {
                    AppUpdateClient.logger.error(e, "requestUpdateInfo(%s)", packageName);
                    // completion fails with a RuntimeException whose cause is the RemoteException.
                    completion.fail(new RuntimeException(e));
                }
                break;
            }
            case 1: {
                String moduleName = (String) argument;
                AssetPackManager manager = (AssetPackManager) target;

                try {
                    AssetPackServiceHolder service = (AssetPackServiceHolder) manager.registry.service;
                    String packageName = manager.packageName;
                    Bundle bundle = new Bundle();
                    // The request bundle pairs a session_id of 0 with the name of the module to
                    // remove.
                    bundle.putInt("session_id", 0);
                    bundle.putString("module_name", moduleName);
                    Bundle options = AssetPackManager.defaultBundle();
                    AssetPackTask callback = new AssetPackTask(manager, completion, 4);
                    BaseProxy proxy = (AssetPackServiceProxy) service;
                    Parcel data = proxy.obtainData();
                    data.writeString(packageName);
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                    // A second marker precedes the options bundle, since this call carries two
                    // parcelables.
                    data.writeInt(1);
                    options.writeToParcel(data, 0);
                    data.writeStrongBinder(callback);
                    proxy.transact(13, data);
                } catch (RemoteException e) {
                    AssetPackManager.logger.error(e, "removePack(%s)", moduleName);
                    completion.fail(new RuntimeException(e));
                }
                break;
            }
            case 2: {
                AssetPackManager manager = (AssetPackManager) target;
                List packs = (List) argument;
                // The packs are converted before the try, so a failure here is not caught as a
                // RemoteException.
                ArrayList packList = AssetPackManager.toArrayList(packs);

                try {
                    AssetPackServiceHolder service = (AssetPackServiceHolder) manager.registry.service;
                    String packageName = manager.packageName;
                    Bundle options = AssetPackManager.defaultBundle();
                    AssetPackTask callback = new AssetPackTask(manager, completion, 0);
                    BaseProxy proxy = (AssetPackServiceProxy) service;
                    Parcel data = proxy.obtainData();
                    data.writeString(packageName);
                    // writeTypedList writes its own length and per-item markers, so no separate 1
                    // precedes it.
                    data.writeTypedList(packList);
                    data.writeInt(1);
                    options.writeToParcel(data, 0);
                    data.writeStrongBinder(callback);
                    proxy.transact(14, data);
                } catch (RemoteException e) {
                    AssetPackManager.logger.error(e, "cancelDownloads(%s)", packs);
                    completion.fail(new RuntimeException(e));
                }
                break;
            }
            default: {
                AssetPackManager manager = (AssetPackManager) target;

                try {
                    AssetPackServiceHolder service = (AssetPackServiceHolder) manager.registry.service;
                    String packageName = manager.packageName;
                    Bundle bundle = AssetPackManager.toBundle((Map) argument);
                    SyncTask callback = new SyncTask(manager, completion, 0);
                    BaseProxy proxy = (AssetPackServiceProxy) service;
                    Parcel data = proxy.obtainData();
                    data.writeString(packageName);
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                    data.writeStrongBinder(callback);
                    proxy.transact(5, data);
                } catch (RemoteException e) {
                    AssetPackManager.logger.error(e, "syncPacks");
                    completion.fail(new RuntimeException(e));
                }
            }
        }

    }
}
