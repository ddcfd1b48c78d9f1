package assetpacks;

import android.content.Context;

/** The app's package, as the store knows it. */
public final class PackageInfoProvider {
    public final String packageName;

    public PackageInfoProvider(Context context) {
        packageName = context.getPackageName();
    }
}
