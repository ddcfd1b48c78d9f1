/*
 * Runs one of several small jobs chosen by the kind given at construction, casting the stored
 * target to the type that job needs. Kinds 0 to 16 each have a case, and any other kind runs the
 * kind-16 job. Kind 2 is a poller that reposts itself every 100 ms on MyKernel.handler and works
 * through static state in AssetConfig. It checks marker files, starts the pack fetch or the unzip
 * once each through flag files, and posts blinking progress or wait text to the UI. Kind 1 drives
 * list autoscrolling one frame at a time by reposting itself while the host keeps animating.
 */
package assetloader;

import viewsupport.AnimationPoster;

import ads.ActivityRunnable;
import ads.AssetConfig;
import ads.BlinkingTextRunnable;
import ads.InstallStateHandler;
import ads.LayoutPreDrawListener;
import ads.StartupTask;

import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.Toolbar;

import autoscroll.AnimationHost;
import autoscroll.ListScroller;
import autoscroll.ScrollRamp;

import axblare.torcsgreat.MyKernel;
import axblare.torcsgreat.R;

import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.NonGmsServiceBrokerClient;
import com.google.android.gms.common.api.internal.W_2;
import com.google.android.gms.common.api.internal.zaar;
import com.google.android.gms.common.api.internal.zabl;
import com.google.android.gms.common.api.internal.zaco;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.appset.zzl;
import com.google.android.play.core.assetpacks.zzbn;

import appbar.MenuDelegate;

import listeners.ListenerRegistry;

import app.menu.MenuBuilder;

import assetpacks.AssetDownloader;
import download.DownloadEntry;
import packs.DownloadSnapshot;
import packs.ProgressListener;
import assetpacks.ProgressTracker;
import assetpacks.AssetPackService;

import pending.PendingResult;

import tasks.ListenerRef;
import tasks.TaskFuture;
import tasks.TaskHolder;

import widget.TintedView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;
import java.util.concurrent.Executors;

public final class DownloadTask implements Runnable {
    /**
     * Selects the switch case in run; the matching constructor arguments must give a target of the
     * type that case casts to, or run throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DownloadTask(Object targetObj, int kindValue) {
        this.kind = kindValue;
        this.target = targetObj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Object obj = ((PendingResult) this.target).result;
                return;
            case 1:
                // Each run advances the scroll by one frame; the loop ends only by returning
                // without the repost at the end of this case.
                AnimationHost scroller = (AnimationHost) this.target;
                if (scroller.animating) {
                    ScrollRamp ramp = scroller.ramp;
                    // A pending reset restarts the ramp clock; stopTime of -1 keeps the ramp-down
                    // test below from firing.
                    if (scroller.needsReset) {
                        scroller.needsReset = false;
                        long start = ramp.startTime = AnimationUtils.currentAnimationTimeMillis();
                        ramp.stopTime = -1L;
                        ramp.lastTime = start;
                        ramp.stopValue = 0.5F;
                    }
                    // Ends the loop once a stop time was set and its ramp-down duration has
                    // passed, or once the host declines to animate; clearing animating makes later
                    // runs return at once.
                    if (ramp.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration
                            || !scroller.shouldAnimate()) {
                        scroller.animating = false;
                        return;
                    }
                    // Sends the target view one synthetic ACTION_CANCEL, only when requested, and
                    // recycles the event after use.
                    if (scroller.needsCancel) {
                        scroller.needsCancel = false;
                        long now = SystemClock.uptimeMillis();
                        MotionEvent e = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        scroller.targetView.onTouchEvent(e);
                        e.recycle();
                    }
                    // A lastTime of 0 means the ramp was never started; the reset branch above is
                    // what sets it.
                    if (ramp.lastTime == 0L) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long current = AnimationUtils.currentAnimationTimeMillis();
                    float value = ramp.getValueAt(current);
                    long elapsed = current - ramp.lastTime;
                    ramp.lastTime = current;
                    // The factor 4v(1-v) peaks at 1 when value is 0.5, so with 16 ms elapsed and
                    // targetVelocity 0.5 the delta is 16 * 1 * 0.5 = 8; the int cast truncates
                    // toward zero.
                    int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * ramp.targetVelocity);
                    ListScroller.scrollListBy(scroller.scrollTarget, delta);
                    AnimationPoster.postOnNextFrame(scroller.targetView, this);
                    return;
                }
                return;
            case 2:
                // Counts every poll, including those made while asset packs are disabled.
                ++MyKernel.ticks;

                Handler handler = MyKernel.handler;
                // Reposting comes before every check, so each return below keeps the poll alive
                // unless the callbacks are removed further down.
                handler.postDelayed(this, 100L);

                if (!AssetConfig.assetPacksDisabled) {
                    // Look for an asset marker file that is still missing
                    boolean missing = false;

                    for (int i = 0; i < AssetConfig.packCount; ++i) {
                        if (!(new File(AssetConfig.assetDir, (AssetConfig.markerFiles[i])).exists())) {
                            missing = true;
                            break;
                        }
                    }

                    // With every marker present, polling stops and an ActivityRunnable of kind 0
                    // runs on the main looper after 1 s; if a race has started, polling simply
                    // continues.
                    if (!missing) {
                        if (!MyKernel.raceStarted) {
                            handler.removeCallbacks(this);
                            (new Handler(Looper.getMainLooper())).postDelayed(new ActivityRunnable(this, 0), 1000L);
                        }

                        return;
                    }

                    String waitText = ((LayoutPreDrawListener) this.target).kernel.getString(R.string.takes_time)
                            + "\n" + ((LayoutPreDrawListener) this.target).kernel.getString(R.string.please_wait);

                    // Leaving this block with break unzip falls through to the download branch,
                    // which happens when a missing pack has no location or no assets path yet.
                    unzip:
                    {
                        if (AssetConfig.downloader != null) {
                            // Unzipping starts only once every missing pack has been delivered
                            for (int i = 0; i < AssetConfig.packCount; ++i) {
                                if (!(new File(AssetConfig.assetDir, (AssetConfig.markerFiles[i])).exists())) {
                                    DownloadEntry entry = ((AssetDownloader) AssetConfig.downloader).getPackLocation((AssetConfig.packNames[i]));
                                    if (entry == null || entry.assetsPath == null) {
                                        break unzip;
                                    }
                                }
                            }

                            // The bUnzipping flag file makes the unzip StartupTask start only once
                            // across polls, while the percentage below is still refreshed each
                            // time.
                            if (!(new File(AssetConfig.assetDir, "bUnzipping")).exists()) {
                                AssetConfig.createFlag("bUnzipping");
                                Executors.newSingleThreadExecutor().execute(new StartupTask(1));
                            }

                            long totalUnzip = AssetConfig.totalUnzipBytes;
                            // Unzip percent is capped at 100 and shows 0 when the total is 0; for
                            // example 50 of 200 bytes gives 50 * 100 / 200 = 25.
                            String unzipText = ((LayoutPreDrawListener) this.target).kernel.getString(R.string.text_unzipping) + "\n" + ((LayoutPreDrawListener) this.target).kernel.getString(R.string.game_assets) + "\n" + (totalUnzip <= 0L ? 0 : Math.min((int) (AssetConfig.unzippedBytes * 100L / totalUnzip), 100)) + "%";

                            ((LayoutPreDrawListener) this.target).kernel.runOnUiThread(new BlinkingTextRunnable(this, waitText, unzipText, 0));
                            // Returns before refreshStatus, so the status is not refreshed while
                            // unzipping.
                            return;
                        }
                    }

                    // The bFetching flag file limits fetch setup to one poll; while it exists only
                    // the progress and retry code below runs.
                    if (!(new File(AssetConfig.assetDir, "bFetching")).exists()) {
                        File externalFilesDir = ((LayoutPreDrawListener) this.target).kernel.getExternalFilesDir(null);
                        Objects.requireNonNull(externalFilesDir);
                        String path = externalFilesDir.getAbsolutePath();
                        StatFs stat = new StatFs(path);
                        // Integer division by 1048576 rounds the free space down to whole
                        // mebibytes.
                        long availableMb = stat.getAvailableBytes() / 1048576L;

                        // Below the threshold only an error message is set, and because no flag
                        // file is created the space check repeats on the next poll.
                        if (availableMb < 287L) {
                            AssetConfig.errorMessage = ((LayoutPreDrawListener) this.target).kernel.getString(R.string.need_space) + "\n" + ((LayoutPreDrawListener) this.target).kernel.getString(R.string.storage_low) + "\n" + availableMb + " MB.";
                        } else {
                            AssetConfig.createFlag("bFetching");
                            MyKernel kernel = ((LayoutPreDrawListener) this.target).kernel;
                            // Loads the config before the pack tables are read into the pending
                            // list and totals.
                            AssetConfig.loadConfig();

                            // Totals grow with += from whatever AssetConfig already held, and each
                            // pack name is appended to pendingPacks.
                            for (int pack = 0; pack < AssetConfig.packCount; ++pack) {
                                AssetConfig.pendingPacks.add(AssetConfig.packNames[pack]);
                                AssetConfig.totalDownloadBytes += AssetConfig.downloadSizes[pack];
                                AssetConfig.totalUnzipBytes += AssetConfig.unzipSizes[pack];
                            }

                            ArrayList pending = AssetConfig.pendingPacks;
                            if (!pending.isEmpty()) {
                                // The install listener is registered before fetch starts; an
                                // exception from either call replaces errorMessage with the
                                // asset_fetch string.
                                try {
                                    ((AssetDownloader) AssetConfig.downloader).registerListener(new InstallStateHandler(kernel));
                                    ((AssetDownloader) AssetConfig.downloader).fetch(pending);
                                } catch (Exception e) {
                                    AssetConfig.errorMessage = AssetConfig.appContext.getString(R.string.asset_fetch);
                                }
                            }
                        }
                    }

                    String downloadPrefix = ((LayoutPreDrawListener) this.target).kernel.getString(R.string.text_downloading) + "\n" + ((LayoutPreDrawListener) this.target).kernel.getString(R.string.game_assets) + "\n";
                    long downloaded = 0L;

                    // Download percent sums downloadedBytes across the packs; for example 30 and
                    // 70 bytes of a 400-byte total give 100 * 100 / 400 = 25, capped at 100 and 0
                    // for a zero total.
                    for (int pack = 0; pack < AssetConfig.packCount; ++pack) {
                        downloaded += AssetConfig.downloadedBytes[pack];
                    }

                    long totalDownload = AssetConfig.totalDownloadBytes;
                    String downloadText = downloadPrefix + (totalDownload <= 0L ? 0 : Math.min((int) (downloaded * 100L / totalDownload), 100)) + "%";

                    ((LayoutPreDrawListener) this.target).kernel.runOnUiThread(new BlinkingTextRunnable(this, waitText, downloadText, 1));
                    // A retry is tried only when an error is recorded, a downloader exists and
                    // packs are still pending.
                    if (AssetConfig.errorMessage != null && AssetConfig.downloader != null) {
                        ArrayList pendingPacks = AssetConfig.pendingPacks;
                        if (!pendingPacks.isEmpty()) {
                            retry:
                            {
                                // When errorMessage is exactly "errorCode=-100" the state query is
                                // skipped and control goes to the throttled notice.
                                if (!(AssetConfig.errorMessage.equals("errorCode=-100"))) {
                                    try {
                                        AssetDownloader assetSync = (AssetDownloader) AssetConfig.downloader;

                                        // Requests the pending packs' states and reads the task's
                                        // complete flag under its lock without waiting for it.
                                        TaskFuture state = ((AssetPackService) assetSync.serviceProvider.get()).requestPackStates(pendingPacks, new ProgressListener(assetSync), assetSync.executorSource.executor());
                                        boolean complete;
                                        synchronized (state.lock) {
                                            complete = state.complete;
                                        }
                                        // An unfinished task with no exception leaves the block
                                        // with no notice, so the next poll queries again.
                                        if (!complete) {
                                            Exception failure;
                                            synchronized (state.lock) {
                                                failure = state.exception;
                                            }
                                            if (failure == null) {
                                                break retry;
                                            }
                                        }
                                        // Fetch again when a pack is unknown, failed or canceled
                                        for (zzbn packState : (Collection<zzbn>) ((DownloadSnapshot) state.getResult()).packStates.values()) {
                                            int status = packState.b;
                                            if (status == 5 || status == 6 || status == 0) {
                                                // Clears the error before refetching, and the break
                                                // makes one refetch serve the whole pending list.
                                                AssetConfig.errorMessage = null;
                                                ((AssetDownloader) AssetConfig.downloader).fetch(AssetConfig.pendingPacks);
                                                break;
                                            }
                                        }
                                        // After a successful state check the notice is skipped
                                        // whether or not a refetch happened.
                                        break retry;
                                    } catch (Exception e) {
                                        // A failure is only logged, then control falls through to
                                        // the throttled notice.
                                        Log.e("LogTag", e.toString());
                                    }
                                }

                                // At most one notice per 3000 ms; with lastNoticeTime 10000 and
                                // now 12500, nothing is posted.
                                if (SystemClock.elapsedRealtime() - MyKernel.lastNoticeTime > 3000L) {
                                    MyKernel.lastNoticeTime = SystemClock.elapsedRealtime();
                                    ((LayoutPreDrawListener) this.target).kernel.runOnUiThread(new ActivityRunnable(this, 1));
                                }
                            }
                        }
                    }

                    ((LayoutPreDrawListener) this.target).kernel.refreshStatus();
                }

                return;
            case 3:
                try {
                    // Only an IllegalStateException with exactly the onSaveInstanceState message
                    // is swallowed; any other is rethrown.
                    androidx.activity.g_2.access$001((androidx.activity.g_2) this.target);
                    return;
                } catch (IllegalStateException e) {
                    String message = e.getMessage();
                    if (!TextUtils.equals(message, "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    return;
                }
            case 4:
                // The default thread priority is set before the wrapped task runs.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);
                ((Runnable) this.target).run();
                return;
            case 5:
                MediaView mediaView = (MediaView) this.target;
                // Rebuilds the media view: old children and component API are dropped, a new media
                // view API is created from the view's context, attached, then initialized with the
                // original constructor parameters.
                mediaView.removeAllViews();
                mediaView.mAdComponentViewApi = null;
                mediaView.mMediaViewApi =
                        DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext()).createMediaViewApi();
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                mediaView.mMediaViewApi
                        .initialize(mediaView.mConstructorParams, mediaView);
                return;
            case 6:
                zaar apiClient = (zaar) this.target;
                zaar.zaj(apiClient).cancelAvailabilityErrorNotifications(zaar.zai(apiClient));
                return;
            case 7:
                zabl.zay((zabl) this.target);
                return;
            case 8:
                ((NonGmsServiceBrokerClient) this.target).zab();
                return;
            case 9:
                ConnectionResult connectionResult = new ConnectionResult(4);
                zaco.zae((zaco) this.target).zaa(connectionResult);
                return;
            case 10:
                W_2 lockOwner = (W_2) this.target;
                // The lock is released in finally, so it is freed even when the call throws.
                lockOwner.m.lock();
                try {
                    W_2.d(lockOwner);
                    return;
                } finally {
                    lockOwner.m.unlock();
                }
            case 11:
                MenuDelegate delegate = (MenuDelegate) this.target;
                Menu menu = delegate.getMenu();
                // Updates are suspended only when the menu is a MenuBuilder. Resuming sits in
                // finally, so a throwing callback cannot leave them suspended.
                MenuBuilder menuBuilder = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
                if (menuBuilder != null) {
                    menuBuilder.suspendUpdates();
                }
                try {
                    menu.clear();
                    // Short-circuit evaluation skips the prepare call when creation returns false;
                    // either false result leaves the menu cleared.
                    if (!delegate.callback.wrapped.onCreatePanelMenu(0, menu) || !delegate.callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.resumeUpdates();
                    }
                }
            case 12:
                zzl cache = (zzl) this.target;
                long expiry = cache.zza();
                // An expiry of -1 disables the check; otherwise the call runs only after the clock
                // passes it, for example at 5001 with expiry 5000.
                if (expiry != -1L && DefaultClock.getInstance().currentTimeMillis() > expiry) {
                    zzl.zze(zzl.zzb(cache));
                }
                return;
            case 13:
                TintedView tinted = (TintedView) this.target;
                // The view's pending reference is cleared before its drawable state is recomputed.
                tinted.pendingTask = null;
                tinted.drawableStateChanged();
                return;
            case 14:
                ((Toolbar) this.target).u();
                return;
            case 15:
                ((ProgressTracker) this.target).refresh();
                return;
            case 16:
            default:
                // The holder lock is taken before the registry lock; when no binding is set,
                // nothing is removed.
                TaskHolder holder = (TaskHolder) this.target;
                synchronized (holder.lock) {
                    ListenerBinding callbackRef = (ListenerBinding) holder.binding;
                    if (callbackRef != null) {
                        ListenerRegistry hub = (ListenerRegistry) callbackRef.registry;
                        ListenerRef callbackObj = (ListenerRef) callbackRef.listener;
                        synchronized (hub.lock) {
                            hub.listeners.remove(callbackObj);
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Builds a kind-16 task; the future argument is not stored.
     */
    public DownloadTask(TaskHolder holder, TaskFuture unusedFuture) {
        this(holder, 16);
    }

    /**
     * Builds a kind-0 task; the int argument is not stored.
     */
    public DownloadTask(PendingResult result, int ignoredKey) {
        this((Object) result, 0);
    }
}
