/*
 * Holds the Context the providers read, and looks up the local testing directory declared as the
 * local_testing_dir string in the app's manifest meta-data.
 */
package app.update;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

public final class LocalTestingConfig {

    public final Context context;

    public LocalTestingConfig(Context context) {
        this.context = context;
    }

    /**
     * Returns null when the package lookup fails, when the app has no meta-data, or when the key
     * is absent, since Bundle.getString yields null for a missing key.
     */
    public static String getLocalTestingDir(Context context) {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = null;

        try {
            // Without GET_META_DATA, metaData would be null.
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            // No application info, so no local testing directory.
        }

        if (applicationInfo == null) {
            return null;
        } else {
            BaseBundle metaData = applicationInfo.metaData;
            if (metaData == null) {
                return null;
            } else {
                return metaData.getString("local_testing_dir");
            }
        }
    }
}
