/*
 * Turns a bound IBinder into a service object; ListenerRegistry fails its pending tasks when this
 * gives null.
 */
package common;

import android.os.IBinder;

public interface InterfaceFactory {
    Object asInterface(IBinder binder);
}
