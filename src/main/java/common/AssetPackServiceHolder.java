package common;

import android.os.IInterface;

/** The store's asset pack service. */
public interface AssetPackServiceHolder extends IInterface {
}
