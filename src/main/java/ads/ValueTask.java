/*
 * Holds two objects, an int and a mode. Mode 0 speaks a text aloud; the other modes pass the three
 * values to AppLovin player and SDK static methods. The int is the speech queue mode for mode 0
 * and an extra argument for the rest.
 */
package ads;

import android.speech.tts.TextToSpeech;

import axblare.torcsgreat.MyKernel;

import com.applovin.exoplayer2.l.p_2;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinPostbackListener;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ValueTask implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;
    public final int queueMode;

    /**
     * The two constructors differ only in where the int sits relative to second; both set the same
     * fields.
     */
    public ValueTask(Object first, int queueMode, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.queueMode = queueMode;
        this.second = second;
    }

    public ValueTask(Object first, Object second, int queueMode, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.queueMode = queueMode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Speaks only when speech is enabled and the engine exists; otherwise nothing
                // happens.
                if (AssetConfig.speechEnabled) {
                    TextToSpeech tts = MyKernel.textToSpeech;
                    if (tts != null) {
                        String text = (String) second;
                        // Same key lookup as the toast: a known key becomes its localized string,
                        // and any other text is spoken as given.
                        Integer value = (Integer) MyKernel.stringIds.get(text);
                        if (value != null) {
                            text = AssetConfig.resources.getString(value);
                        }

                        // queueMode follows TextToSpeech, for example QUEUE_FLUSH (0) replaces
                        // pending speech and QUEUE_ADD (1) appends to it.
                        tts.speak(text, queueMode, null, null);
                    }
                }

                break;

            case 1:
                com.applovin.exoplayer2.d.g_2 format = (com.applovin.exoplayer2.d.g_2) second;
                com.applovin.exoplayer2.d.g_2.a_2.c((com.applovin.exoplayer2.d.g_2.a_2) first, format, queueMode);
                break;

            case 2:
                p_2.b((CopyOnWriteArraySet) first, queueMode, (p_2.a_2) second);
                break;

            case 3:
                com.applovin.impl.sdk.utils.l_2.s((AppLovinAdRewardListener) first, (AppLovinAd) second, queueMode);
                break;

            case 4:
                com.applovin.impl.sdk.utils.l_2.A((AppLovinPostbackListener) first, (String) second, queueMode);
                break;

            // Any mode outside 0 to 4 ends here, with second used as a Collection.
            default:
                MaxAdPlacer.a((MaxAdPlacer) first, queueMode, (Collection) second);
                break;
        }
    }
}
