// Stand-in for Facebook Audience Network's media view.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public interface ComponentApi {}

    public interface Api extends ComponentApi { void initialize(Params params, MediaView view); }

    public static final class Params {
        private final Context context;

        public Params(Context context) { this.context = context; }

        public Context getContext() { return context; }
    }

    public ComponentApi mAdComponentViewApi;
    public Api mMediaViewApi;
    public final Params mConstructorParams;

    public MediaView(Context context) {
        super(context);
        mConstructorParams = new Params(context);
    }

    public void attachAdComponentViewApi(ComponentApi api) { mAdComponentViewApi = api; }
}
