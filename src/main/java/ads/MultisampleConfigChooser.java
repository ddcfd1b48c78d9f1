package ads;

import android.opengl.EGL14;
import android.opengl.EGLExt;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.util.Log;

import java.util.Arrays;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Prefers a 4x multisampled RGBA8888 config with 24-bit depth and 8-bit stencil. Falls back to the
 * same config without multisampling.
 */
public final class MultisampleConfigChooser implements GLSurfaceView.EGLConfigChooser {
    @Override
    public final EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        int[] configAttribs = {
                EGL10.EGL_SAMPLE_BUFFERS, 1,
                EGL10.EGL_SAMPLES, 4,
                EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_DEPTH_SIZE, 24,
                EGL10.EGL_STENCIL_SIZE, 8,
                EGL10.EGL_NONE
        };

        // Index 5 holds the EGL_RENDERABLE_TYPE value. On API 29 and up it asks for the ES 3 bit
        // instead of the ES 2 bit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            configAttribs[5] = EGLExt.EGL_OPENGL_ES3_BIT_KHR;
        }

        // Only the first matching config is requested.
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        egl.eglChooseConfig(display, configAttribs, configs, configs.length, numConfigs);

        if (numConfigs[0] > 0) {
            Log.d("devstudio_log", "MyConfig: multisampling has been enabled EGL_RENDERABLE_TYPE = " + configAttribs[5]);
            return configs[0];
        }

        // Retry without the multisampling attributes.
        configAttribs = Arrays.copyOfRange(configAttribs, 4, configAttribs.length);
        egl.eglChooseConfig(display, configAttribs, configs, configs.length, numConfigs);
        // The copy dropped elements 0 to 3, so the renderable type now sits at index 1, and EGL_NONE
        // stays last.
        Log.v("devstudio_log", "MyConfig: multisampling is not available EGL_RENDERABLE_TYPE = " + configAttribs[1]);

        if (numConfigs[0] > 0) {
            return configs[0];
        }

        // Null when neither attempt matched any config.
        return null;
    }
}
