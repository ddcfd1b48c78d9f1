package app.menu;

import android.widget.PopupWindow;

/** Lets the helper forget a dismissed popup, so its next show builds a new one. */
public final class DismissListener implements PopupWindow.OnDismissListener {
    public final MenuPopupHelper helper;

    public DismissListener(MenuPopupHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onDismiss() {
        helper.onDismiss();
    }
}
