/*
 * Writes to logcat under the fixed tag PlayCore and puts this logger's tag before each message.
 * The formatting methods use Locale.US, so numbers come out the same on every device.
 */
package logging;

import android.util.Log;

import java.util.Locale;

public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    /**
     * The int is ignored; this builds the same logger as the one-argument constructor.
     */
    public Logger(String tag, int unused) {
        this(tag);
    }

    public final void log(String message) {
        Log.i("PlayCore", tag + " : " + message);
    }

    public final void debug(String format, Object... args) {
        Log.d("PlayCore", tag + " : " + String.format(Locale.US, format, args));
    }

    public final void logError(String format, Object... args) {
        Log.e("PlayCore", tag + " : " + String.format(Locale.US, format, args));
    }

    public final void error(Throwable t, String format, Object... args) {
        Log.e("PlayCore", tag + " : " + String.format(Locale.US, format, args), t);
    }
}
