/*
 * Runs the racing game screen around a native engine: the GLSurfaceView renders through this
 * activity's Renderer methods, and each of them forwards to a native call. The static methods the
 * engine calls post their work to a main-looper handler, which reaches the activity through the
 * static kernel reference. onCreate must run before anything else, because it sets kernel and
 * creates the media player and text-to-speech these paths use. Every dialog goes through show(),
 * and the lifecycle methods share AssetConfig.dialogShown and AssetConfig.playing to decide when
 * music resumes.
 */
package axblare.torcsgreat;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import ads.AdManager;
import ads.AssetConfig;
import ads.CheckBoxClickListener;
import ads.DelegatingCallback;
import ads.DialogActionListener;
import ads.DismissListener;
import ads.DispatchTask;
import ads.ExitDialogListener;
import ads.LayoutPreDrawListener;
import ads.MultisampleConfigChooser;
import ads.RadioChangeListener;
import ads.RewardToastTask;
import ads.SoundTask;
import ads.TargetClickListener;
import ads.ValueTask;
import app.update.AppUpdateManager;
import app.update.AssetPackProvider;
import app.update.ComponentProvider;
import app.update.LocalTestingConfig;
import tasks.TaskExecutors;
import tasks.TaskFuture;
import tasks.TaskHolder;

import java.util.HashMap;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/** The game screen: the engine's view between the car buttons, and the Java side the engine calls. */
public final class MyKernel extends Activity implements GLSurfaceView.Renderer {
    static {
        // The library loads when the class loads, before any native method here can be called; if
        // it cannot load, class initialization fails.
        System.loadLibrary("torcsgreat");
    }

    // Below zero the engine has ended or paused the game.
    public static int state;
    /**
     * Read by onBackPressed to choose the pause dialog over the exit dialog.
     */
    public static boolean raceStarted;
    public static int ticks;
    /**
     * Bound to the main looper, so work posted by the static entry points runs on the UI thread,
     * whichever thread calls them.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static long lastNoticeTime;
    public static MediaPlayer mediaPlayer;
    public static int currentTrack;
    public static boolean rewardedShowing;
    public static TextToSpeech textToSpeech;
    // The engine names its messages by key; these keys have a translated string.
    public static final HashMap<String, Integer> stringIds = new HashMap<>();
    public static final Point screenSize = new Point();
    /**
     * Index i holds code i, so setButtonPressed(3, true) presses carButtons[3]; a code listed
     * twice would press each button that has it.
     */
    public static final int[] buttonCodes = {0, 1, 2, 3, 4, 5, 6, 7};
    // The engine's calls are static, so they reach the running screen through this.
    public static MyKernel kernel;

    static {
        stringIds.put("finish", R.string.locale_finish);
        stringIds.put("break", R.string.locale_break);
        stringIds.put("back", R.string.locale_back);
        stringIds.put("wait", R.string.locale_wait);
        stringIds.put("please_wait", R.string.please_wait);
    }

    public AdManager adManager;
    public GLSurfaceView gameView;
    public TextView titleView;
    public View overlayView;
    public final Button[] carButtons = new Button[8];

    public static native void startCarRacing();

    public static native void resumeRacing();

    public static native void setPaused(boolean paused);

    public static native void setTouchAction(int code, int action);

    public static native void setCameraView(int view);

    public static native void setAdActive(boolean active);

    public static native void grantReward(MyKernel kernel, int amount);

    public static native void systemExit();

    public static native void nativeSurfaceCreated();

    public static native void nativeSurfaceChanged(int width, int height);

    public static native void nativeDrawFrame();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so tasks posted by the engine's static calls find this activity.
        kernel = this;
        AssetConfig.init(this);
        // getRealSize gives the full display size, including the areas the system bars take.
        getWindowManager().getDefaultDisplay().getRealSize(screenSize);
        setContentView(R.layout.kernel);
        gameView = findViewById(R.id.gameView);
        // The client version and the config chooser must be set before setRenderer; GLSurfaceView
        // throws if they are set after it.
        gameView.setEGLContextClientVersion(2);
        gameView.setEGLConfigChooser(new MultisampleConfigChooser());
        // setRenderer starts the render thread, and the three Renderer methods at the end then run
        // on that thread.
        gameView.setRenderer(this);
        titleView = findViewById(R.id.titleView);
        overlayView = findViewById(R.id.overlayView);
        // The ids follow the order of buttonCodes, so carButtons[i] answers code buttonCodes[i].
        int[] ids = {R.id.b0, R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6, R.id.b7};
        for (int i = 0; i < 8; i++) {
            carButtons[i] = findViewById(ids[i]);
        }
        // The sizes depend on the view's laid-out height, known first at the pre-draw.
        gameView.getViewTreeObserver().addOnPreDrawListener(new LayoutPreDrawListener(this));
        mediaPlayer = new MediaPlayer();
        textToSpeech = new TextToSpeech(this, null);
        // If the update-info request succeeds, its result reaches DelegatingCallback kind 0 on the
        // main thread through TaskExecutors.defaultExecutor.
        TaskFuture f = ((AppUpdateManager) new ComponentProvider(new LocalTestingConfig(this)).delegate.get()).requestUpdateInfo();
        // The listener is attached before start(), because start() delivers only to listeners
        // already present. start() also does nothing until the future completes, and completion
        // then calls start() itself.
        f.listeners.add(new TaskHolder(TaskExecutors.defaultExecutor, new DelegatingCallback(this, 0)));
        f.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // GLSurfaceView needs onPause and onResume passed on to it to pause and resume its render
        // thread.
        gameView.onPause();
        // The pause dialog has already kept whether music played.
        if (!AssetConfig.dialogShown) {
            pauseMusic();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        gameView.onResume();
        // Music restarts only if pauseMusic found it playing; while a dialog is shown it stays
        // paused.
        if (AssetConfig.playing && !AssetConfig.dialogShown) {
            mediaPlayer.start();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            showOptions();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Phones without a Menu key open the options from the action bar.
        menu.add(R.string.options);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        showOptions();
        return true;
    }

    @Override
    public void onBackPressed() {
        if (raceStarted) {
            // The engine and the music pause before the dialog appears, and dialogShown keeps
            // onPause and onResume away from the music while it is up.
            setPaused(true);
            pauseMusic();
            AssetConfig.dialogShown = true;
            // Not cancelable: only its resume button unpauses the game.
            show(new AlertDialog.Builder(this).setTitle(R.string.paused).setCancelable(false)
                    .setPositiveButton(R.string.resume, new DialogActionListener(this, 0))
                    .setOnDismissListener(new DismissListener(this, 0)).create());
        } else {
            // The two ExitDialogListener instances differ only in their boolean.
            show(new AlertDialog.Builder(this).setTitle(R.string.exit)
                    .setPositiveButton(R.string.exit_now, new ExitDialogListener(this, false))
                    .setNegativeButton(R.string.exit_later, new ExitDialogListener(this, true))
                    .setOnDismissListener(new DismissListener(this, 0)).create());
        }
    }

    public final void showOptions() {
        Dialog dialog = new Dialog(this);
        dialog.setTitle(R.string.options);
        dialog.setContentView(R.layout.options);
        int[] boxes = {R.id.option, R.id.sound, R.id.speech};
        boolean[] flags = {AssetConfig.optionEnabled, AssetConfig.soundEnabled, AssetConfig.speechEnabled};
        for (int i = 0; i < 3; i++) {
            CheckBox box = dialog.findViewById(boxes[i]);
            box.setChecked(flags[i]);
            // The index i tells CheckBoxClickListener which setting the box holds, in the order of
            // flags: 0 option, 1 sound, 2 speech.
            box.setOnClickListener(new CheckBoxClickListener(box, i));
        }
        int[] groups = {R.id.camera, R.id.level};
        int[] picks = {AssetConfig.cameraView, AssetConfig.selectedIndex};
        for (int i = 0; i < 2; i++) {
            RadioGroup group = dialog.findViewById(groups[i]);
            ((RadioButton) group.getChildAt(picks[i])).setChecked(true);
            group.setOnCheckedChangeListener(new RadioChangeListener(group, i));
        }
        dialog.findViewById(R.id.link).setOnClickListener(new TargetClickListener(this, 0));
        dialog.setOnDismissListener(new DismissListener(this, 0));
        show(dialog);
    }

    final void show(Dialog dialog) {
        // adManager may be null, and then the dialog just shows.
        if (adManager != null) {
            adManager.setBannerVisible(this, false);
        }
        dialog.show();
    }

    final void pauseMusic() {
        // The state is recorded before pausing, so a pause and resume restarts music only if it
        // was playing: playing gives true and a pause, stopped gives false and nothing more.
        AssetConfig.playing = mediaPlayer.isPlaying();
        if (AssetConfig.playing) {
            mediaPlayer.pause();
        }
    }

    public static void playMusic(int track) {
        // Posting lets the engine call these methods from any thread, while the work runs on the
        // main thread.
        handler.post(new SoundTask(track, 0, null));
    }

    public static void speak(String text, int queueMode) {
        handler.post(new ValueTask(kernel, text, queueMode, 0));
    }

    public static void showToast(String key) {
        handler.post(new DispatchTask(kernel, key, 0));
    }

    public static void raceEnded(int count, float amount, boolean finished) {
        handler.post(new RewardToastTask(kernel, count, amount, finished));
    }

    public final void setButtonPressed(int code, boolean pressed) {
        // All eight entries are checked: every button mapped to the code changes, and an unknown
        // code changes none.
        for (int i = 0; i < 8; i++) {
            if (buttonCodes[i] == code) {
                carButtons[i].setPressed(pressed);
            }
        }
    }

    public final void showToastString(String text, int duration) {
        Toast.makeText(this, text, duration).show();
    }

    public final void refreshUi() {
        setCameraView(AssetConfig.cameraView);
        // Music turned off stays off, even where a dialog would restart it.
        if (!AssetConfig.soundEnabled) {
            pauseMusic();
            // pauseMusic may have recorded true; clearing it keeps onResume from starting the
            // music again.
            AssetConfig.playing = false;
        }
    }

    public final void refreshStatus() {
        // errorMessage takes priority over unzipError; when both are null, the title keeps its
        // text.
        String text = AssetConfig.errorMessage != null ? AssetConfig.errorMessage : AssetConfig.unzipError;
        if (text != null) {
            titleView.setText(text);
        }
    }

    public final void startAssetDownload() {
        AssetConfig.downloader = new AssetPackProvider(new LocalTestingConfig(this)).first.get();
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Runs on the render thread started by setRenderer, not on the main thread.
        nativeSurfaceCreated();
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        nativeSurfaceChanged(width, height);
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        nativeDrawFrame();
    }
}
