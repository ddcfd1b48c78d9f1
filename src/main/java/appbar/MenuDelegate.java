package appbar;

import app.menu.MenuBuilder;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.view.Window;

/** The app bar's menu, rebuilt from the window's callback by DownloadTask(this, 11). */
public final class MenuDelegate {
    public final MenuBuilder menu;
    public final PanelCallback callback;

    public MenuDelegate(Context context, Window.Callback wrapped) {
        menu = new MenuBuilder(context);
        callback = new PanelCallback(wrapped);
    }

    public final Menu getMenu() {
        return menu;
    }

    /** The seam between the bar and the window's callback; prepare passes through it. */
    public static final class PanelCallback {
        public final Window.Callback wrapped;

        public PanelCallback(Window.Callback wrapped) {
            this.wrapped = wrapped;
        }

        public final boolean onPreparePanel(int featureId, View view, Menu menu) {
            return wrapped.onPreparePanel(featureId, view, menu);
        }
    }
}
