/*
 * Packs many deferred actions into one Runnable: kind picks the action, and target is the object
 * it acts on, cast to the type that kind expects. Most kinds forward target to a static helper or
 * call one method on it. Kinds 0 and 1 reload the interstitial and rewarded ads, and kind 2 queues
 * removal of an unzipped asset pack on the downloader's executor. Kind 20 recreates an activity,
 * on Oreo through a reflective relaunch when one is available.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;

import androidx.activity.ComponentActivity;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;

import support.IdleTarget;

import assetpacks.AssetDownloader;

import tasks.ListenerRef;

import assetloader.BackgroundTask;
import assetloader.MultiCallback;
import assetloader.PostedTask;

import compat.RecreateCallbacks;
import compat.RecreateHelper;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;

public final class TaskRunnable implements Runnable
{
    public final int kind;
    /**
     * Its runtime type must match what the chosen kind casts to, or run throws ClassCastException.
     */
    public final Object target;

    public TaskRunnable(Object target, int i)
    {
        kind = i;
        this.target = target;
    }

    @Override
    public final void run()
    {
        switch (kind)
        {
        // getClass is called only so that a null target throws NullPointerException.
        default:
            ((IdleTarget)target).getClass();
            return;

        // Kinds 19 down to 3 each make one call on target and return.
        case 19:
            MaxAdPlacer.c((MaxAdPlacer)target);
            return;

        case 18:
            MaxNativeAdView.a((MaxNativeAdView)target);
            return;

        case 17:
            com.applovin.impl.sdk.utils.j_2.a((Context)target);
            return;

        case 16:
            com.applovin.impl.sdk.e.s_2.c((com.applovin.impl.sdk.e.s_2)target);
            return;

        case 15:
            com.applovin.impl.sdk.e.f_2.c((com.applovin.impl.sdk.e.f_2)target);
            return;

        case 14:
            ((SharedPreferences.Editor)target).commit();
            return;

        case 13:
            ((com.applovin.impl.mediation.debugger.ui.d.d_2)target).notifyDataSetChanged();
            return;

        case 12:
            ((com.applovin.impl.mediation.debugger.ui.b.b_2)target).notifyDataSetChanged();
            return;

        case 11:
            MessagingServiceImpl.b((AppLovinCommunicatorMessage)target);
            return;

        case 10:
            ((com.applovin.impl.a.a.b.a.b_2)target).notifyDataSetChanged();
            return;

        case 9:
            com.applovin.exoplayer2.ui.d_2.b((com.applovin.exoplayer2.ui.d_2)target);
            return;

        case 8:
            com.applovin.exoplayer2.m.a.i_2.a((com.applovin.exoplayer2.m.a.i_2)target);
            return;

        case 7:
            com.applovin.exoplayer2.a.a_2.E((com.applovin.exoplayer2.a.a_2)target);
            return;

        case 6:
            AppLovinFullscreenActivity.a((AppLovinFullscreenActivity)target);
            return;

        case 5:
            ((ComponentActivity)target).invalidateMenu();
            return;

        case 4:
            com.applovin.impl.sdk.d.d_2.a((com.applovin.impl.sdk.d.d_2)target);
            return;

        case 3:
            com.applovin.impl.mediation.nativeAds.a.c_2.b((com.applovin.impl.mediation.nativeAds.a.c_2)target);
            return;

        case 2:
            // target is the name of the unzipped pack. Its removal runs on the downloader's
            // executor, not on this thread.
            AssetDownloader assetDownloader = (AssetDownloader)AssetConfig.downloader;
            // A fresh completion reference is handed to the background task and is kept nowhere
            // else here.
            ListenerRef completion = new ListenerRef();
            ((Executor)assetDownloader.executorSource.get()).execute(new BackgroundTask(5, assetDownloader, (String)target, completion, false));
            return;

        // RewardedAdListener posts this kind after a failed load.
        case 1:
            ((RewardedAdListener)target).owner.rewarded.loadAd();
            return;

        // target is the interstitial's MultiCallback, whose owner must be the AdManager holding
        // the ad.
        case 0:
            ((AdManager)((MultiCallback)target).owner).interstitial.loadAd();
            return;

        case 20:
            Activity activity = (Activity)target;
            // Nothing is done for an activity that is already finishing, on any release.
            if (activity.isFinishing())
            {
                return;
            }

            int sysVer = Build.VERSION.SDK_INT;
            // From API 28 on, the platform recreate is used directly.
            if (sysVer >= Build.VERSION_CODES.P)
            {
                activity.recreate();
            } else {
               // Oreo covers API 26 and 27, and the reflective relaunch below is invoked only on
               // those two.
               boolean isOreo = sysVer == Build.VERSION_CODES.O || sysVer == Build.VERSION_CODES.O_MR1;
               // relaunchMethod may be null; on Oreo a null forces plain recreate, and below Oreo
               // the method is never invoked.
               Method m = RecreateHelper.relaunchMethod;

               if (isOreo && m == null)
                  activity.recreate();
               else if (RecreateHelper.altStopMethod == null && RecreateHelper.stopMethod == null)
                  activity.recreate();
               else
               {
                  Object token = null;
                  Object activityThread = null;
                  RecreateCallbacks callbacks = null;

                  // Relaunch through the hidden framework API; any failure falls back to recreate()
                  try
                  {
                     // The activity's token and main-thread object are read from its fields; a
                     // null for either means plain recreate.
                     token = RecreateHelper.tokenField.get(activity);

                     if (token == null)
                        activity.recreate();
                     else {
                        activityThread = RecreateHelper.mainThreadField.get(activity);

                        if (activityThread == null)
                           activity.recreate();
                        else {
                           Application application = activity.getApplication();

                           callbacks = new RecreateCallbacks(activity);
                           // Below Oreo this path still registers the callbacks and posts both
                           // tasks, but the relaunch itself is a plain recreate.
                           application.registerActivityLifecycleCallbacks(callbacks);

                           Handler handler = RecreateHelper.mainHandler;

                           // The main handler runs posted tasks in order, so this kind 10 task
                           // runs before the kind 11 task posted in finally.
                           handler.post(new PostedTask(callbacks, token, 10));

                           try {

                              if (isOreo) {
                                 // Nine arguments follow the thread object, with the token first.
                                 // If they do not match the reflected signature, invoke throws and
                                 // the catch below falls back to recreate.
                                 m.invoke(activityThread, token, null, null, 0, false, null, null, false, false);
                              } else
                                 activity.recreate();
                           } finally {

                              // Posted in finally so the second task is queued whether the
                              // relaunch call returns or throws.
                              handler.post(new PostedTask(application, callbacks, 11));
                           }
                        }
                     }
                  }
                  catch (Throwable throwable)
                  {
                     // When invoke throws, the finally has already queued the kind 11 task before
                     // this fallback recreate runs.
                     activity.recreate();
                  }
               }
            }
            return;

        }
    }
}
