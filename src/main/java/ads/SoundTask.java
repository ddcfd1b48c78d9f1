/*
 * Holds a track number and a mode. Mode 0 plays a music track on the MediaPlayer shared through
 * MyKernel, if sound is on. Modes 1 to 3 and the default pass target and track to AppLovin static
 * methods.
 */
package ads;

import android.content.res.AssetFileDescriptor;
import android.util.Log;

import axblare.torcsgreat.MyKernel;
import axblare.torcsgreat.R;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;

import java.io.IOException;

public final class SoundTask implements Runnable {
    public final int mode;
    public final Object target;
    public final int track;

    public SoundTask(int track, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.track = track;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                if (!AssetConfig.soundEnabled) break;

                // Asking for the track that is already playing leaves it running instead of
                // restarting it.
                if (track == MyKernel.currentTrack && MyKernel.mediaPlayer != null && MyKernel.mediaPlayer.isPlaying()) break;

                if (MyKernel.mediaPlayer != null && MyKernel.mediaPlayer.isPlaying()) {
                    MyKernel.mediaPlayer.stop();
                }

                // Set to 0 first, so it stays 0 when track is negative or the resource cannot be
                // opened.
                MyKernel.currentTrack = 0;
                // A negative track only stops playback.
                if (track >= 0) {
                    // reset puts the player back to idle so a new data source can be set.
                    // mediaPlayer must be non-null here.
                    MyKernel.mediaPlayer.reset();
                    try {
                        // Track 0 selects torcs0; any other non-negative track selects torcs1.
                        AssetFileDescriptor afd = AssetConfig.resources.openRawResourceFd(track == 0 ? R.raw.torcs0 : R.raw.torcs1);
                        if (afd == null) break;

                        // The offset and length pick out the raw resource inside the file
                        // descriptor.
                        MyKernel.mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                        afd.close();
                        MyKernel.mediaPlayer.prepare();
                    } catch (IOException exc) {
                        Log.e("LogTag", "not available for playing, check");
                    }

                    // Only track 1 loops; track 0 plays once.
                    MyKernel.mediaPlayer.setLooping(track == 1);
                    if (MyKernel.mediaPlayer != null) {
                        MyKernel.currentTrack = track;
                        MyKernel.mediaPlayer.start();
                    }
                }

                break;

            case 1:
                com.applovin.impl.adview.b_2.r((com.applovin.impl.adview.b_2) target, track);
                break;

            case 2:
                com.applovin.impl.adview.s_2.f((com.applovin.impl.adview.s_2) target, track);
                break;

            case 3:
                com.applovin.impl.sdk.i_2.b((com.applovin.impl.sdk.i_2.a_2) target, track);
                break;

            // Mode 4, or any mode outside 0 to 3, ends here.
            default:
                MaxAdPlacer.b((MaxAdPlacer) target, track);
                break;
        }
    }
}
