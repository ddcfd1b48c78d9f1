package app.update;

import android.content.Context;
import android.content.IntentFilter;

import logging.Logger;

/**
 * Where install-status listeners would register for the store's broadcasts. The game starts no
 * install, so it registers none and nothing here is ever received.
 */
public final class InstallStatusReceiver {

    public final Logger logger;
    public final IntentFilter filter;
    public final Context context;

    public InstallStatusReceiver(Logger logger, IntentFilter filter, Context context) {
        this.logger = logger;
        this.filter = filter;
        this.context = context;
    }
}
