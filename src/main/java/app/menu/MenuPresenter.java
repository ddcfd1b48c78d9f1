/*
 * Declares the callbacks a presenter receives from a menu: setup with a context and menu, view
 * refresh, action-item flagging, expanding and collapsing an item's action view, submenu selection
 * and close.
 */
package app.menu;

import android.content.Context;

public interface MenuPresenter {

    boolean collapseItemActionView(MenuItemImpl item);

    boolean expandItemActionView(MenuItemImpl item);

    boolean flagActionItems();

    void initForMenu(Context context, MenuBuilder menu);

    void onCloseMenu(MenuBuilder menu, boolean allClosing);

    boolean onSubMenuSelected(SubMenuBuilder subMenu);

    void setCallback(MenuPresenterCallback callback);

    void updateMenuView();

}
