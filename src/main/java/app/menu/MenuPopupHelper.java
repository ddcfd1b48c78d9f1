/*
 * Builds and shows a dropdown popup for a menu, anchored to a view. getPopup creates the popup
 * once, choosing a cascading or a standard variant from the display's smallest side, and copies
 * the helper's settings into it. showPopup then sets the overflow mode and optional offsets and
 * shows it. onDismiss drops the cached popup, so the next getPopup builds a fresh one from the
 * helper's current settings.
 */
package app.menu;

import compat.ViewUtils;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.applovin.sdk.R;

public class MenuPopupHelper {

    public final Context context;
    public final MenuBuilder menu;
    /**
     * Passed to the popup's constructor; showPopup overrides it on each show through
     * setOverflowOnly.
     */
    public final boolean overflowOnly;
    public final int styleAttr;
    public final int styleRes;
    public View anchorView;
    public int dropDownGravity;
    public boolean forceShowIcon;
    public MenuPresenterCallback presenterCallback;
    public MenuPopup popup;
    public PopupWindow.OnDismissListener onDismissListener;
    /**
     * Created once in the constructor and handed to every popup that getPopup builds.
     */
    public final DismissListener internalDismissListener;
    
    public MenuPopupHelper(int styleAttr, int styleRes, Context context, View anchorView, MenuBuilder menu, boolean overflowOnly) {
        // By default the popup aligns to the anchor's start edge.
        dropDownGravity = Gravity.START;
        internalDismissListener = new DismissListener(this);
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.styleAttr = styleAttr;
        this.styleRes = styleRes;
    }

    public final MenuPopup getPopup() {
        MenuPopup menuPopup;
        // Settings are copied only here, so a later change to the gravity, icon flag or callback
        // reaches the popup only after onDismiss has cleared it.
        if (popup == null) {
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            display.getRealSize(size);
            // getRealSize includes system decorations; the smaller side is compared with a
            // dimension resource, so a 1080x1920 screen tests 1080 px against it.
            if (Math.min(size.x, size.y) >= context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width)) {
                menuPopup = new CascadingMenuPopup(context, anchorView, styleAttr, styleRes, overflowOnly);
            } else {
                menuPopup = new StandardMenuPopup(styleAttr, styleRes, context, anchorView, menu, overflowOnly);
            }
            menuPopup.setMenu(menu);
            menuPopup.setOnDismissListener(internalDismissListener);
            menuPopup.setAnchorView(anchorView);
            menuPopup.setCallback(presenterCallback);
            menuPopup.setForceShowIcon(forceShowIcon);
            menuPopup.setGravity(dropDownGravity);
            popup = menuPopup;
        }

        return popup;
    }

    public final boolean isShowing() {
        // False before the first getPopup and after onDismiss has cleared the popup.
        return popup != null && popup.isShowing();
    }

    public void onDismiss() {
        popup = null;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public final void showPopup(int x, int y, boolean useOffsets, boolean showOverflowOnly) {
        MenuPopup menuPopup = getPopup();
        menuPopup.setOverflowOnly(showOverflowOnly);
        if (useOffsets) {
            // Once start/end is resolved, a popup aligned to the right moves x left by the anchor
            // width.
            if ((Gravity.getAbsoluteGravity(dropDownGravity, ViewUtils.getLayoutDirection(anchorView)) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                // For example, x = 0 with a 200 px wide anchor becomes -200.
                x -= anchorView.getWidth();
            }

            menuPopup.setHorizontalOffset(x);
            menuPopup.setVerticalOffset(y);
            // Half of 48 dp in pixels: at density 2.0 this is 48 * 2 / 2 = 48, so an offset of
            // (100, 200) gives epicenter bounds from 52 to 148 across and from 152 to 248 down.
            int halfSize = (int) (48 * context.getResources().getDisplayMetrics().density / 2.0f);
            menuPopup.epicenterBounds = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
        }

        menuPopup.show();
    }
}
