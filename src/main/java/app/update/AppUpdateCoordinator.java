package app.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Package look-ups for the update check: is the store there, and which version is the app. */
public final class AppUpdateCoordinator {

    public final Context context;

    public AppUpdateCoordinator(Context context) {
        this.context = context;
    }

    /** Null when the package is not installed. */
    public final PackageInfo packageInfo(String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
