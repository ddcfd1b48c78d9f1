/*
 * Holds one item's state for MenuBuilder. Setters that change what the list shows (title, icon,
 * visibility, enabled state, check) call menu.onItemsChanged so an open popup redraws; the rest
 * only store the value. invoke runs a click for MenuBuilder.performItemAction, and setChecked
 * reaches through menu.items to uncheck siblings of an exclusive group.
 */
package app.menu;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

/** One entry of a MenuBuilder; changes that alter how the list looks tell the menu. */
public final class MenuItemImpl implements MenuItem {
    public final MenuBuilder menu;
    public final int groupId;
    public final int id;
    /**
     * Fixed at creation; MenuBuilder.add places the item by it, and since it cannot change the
     * list stays sorted.
     */
    public final int order;
    public CharSequence title;
    public CharSequence titleCondensed;
    public Drawable icon;
    public Intent intent;
    public OnMenuItemClickListener clickListener;
    public OnActionExpandListener expandListener;
    /**
     * Read by MenuBuilder.shortcutItem; the default 0 never matches, since a key without a
     * character is skipped.
     */
    public char numericShortcut;
    public char alphaShortcut;
    public boolean checkable;
    /**
     * Only items with this flag take part in setChecked's one-checked-per-group rule;
     * setGroupCheckable sets it for a whole group.
     */
    public boolean exclusive;
    public boolean checked;
    public boolean visible = true;
    public boolean enabled = true;
    public boolean expanded;
    public int showAsAction;
    /**
     * Set by MenuBuilder.addSubMenu; when non-null a click opens the submenu instead of closing
     * the menu.
     */
    public SubMenuBuilder subMenu;
    public View actionView;
    public ActionProvider actionProvider;

    public MenuItemImpl(MenuBuilder menu, int groupId, int id, int order, CharSequence title) {
        this.menu = menu;
        this.groupId = groupId;
        this.id = id;
        this.order = order;
        this.title = title;
    }

    /** The click listener first, then the intent; true when either handled the click. */
    public final boolean invoke() {
        // A listener returning true ends the click there; returning false lets the intent start,
        // so a listener that only observes does not block it.
        if (clickListener != null && clickListener.onMenuItemClick(this)) return true;
        // No handling listener and no intent: the click reports false.
        if (intent == null) return false;
        menu.context.startActivity(intent);
        return true;
    }

    @Override
    public final MenuItem setChecked(boolean checked) {
        // Checking one item of an exclusive group unchecks the others, like radio buttons.
        if (exclusive && checked) for (MenuItemImpl m : menu.items) if (m.groupId == groupId && m.exclusive) m.checked = false;
        // The loop above also clears this item, so the new value is stored after it; unchecking an
        // exclusive item leaves its siblings as they are.
        this.checked = checked;
        menu.onItemsChanged();
        return this;
    }

    @Override
    public final boolean expandActionView() {
        // An item without an action view, or one already expanded, returns false and calls no
        // listener.
        if (actionView == null || expanded) return false;
        // With no listener the expand always succeeds; a listener returning false vetoes it and
        // leaves expanded false.
        return expanded = expandListener == null || expandListener.onMenuItemActionExpand(this);
    }

    @Override
    public final boolean collapseActionView() {
        if (!expanded) return false;
        // expanded stays true only when a listener refuses the collapse, and the method returns
        // whether the collapse happened: with no listener, expanded becomes false and true is
        // returned.
        return !(expanded = expandListener != null && !expandListener.onMenuItemActionCollapse(this));
    }

    @Override public final int getItemId() { return id; }
    @Override public final int getGroupId() { return groupId; }
    @Override public final int getOrder() { return order; }
    @Override public final MenuItem setTitle(CharSequence title) { this.title = title; menu.onItemsChanged(); return this; }
    @Override public final MenuItem setTitle(int titleRes) { return setTitle(menu.context.getString(titleRes)); }
    @Override public final CharSequence getTitle() { return title; }
    @Override public final MenuItem setTitleCondensed(CharSequence title) { titleCondensed = title; return this; }
    /**
     * Falls back to the full title when no condensed one is set.
     */
    @Override public final CharSequence getTitleCondensed() { return titleCondensed != null ? titleCondensed : title; }
    @Override public final MenuItem setIcon(Drawable icon) { this.icon = icon; menu.onItemsChanged(); return this; }
    @Override public final MenuItem setIcon(int iconRes) { return setIcon(menu.context.getDrawable(iconRes)); }
    @Override public final Drawable getIcon() { return icon; }
    @Override public final MenuItem setIntent(Intent intent) { this.intent = intent; return this; }
    @Override public final Intent getIntent() { return intent; }
    /**
     * Neither shortcut setter notifies the menu, as the rows show only title and icon.
     */
    @Override public final MenuItem setShortcut(char numericChar, char alphaChar) { numericShortcut = numericChar; alphaShortcut = alphaChar; return this; }
    @Override public final MenuItem setNumericShortcut(char numericChar) { numericShortcut = numericChar; return this; }
    @Override public final char getNumericShortcut() { return numericShortcut; }
    @Override public final MenuItem setAlphabeticShortcut(char alphaChar) { alphaShortcut = alphaChar; return this; }
    @Override public final char getAlphabeticShortcut() { return alphaShortcut; }
    @Override public final MenuItem setCheckable(boolean checkable) { this.checkable = checkable; return this; }
    @Override public final boolean isCheckable() { return checkable; }
    @Override public final boolean isChecked() { return checked; }
    @Override public final MenuItem setVisible(boolean visible) { this.visible = visible; menu.onItemsChanged(); return this; }
    @Override public final boolean isVisible() { return visible; }
    @Override public final MenuItem setEnabled(boolean enabled) { this.enabled = enabled; menu.onItemsChanged(); return this; }
    @Override public final boolean isEnabled() { return enabled; }
    @Override public final boolean hasSubMenu() { return subMenu != null; }
    @Override public final SubMenu getSubMenu() { return subMenu; }
    @Override public final MenuItem setOnMenuItemClickListener(OnMenuItemClickListener listener) { clickListener = listener; return this; }
    @Override public final ContextMenu.ContextMenuInfo getMenuInfo() { return null; }
    @Override public final void setShowAsAction(int actionEnum) { showAsAction = actionEnum; }
    @Override public final MenuItem setShowAsActionFlags(int actionEnum) { showAsAction = actionEnum; return this; }
    @Override public final MenuItem setActionView(View view) { actionView = view; return this; }
    @Override public final MenuItem setActionView(int resId) { return setActionView(LayoutInflater.from(menu.context).inflate(resId, null)); }
    @Override public final View getActionView() { return actionView; }
    @Override public final MenuItem setActionProvider(ActionProvider provider) { actionProvider = provider; return this; }
    @Override public final ActionProvider getActionProvider() { return actionProvider; }
    @Override public final boolean isActionViewExpanded() { return expanded; }
    @Override public final MenuItem setOnActionExpandListener(OnActionExpandListener listener) { expandListener = listener; return this; }
}
