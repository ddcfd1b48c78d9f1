/*
 * A MenuBuilder for a submenu that keeps its parent menu and the parent item that opens it. Header
 * fields are only stored, while setIcon writes through to the parent item, whose change notice
 * redraws the parent's list.
 */
package app.menu;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

/** A menu opened from an item of its parent; closing it closes the parent too. */
public final class SubMenuBuilder extends MenuBuilder implements SubMenu {
    public final MenuBuilder parent;
    public final MenuItemImpl item;
    public CharSequence headerTitle;
    public Drawable headerIcon;
    public View headerView;

    public SubMenuBuilder(MenuBuilder parent, MenuItemImpl item) {
        // Shares the parent's context, so string and drawable look-ups resolve the same way.
        super(parent.context);
        this.parent = parent;
        this.item = item;
    }

    /**
     * Closes this submenu's popup, if any, then the parent's; for nested submenus this climbs to
     * the top menu.
     */
    @Override public final void close() { super.close(); parent.close(); }
    @Override public final SubMenu setHeaderTitle(int titleRes) { return setHeaderTitle(context.getString(titleRes)); }
    @Override public final SubMenu setHeaderTitle(CharSequence title) { headerTitle = title; return this; }
    @Override public final SubMenu setHeaderIcon(int iconRes) { return setHeaderIcon(context.getDrawable(iconRes)); }
    @Override public final SubMenu setHeaderIcon(Drawable icon) { headerIcon = icon; return this; }
    @Override public final SubMenu setHeaderView(View view) { headerView = view; return this; }
    @Override public final void clearHeader() { headerTitle = null; headerIcon = null; headerView = null; }
    @Override public final SubMenu setIcon(int iconRes) { item.setIcon(iconRes); return this; }
    @Override public final SubMenu setIcon(Drawable icon) { item.setIcon(icon); return this; }
    @Override public final MenuItem getItem() { return item; }
}
