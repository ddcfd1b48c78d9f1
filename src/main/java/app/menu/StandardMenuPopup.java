package app.menu;

import android.content.Context;
import android.view.View;

/** On small screens a submenu replaces the items in the same popup. */
public final class StandardMenuPopup extends MenuPopup {

    public StandardMenuPopup(int styleAttr, int styleRes, Context context, View anchorView, MenuBuilder menu, boolean overflowOnly) {
        super(context, anchorView, styleAttr, styleRes, overflowOnly);
        setMenu(menu);
    }

    @Override
    protected void openSubMenu(SubMenuBuilder subMenu, View row) {
        setMenu(subMenu);
        show();
    }
}
