package assetpacks;

import android.os.Handler;
import android.os.Looper;

import common.Provider;
import logging.Logger;

/** first: the registry's logger; second: the main-thread handler the listeners are called on. */
public final class AssetPackSettings implements Provider {
    public static final AssetPackSettings first = new AssetPackSettings(0);
    public static final AssetPackSettings second = new AssetPackSettings(1);
    public final int kind;

    public AssetPackSettings(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return kind == 0 ? new Logger("AssetPackStateListenerRegistry") : new Handler(Looper.getMainLooper());
    }
}
