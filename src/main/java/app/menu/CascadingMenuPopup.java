package app.menu;

import android.content.Context;
import android.view.View;

/** On large screens a submenu opens in its own popup beside the picked row, the parent kept. */
public final class CascadingMenuPopup extends MenuPopup {

    public CascadingMenuPopup(Context context, View anchorView, int styleAttr, int styleRes, boolean overflowOnly) {
        super(context, anchorView, styleAttr, styleRes, overflowOnly);
    }

    @Override
    protected void openSubMenu(SubMenuBuilder subMenu, View row) {
        CascadingMenuPopup child = new CascadingMenuPopup(context, row, styleAttr, styleRes, overflowOnly);
        child.setMenu(subMenu);
        child.setCallback(callback);
        child.setForceShowIcon(forceShowIcon);
        child.setHorizontalOffset(row.getWidth());
        child.setVerticalOffset(-row.getHeight());
        child.show();
    }
}
