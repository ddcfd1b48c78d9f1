/*
 * Talks to the store's asset-module service over a bound binder. Each call creates a ListenerRef,
 * posts work to the ListenerRegistry to run against the bound proxy, and returns the ref's future.
 * The store answers later on an AssetPackTask binder sent with the call. fetch builds its parcel
 * here; remove, cancel and sync go through UpdateTask with kind 1, 2 or 3.
 */
package assetpacks;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.update.UpdateTask;
import common.AssetPackServiceProxy;
import common.ListenerRegistry;
import common.Task;
import logging.Logger;
import tasks.ListenerRef;
import tasks.TaskFuture;

/** The store's asset service over a binder; pack states come back as session updates. */
public final class AssetPackManager implements AssetPackService {
    public static final Logger logger = new Logger("AssetPackServiceImpl");
    public static final String DESCRIPTOR = "com.google.android.play.core.assetpacks.protocol.IAssetModuleService";
    public final String packageName;
    public final ListenerRegistry registry;

    public AssetPackManager(Context context, AssetPackConfig config, AssetPackExtractor extractor) {
        packageName = context.getPackageName();
        // The binder converter wraps a live binder in a proxy tagged with DESCRIPTOR and yields
        // null when no binder arrives.
        registry = new ListenerRegistry(context, logger, config.serviceIntent(),
                binder -> binder == null ? null : new AssetPackServiceProxy(binder, DESCRIPTOR));
    }

    public static Bundle defaultBundle() {
        Bundle options = new Bundle();
        // fetch and toBundle both start from this bundle, so every options bundle carries this
        // entry.
        options.putInt("playcore_version_code", 20002);
        return options;
    }

    public static ArrayList<Bundle> toArrayList(List<String> packs) {
        ArrayList<Bundle> modules = new ArrayList<>();
        for (String pack : packs) {
            Bundle module = new Bundle();
            module.putString("module_name", pack);
            modules.add(module);
        }
        return modules;
    }

    public static Bundle toBundle(Map<String, Long> installed) {
        Bundle bundle = defaultBundle();
        for (Map.Entry<String, Long> pack : installed.entrySet()) {
            // There is one key per pack. For example, {a: 120} becomes installed_asset_module.a =
            // 120.
            bundle.putLong("installed_asset_module." + pack.getKey(), pack.getValue());
        }
        return bundle;
    }

    @Override
    public final TaskFuture fetch(List<String> packs) {
        logger.debug("startDownload(%s)", packs);
        ListenerRef ref = new ListenerRef();
        registry.post(new Task(ref) {
            @Override
            public void run() {
                try {
                    // The proxy is read when the task runs, not when fetch is called.
                    AssetPackServiceProxy proxy = (AssetPackServiceProxy) registry.service;
                    Parcel data = proxy.obtainData();
                    data.writeString(packageName);
                    data.writeTypedList(toArrayList(packs));
                    // The 1 says a bundle follows. The write order is package, module list, this
                    // flag, options, then the callback binder.
                    data.writeInt(1);
                    defaultBundle().writeToParcel(data, 0);
                    // The callback settles ref when the store answers.
                    data.writeStrongBinder(new AssetPackTask(AssetPackManager.this, ref, 1));
                    // The answer does not come back from this call; it arrives on the callback
                    // binder.
                    proxy.transact(2, data);
                } catch (RemoteException e) {
                    logger.error(e, "startDownload(%s)", packs);
                    // A failed transact fails the future at once, because no callback will come to
                    // settle it.
                    ref.fail(e);
                }
            }
        }, ref);
        return ref.future;
    }

    @Override
    public final TaskFuture removePack(String pack) {
        return post(pack, 1);
    }

    @Override
    public final TaskFuture cancelDownloads(List<String> packs) {
        return post(packs, 2);
    }

    @Override
    public final TaskFuture syncPacks(Map<String, Long> installed) {
        return post(installed, 3);
    }

    public final TaskFuture post(Object argument, int kind) {
        ListenerRef ref = new ListenerRef();
        // The same ref goes to UpdateTask and to the registry. The kind picks the remote call: 1
        // removes, 2 cancels, 3 syncs.
        registry.post(new UpdateTask(this, ref, argument, ref, kind), ref);
        return ref.future;
    }
}
