/*
 * Holds two untyped arguments and a mode, and makes exactly one call when run. Mode 0 shows a
 * localized, enlarged toast from the game activity. Modes 1 to 28 and the default cast first and
 * second to the types one AppLovin SDK or player static method takes, then call it. The casts
 * happen only in run, so a wrong pairing of mode and argument types fails when the task runs, on
 * whichever thread runs it, not when it is built.
 */
package ads;

import android.adservices.topics.GetTopicsRequest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import axblare.torcsgreat.MyKernel;

import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.aa;
import com.applovin.impl.sdk.ad_2;
import com.applovin.impl.sdk.ae;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinAd;

import java.lang.ref.WeakReference;
import java.util.List;

public final class DispatchTask implements Runnable {
    /**
     * Chooses the branch in run; values outside 0 to 28 take the default branch.
     */
    public final int mode;
    /**
     * For mode 0 this is the game activity; for the other modes it is the receiver passed as the
     * first argument.
     */
    public final Object first;
    /**
     * For mode 0 this is the text or string key; for the other modes it is the second argument.
     */
    public final Object second;

    /**
     * The argument order is first, second, then mode.
     */
    public DispatchTask(Object first, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // The toast is built on the application context, not on the activity itself.
                Context context = ((MyKernel) first).getApplicationContext();
                String text = (String) second;
                // stringIds maps a key to a resource id. A matching key is replaced by the
                // localized string; any other text is shown as given.
                Integer value = (Integer) MyKernel.stringIds.get(text);
                if (value != null) {
                    text = AssetConfig.resources.getString(value);
                }

                SpannableStringBuilder msg = new SpannableStringBuilder(text);
                // The span runs from 0 to text.length(), so the whole message is drawn 1.5 times
                // the normal size.
                msg.setSpan(new RelativeSizeSpan(1.5f), 0, text.length(), 0);
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                break;

            case 1:
                // Modes 1 to 5 go to player classes, each with the argument type that method
                // takes.
                com.applovin.exoplayer2.b.g_2.a_2.d((com.applovin.exoplayer2.b.g_2.a_2) first, (String) second);
                break;

            case 2:
                com.applovin.exoplayer2.l.w_2.a((com.applovin.exoplayer2.l.w_2) first,
                        (com.applovin.exoplayer2.l.w_2.b_2) second);
                break;

            case 3:
                com.applovin.exoplayer2.m.n_2.a_2.i((com.applovin.exoplayer2.m.n_2.a_2) first, (Exception) second);
                break;

            case 4:
                com.applovin.exoplayer2.m.n_2.a_2.a((com.applovin.exoplayer2.m.n_2.a_2) first,
                        (com.applovin.exoplayer2.m.o_2) second);
                break;

            case 5:
                com.applovin.exoplayer2.m.n_2.a_2.f((com.applovin.exoplayer2.m.n_2.a_2) first, (String) second);
                break;

            case 6:
                // Modes 6 to 8 pass a String to three different ad view activity classes.
                com.applovin.impl.adview.activity.b.a_2.g((com.applovin.impl.adview.activity.b.a_2) first,
                        (String) second);
                break;

            case 7:
                com.applovin.impl.adview.activity.b.e_2.r((com.applovin.impl.adview.activity.b.e_2) first,
                        (String) second);
                break;

            case 8:
                com.applovin.impl.adview.activity.b.f_2.r((com.applovin.impl.adview.activity.b.f_2) first,
                        (String) second);
                break;

            case 9:
                // Modes 9 to 11 call three methods of the same ad view class, with a MotionEvent,
                // a WebView or an AppLovinAd.
                com.applovin.impl.adview.b_2.t((com.applovin.impl.adview.b_2) first, (MotionEvent) second);
                break;

            case 10:
                com.applovin.impl.adview.b_2.p((com.applovin.impl.adview.b_2) first, (WebView) second);
                break;

            case 11:
                com.applovin.impl.adview.b_2.n((com.applovin.impl.adview.b_2) first, (AppLovinAd) second);
                break;

            case 12:
                com.applovin.impl.adview.l_2.b((com.applovin.impl.adview.l_2) first, (ComponentName) second);
                break;

            case 13:
                com.applovin.impl.adview.s_2.c((com.applovin.impl.adview.s_2) first, (AppLovinAd) second);
                break;

            case 14:
                com.applovin.impl.adview.s_2.e((com.applovin.impl.adview.s_2) first, (Context) second);
                break;

            case 15:
                // Modes 15 to 17 go to mediation classes; 16 and 17 both take a MaxError.
                com.applovin.impl.mediation.d.a_2.c((com.applovin.impl.mediation.d.a_2) first,
                        (com.applovin.impl.mediation.b.f_2) second);
                break;

            case 16:
                com.applovin.impl.mediation.d.e_2.c((com.applovin.impl.mediation.d.e_2) first, (MaxError) second);
                break;

            case 17:
                com.applovin.impl.mediation.d.f_2.i((com.applovin.impl.mediation.d.f_2) first, (MaxError) second);
                break;

            case 18:
                com.applovin.impl.mediation.debugger.ui.b.a_2.b(
                        (com.applovin.impl.mediation.debugger.ui.b.a_2) first, (Context) second);
                break;

            case 19:
                com.applovin.impl.privacy.a.c_2.f((com.applovin.impl.privacy.a.c_2) first, (Activity) second);
                break;

            case 20:
                // Here second must be an ad view activity object, not a plain value.
                AppLovinAdServiceImpl.a((AppLovinAdServiceImpl) first,
                        (com.applovin.impl.adview.activity.b.a_2) second);
                break;

            case 21:
                com.applovin.impl.sdk.a.b_2.c((com.applovin.impl.sdk.a.b_2) first, (WebView) second);
                break;

            case 22:
                com.applovin.impl.sdk.a.b_2.e((com.applovin.impl.sdk.a.b_2) first, (String) second);
                break;

            case 23:
                // second must be an Android ad services GetTopicsRequest.
                aa.c((aa) first, (GetTopicsRequest) second);
                break;

            case 24:
                // The list is passed as a raw List, so its element type is not checked here.
                aa.a((aa) first, (List) second);
                break;

            case 25:
                aa.e((aa) first, (String) second);
                break;

            case 26:
                ad_2.a((ad_2) first, (WeakReference) second);
                break;

            case 27:
                ae.b((ae) first, (WebView) second);
                break;

            case 28:
                ae.c((ae) first, (String) second);
                break;

            // Any mode other than 0 to 28 ends here, so second must be a View.
            default:
                com.applovin.impl.sdk.j_2.a((com.applovin.impl.sdk.j_2) first, (View) second);
                break;
        }
    }
}
