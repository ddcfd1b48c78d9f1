// Stand-in for Facebook Audience Network's loader of its implementation.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;
import android.view.View;

import com.facebook.ads.MediaView;

public final class DynamicLoaderFactory {
    public static final class Loader {
        // The media API gives the view an empty surface where the ad's media would play.
        public MediaView.Api createMediaViewApi() {
            return (params, view) -> view.addView(new View(params.getContext()));
        }
    }

    public static Loader makeLoader(Context context) { return new Loader(); }
}
