// Stand-in for the AppLovin SDK's full-screen ad activity; plain body.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
    public static void a(AppLovinFullscreenActivity a) {}
}
