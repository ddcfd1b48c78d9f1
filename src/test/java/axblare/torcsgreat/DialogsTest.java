/*
 * Tests the game's dialogs and the services the engine calls back into: the options dialog and its
 * settings, the pause and exit dialogs, music playback and spoken or toasted messages. Engine
 * calls are read through the Screen rule, whose engine() returns only what happened since its
 * previous call.
 */
package axblare.torcsgreat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import ads.AssetConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    @Rule
    public final Screen screen = new Screen();

    static void click(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        Screen.idle();
    }

    static void pick(Dialog dialog, int group, int index) {
        ((RadioButton) ((RadioGroup) dialog.findViewById(group)).getChildAt(index)).setChecked(true);
    }

    @Test
    public void optionsDialogSetsTheSettings() throws Exception {
        Screen.secondLaunch();
        // The second launch gives a banner, which the dialog must hide and later show again.
        MyKernel kernel = screen.open();
        assertTrue(kernel.getActionBar().isShowing());
        Menu menu = shadowOf(kernel).getOptionsMenu();
        MenuItem options = menu.getItem(0);
        assertEquals(kernel.getString(R.string.options), options.getTitle().toString());
        // The first options-menu item is the options entry; performing it opens the dialog.
        menu.performIdentifierAction(options.getItemId(), 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.INVISIBLE, kernel.adManager.banner.getVisibility());
        for (int id : new int[] {R.id.option, R.id.sound, R.id.speech}) {
            // One click each turns option on and sound and speech off.
            dialog.findViewById(id).performClick();
        }
        assertTrue(AssetConfig.optionEnabled);
        assertFalse(AssetConfig.soundEnabled);
        assertFalse(AssetConfig.speechEnabled);
        // Clears the engine log so the next check sees only the camera change.
        screen.engine();
        pick(dialog, R.id.camera, 2);
        assertTrue(screen.engine().contains("engine: setCameraView 2"));
        pick(dialog, R.id.level, 1);
        assertEquals(1, AssetConfig.selectedIndex);
        dialog.findViewById(R.id.link).performClick();
        Intent link = shadowOf(kernel).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https", link.getData().getScheme());
        // Set before the dismiss, so the title refreshed on dismiss shows 3 in "3 / 0".
        AssetConfig.totalCount = 3;
        dialog.dismiss();
        Screen.idle();
        assertEquals("3 / 0", kernel.titleView.getText().toString());
        assertEquals(View.VISIBLE, kernel.adManager.banner.getVisibility());
    }

    @Test
    public void resumeRestartsWhatThePauseStopped() throws Exception {
        // A race already under way makes the back press show the pause dialog.
        MyKernel.raceStarted = true;
        MyKernel kernel = screen.open();
        MyKernel.playMusic(1);
        Screen.idle();
        // The back press pauses both the music and the engine.
        kernel.onBackPressed();
        assertTrue(AssetConfig.dialogShown);
        assertFalse(MyKernel.mediaPlayer.isPlaying());
        assertTrue(screen.engine().contains("engine: setPaused true"));
        click(DialogInterface.BUTTON_POSITIVE);
        assertFalse(AssetConfig.dialogShown);
        assertTrue(MyKernel.mediaPlayer.isPlaying());
        assertTrue(screen.engine().contains("engine: resumeRacing"));
        // An engine that has ended the game keeps the music paused.
        kernel.onBackPressed();
        // With the state set to -1 the positive button does not restart the music.
        MyKernel.state = -1;
        click(DialogInterface.BUTTON_POSITIVE);
        assertFalse(MyKernel.mediaPlayer.isPlaying());
    }

    @Test
    public void exitDialogEndsTheGameAtOnceOrLater() throws Exception {
        MyKernel kernel = screen.open();
        kernel.onBackPressed();
        screen.engine();
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen.engine().contains("engine: systemExit"));
        assertEquals(kernel.getString(R.string.like_game), ShadowToast.getTextOfLatestToast());
        kernel.onBackPressed();
        click(DialogInterface.BUTTON_NEGATIVE);
        // The negative button does not end the game at once.
        assertFalse(screen.engine().contains("systemExit"));
        Screen.idleFor(6000);
        // Both choices end the game (again) once their six seconds are up.
        assertEquals(2, screen.engine().split("engine: systemExit").length - 1);
    }

    @Test
    public void musicPlaysTheTrackTheEngineAsksFor() throws Exception {
        screen.open();
        MyKernel.playMusic(0);
        Screen.idle();
        // Track 0 plays once; track 1 loops.
        assertTrue(MyKernel.mediaPlayer.isPlaying());
        assertFalse(MyKernel.mediaPlayer.isLooping());
        MyKernel.playMusic(1);
        Screen.idle();
        assertTrue(MyKernel.mediaPlayer.isLooping());
        Screen.idleFor(500);
        // Asking again for the track that is playing keeps its position rather than restarting it.
        MyKernel.playMusic(1);
        Screen.idle();
        assertTrue(MyKernel.mediaPlayer.getCurrentPosition() >= 500);
        // -1 stops the music.
        MyKernel.playMusic(-1);
        Screen.idle();
        assertFalse(MyKernel.mediaPlayer.isPlaying());
        AssetConfig.soundEnabled = false;
        // With sound off, a request to play does not start playback.
        MyKernel.playMusic(0);
        Screen.idle();
        assertFalse(MyKernel.mediaPlayer.isPlaying());
    }

    @Test
    public void engineMessagesAreSpokenAndToasted() throws Exception {
        MyKernel kernel = screen.open();
        // Engine text "finish" is spoken and toasted as its localized string.
        MyKernel.speak("finish", TextToSpeech.QUEUE_FLUSH);
        MyKernel.showToast("finish");
        Screen.idle();
        String finish = kernel.getString(R.string.locale_finish);
        assertEquals(finish, shadowOf(MyKernel.textToSpeech).getLastSpokenText());
        assertEquals(finish, ShadowToast.getTextOfLatestToast());
        // Text with no translation, such as "Lap 2", is passed on unchanged.
        MyKernel.speak("Lap 2", TextToSpeech.QUEUE_ADD);
        MyKernel.showToast("Lap 2");
        Screen.idle();
        assertEquals("Lap 2", shadowOf(MyKernel.textToSpeech).getLastSpokenText());
        assertEquals("Lap 2", ShadowToast.getTextOfLatestToast());
        shadowOf(MyKernel.textToSpeech).clearLastSpokenText();
        AssetConfig.speechEnabled = false;
        // With speech off nothing is spoken, so the cleared last text stays null.
        MyKernel.speak("finish", TextToSpeech.QUEUE_FLUSH);
        Screen.idle();
        assertNull(shadowOf(MyKernel.textToSpeech).getLastSpokenText());
    }
}
