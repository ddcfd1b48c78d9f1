package common;

import android.os.IInterface;

/** The store's update service. */
public interface AppUpdateService extends IInterface {
}
