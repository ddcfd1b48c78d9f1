/*
 * Two static helpers: one throws when a provided value is null, the other turns a component off
 * through the package manager.
 */
package app.update;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public final class Utils {
    public static void requireNonNull(Object value) {
        if (value == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public static void disableComponent(PackageManager packageManager, ComponentName component) {
        // DONT_KILL_APP keeps the app's process running, and the disabled state is kept by the
        // package manager until something enables the component again.
        packageManager.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }
}
