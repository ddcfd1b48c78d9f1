// Stand-in for an AppLovin SDK internal.
package com.applovin.impl.mediation.debugger.ui.a;

import android.app.Activity;
import android.content.DialogInterface;

public class a_2 extends Activity {
    public static void b(a_2 a, DialogInterface d) {}
}
