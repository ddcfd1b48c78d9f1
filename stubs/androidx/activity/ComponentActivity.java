// Stand-in for androidx.activity.ComponentActivity: an Activity whose menu can be rebuilt.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
    public void invalidateMenu() {
        invalidateOptionsMenu();
    }
}
