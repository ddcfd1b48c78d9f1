// Stands in for the store's asset pack service: serves the packs found in a folder (one sub-folder
// per pack) and reports their states to the app as session-update broadcasts with real byte counts.
package store;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

public final class AssetPackStore extends Binder {
    public static final String DESCRIPTOR = "com.google.android.play.core.assetpacks.protocol.IAssetModuleService";
    public final Context context;
    public final File folder;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final HashSet<String> installed = new HashSet<>();
    public final HashSet<String> canceled = new HashSet<>();
    // Downloads held back until the player allows mobile data: {app, pack}.
    public final ArrayList<String[]> waiting = new ArrayList<>();
    public boolean confirmed;

    public AssetPackStore(Context context, File folder) {
        this.context = context;
        this.folder = folder;
    }

    @Override
    protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        data.enforceInterface(DESCRIPTOR);
        String app = data.readString();
        switch (code) {
            case 2:
                for (Bundle module : data.createTypedArrayList(Bundle.CREATOR)) start(app, module.getString("module_name"));
                bundle(data);
                break;
            case 13:
                installed.remove(bundle(data).getString("module_name"));
                bundle(data);
                break;
            case 14:
                for (Bundle module : data.createTypedArrayList(Bundle.CREATOR)) canceled.add(module.getString("module_name"));
                bundle(data);
                break;
            case 5:
                for (String key : bundle(data).keySet()) {
                    if (key.startsWith("installed_asset_module.")) installed.add(key.substring(23));
                }
                break;
            default:
                return super.onTransact(code, data, reply, flags);
        }
        // Each handled call answers its callback with an empty bundle, while the real service
        // returns pack states there, so here the states reach the app only through the broadcasts.
        Parcel answer = Parcel.obtain();
        try {
            answer.writeInterfaceToken(DESCRIPTOR + "Callback");
            answer.writeInt(1);
            new Bundle().writeToParcel(answer, 0);
            data.readStrongBinder().transact(1, answer, null, IBinder.FLAG_ONEWAY);
        } finally {
            answer.recycle();
        }
        return true;
    }

    public static Bundle bundle(Parcel data) {
        return data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
    }

    public final void start(String app, String pack) {
        canceled.remove(pack);
        File dir = new File(folder, pack);
        if (!dir.isDirectory()) {
            // -2: the store has no such pack.
            send(app, state(pack, 5, -2, 0L, 0L));
            return;
        }
        long total = size(dir);
        send(app, state(pack, 1, 0, 0L, total));
        ConnectivityManager network = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (network.isActiveNetworkMetered() && !confirmed) {
            Bundle ask = state(pack, 7, 0, 0L, total);
            ask.putParcelable("confirmation_intent", PendingIntent.getActivity(context, 0,
                    new Intent("store.CONFIRM_MOBILE_DATA"), PendingIntent.FLAG_IMMUTABLE));
            send(app, ask);
            waiting.add(new String[]{app, pack});
            return;
        }
        // A quarter of the bytes a step, then the files are handed over.
        for (int step = 1; step <= 5; step++) {
            int quarter = step;
            handler.postDelayed(() -> {
                if (canceled.contains(pack)) {
                    if (quarter == 5) send(app, state(pack, 6, 0, 0L, total));
                    return;
                }
                // Status goes from downloading (2) straight to completed (4), with no transferring
                // (3) step, which the real store reports while it moves files into place.
                Bundle update = state(pack, quarter < 5 ? 2 : 4, 0, total * Math.min(quarter, 4) / 4, total);
                if (quarter == 5) {
                    installed.add(pack);
                    update.putString("source", dir.getPath());
                }
                send(app, update);
            }, 300L * step);
        }
    }

    /** The player's yes to downloading over mobile data. */
    public final void confirm() {
        confirmed = true;
        for (String[] download : waiting) start(download[0], download[1]);
        waiting.clear();
    }

    public final void send(String app, Bundle update) {
        context.sendBroadcast(new Intent("com.google.android.play.core.assetpacks.receiver.ACTION_SESSION_UPDATE")
                .setPackage(app).putExtras(update));
    }

    public static Bundle state(String pack, int status, int errorCode, long bytes, long total) {
        Bundle update = new Bundle();
        update.putString("pack", pack);
        update.putInt("status", status);
        update.putInt("error_code", errorCode);
        update.putLong("bytes", bytes);
        update.putLong("total", total);
        return update;
    }

    public static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) return file.length();
        long size = 0L;
        for (File child : children) size += size(child);
        return size;
    }
}
