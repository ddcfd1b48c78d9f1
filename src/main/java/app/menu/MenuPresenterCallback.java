package app.menu;

/**
 * Told when a shown menu closes or a submenu is picked; true from onOpenSubMenu means the caller
 * opened it itself.
 */
public interface MenuPresenterCallback {

    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuBuilder subMenu);
}
