/*
 * Central point for pack state. Updates arrive through onState, either from the store's broadcast
 * or straight from the local source. Deliveries that carry a source path go through the extractor
 * first. notify records each state in the tracker and passes it to the listeners on the handler.
 * SessionManager and SessionFinalizer must fill the public fields before use; register needs
 * logger, action and context.
 */
package assetpacks;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.play.core.assetpacks.zzbn;

import java.util.ArrayList;

import ads.InstallStateHandler;
import common.Provider;
import download.ConfirmationData;
import logging.Logger;

/**
 * The pack-state listener registry: receives the session updates while it has listeners, hands a
 * completed delivery to the extractor and every state to the listeners on the main thread.
 */
public final class DownloadManager extends BroadcastReceiver {
    public final ProgressTracker tracker;
    public final ArrayList<InstallStateHandler> listeners = new ArrayList<>();
    public Logger logger;
    public String action;
    public Context context;
    public Handler handler;
    public ConfirmationData confirmation;
    public ProgressCallback callback;
    public StateUpdater stateUpdater;
    public AssetPackExtractor extractor;
    public Provider serviceProvider;
    public executors.TaskExecutor executorSource;
    public boolean registered;

    public DownloadManager(ProgressTracker tracker) {
        this.tracker = tracker;
    }

    public final synchronized void register(InstallStateHandler listener) {
        logger.log("registerListener");
        listeners.add(listener);
        refresh();
    }

    /** Receives updates only while someone listens. */
    public final synchronized void refresh() {
        // The registered flag keeps registerReceiver and unregisterReceiver paired.
        // RECEIVER_EXPORTED lets broadcasts from the store's own process reach this receiver.
        if (!listeners.isEmpty() && !registered) {
            context.registerReceiver(this, new IntentFilter(action), Context.RECEIVER_EXPORTED);
            registered = true;
        } else if (listeners.isEmpty() && registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        onState(intent.getExtras());
    }

    public final void onState(Bundle update) {
        zzbn state = callback.toState(update);
        if (state.b == 7) {
            // Status 7 carries a pending confirmation intent. It is kept in the shared
            // ConfirmationData for whoever must launch it.
            confirmation.intent = (PendingIntent) update.getParcelable("confirmation_intent");
        }
        String source = update.getString("source");
        // Only a delivery with a source goes to the extractor, which calls notify later with the
        // copied size. Everything else is notified directly, including status 4 without a source.
        if (state.b == 4 && source != null) {
            extractor.deliver(this, state, source);
        } else {
            notify(state);
        }
    }

    public final void notify(zzbn state) {
        // The state is recorded before posting, so getPackLocation sees it even before the
        // listeners run.
        tracker.states.put(state.a, state);
        handler.post(() -> {
            ArrayList<InstallStateHandler> current;
            synchronized (this) {
                // Copying the list under the lock lets listeners run unlocked while register adds
                // to the original list.
                current = new ArrayList<>(listeners);
            }
            for (InstallStateHandler listener : current) listener.handleInstallState(state);
        });
        // Each delivered pack sends the full installed list to the source again.
        if (state.b == 4) stateUpdater.sync();
    }
}
