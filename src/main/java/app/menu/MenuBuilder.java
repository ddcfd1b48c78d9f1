/*
 * Keeps a menu's items in a list sorted by order and announces changes through a DataSetObservable
 * that a showing popup's list registers with. Item setters call back into onItemsChanged, and
 * suspendUpdates and resumeUpdates fold a burst of changes into one notice. Shortcut keys and id
 * look-ups both end in performItemAction, and close dismisses the popup that MenuPopup.setMenu
 * attached.
 */
package app.menu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.DataSetObservable;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * A real Menu. Its popup's list observes it, so a menu rebuilt while shown is redrawn; while
 * updates are suspended the changes are merged into one notice on resume.
 */
public class MenuBuilder implements Menu {
    public final Context context;
    public final ArrayList<MenuItemImpl> items = new ArrayList<>();
    public final DataSetObservable observers = new DataSetObservable();
    /**
     * Set by MenuPopup.setMenu; while null, close does nothing.
     */
    public MenuPopup popup;
    public boolean qwertyMode;
    /**
     * While true, onItemsChanged only sets changedWhileSuspended; resumeUpdates then sends one
     * notifyChanged for all changes made meanwhile, and none if there were none.
     */
    public boolean suspended;
    public boolean changedWhileSuspended;

    public MenuBuilder(Context context) {
        this.context = context;
    }

    public final void suspendUpdates() {
        suspended = true;
    }

    public final void resumeUpdates() {
        suspended = false;
        if (changedWhileSuspended) {
            changedWhileSuspended = false;
            observers.notifyChanged();
        }
    }

    public final void onItemsChanged() {
        if (suspended) changedWhileSuspended = true; else observers.notifyChanged();
    }

    /** Runs the item; a leaf closes the menu unless flags say otherwise. */
    public final boolean performItemAction(MenuItem item, int flags) {
        MenuItemImpl m = (MenuItemImpl) item;
        // A null item, as when no shortcut or id matched, or a disabled one does nothing and
        // returns false, so neither the click nor close runs.
        if (m == null || !m.enabled) return false;
        boolean handled = m.invoke();
        // ALWAYS_PERFORM_CLOSE closes in every case; otherwise a leaf closes unless
        // PERFORM_NO_CLOSE is set, and an item with a submenu stays open so the submenu can show.
        if ((flags & FLAG_ALWAYS_PERFORM_CLOSE) != 0 || !m.hasSubMenu() && (flags & FLAG_PERFORM_NO_CLOSE) == 0) close();
        return handled;
    }

    public final MenuItemImpl shortcutItem(KeyEvent event) {
        // A key with no Unicode character gives 0, and the c != 0 test keeps it from matching
        // items whose shortcut is unset.
        char c = (char) event.getUnicodeChar();
        // In qwerty mode the alphabetic shortcut is compared case-blind, so 'A' matches 'a';
        // otherwise the numeric shortcut must equal the char. The first visible match in list
        // order wins.
        for (MenuItemImpl m : items) if (c != 0 && m.visible && (qwertyMode ? Character.toLowerCase(m.alphaShortcut) == Character.toLowerCase(c) : m.numericShortcut == c)) return m;
        return null;
    }

    @Override public final MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        MenuItemImpl item = new MenuItemImpl(this, groupId, itemId, order, title);
        int i = 0;
        while (i < items.size() && items.get(i).order <= order) i++;
        // Stepping past every item whose order is <= the new one keeps the list sorted and equal
        // orders in adding order: with orders 0, 1, 1, 2 a new 1 lands at index 3.
        items.add(i, item);
        onItemsChanged();
        return item;
    }

    @Override public final MenuItem add(CharSequence title) { return add(0, 0, 0, title); }
    @Override public final MenuItem add(int titleRes) { return add(0, 0, 0, context.getString(titleRes)); }
    @Override public final MenuItem add(int groupId, int itemId, int order, int titleRes) { return add(groupId, itemId, order, context.getString(titleRes)); }
    @Override public final SubMenu addSubMenu(CharSequence title) { return addSubMenu(0, 0, 0, title); }
    @Override public final SubMenu addSubMenu(int titleRes) { return addSubMenu(0, 0, 0, context.getString(titleRes)); }
    @Override public final SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) { return addSubMenu(groupId, itemId, order, context.getString(titleRes)); }

    @Override public final SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        MenuItemImpl item = (MenuItemImpl) add(groupId, itemId, order, title);
        return item.subMenu = new SubMenuBuilder(this, item);
    }

    @Override
    public final int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> found = pm.queryIntentActivityOptions(caller, specifics, intent, 0);
        // Without APPEND_TO_GROUP the group's earlier items go first, so repeating the call
        // replaces them instead of doubling them.
        if ((flags & FLAG_APPEND_TO_GROUP) == 0) removeGroup(groupId);
        for (ResolveInfo ri : found) {
            // A negative specificIndex means the activity matched the general intent, otherwise it
            // matched that entry of specifics; either way the copy is pinned to the found
            // activity's component.
            Intent target = new Intent(ri.specificIndex < 0 ? intent : specifics[ri.specificIndex]).setComponent(new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name));
            MenuItem item = add(groupId, itemId, order, ri.loadLabel(pm)).setIcon(ri.loadIcon(pm)).setIntent(target);
            if (outSpecificItems != null && ri.specificIndex >= 0) outSpecificItems[ri.specificIndex] = item;
        }
        return found.size();
    }

    /**
     * Only the first item with the id goes; returning at once stops the loop before it reads the
     * changed list.
     */
    @Override public final void removeItem(int id) { for (MenuItemImpl m : items) if (m.id == id) { items.remove(m); onItemsChanged(); return; } }
    @Override public final void removeGroup(int groupId) { if (items.removeIf(m -> m.groupId == groupId)) onItemsChanged(); }
    @Override public final void clear() { items.clear(); onItemsChanged(); }
    @Override public final void setGroupCheckable(int groupId, boolean checkable, boolean exclusive) { for (MenuItemImpl m : items) if (m.groupId == groupId) { m.checkable = checkable; m.exclusive = exclusive; } }
    @Override public final void setGroupVisible(int groupId, boolean visible) { for (MenuItemImpl m : items) if (m.groupId == groupId) m.visible = visible; onItemsChanged(); }
    @Override public final void setGroupEnabled(int groupId, boolean enabled) { for (MenuItemImpl m : items) if (m.groupId == groupId) m.enabled = enabled; onItemsChanged(); }
    @Override public final boolean hasVisibleItems() { return items.stream().anyMatch(m -> m.visible); }
    @Override public final int size() { return items.size(); }
    @Override public final MenuItem getItem(int index) { return items.get(index); }
    @Override public void close() { if (popup != null) popup.dismiss(); }
    @Override public final boolean performShortcut(int keyCode, KeyEvent event, int flags) { return performItemAction(shortcutItem(event), flags); }
    @Override public final boolean isShortcutKey(int keyCode, KeyEvent event) { return shortcutItem(event) != null; }
    @Override public final boolean performIdentifierAction(int id, int flags) { return performItemAction(findItem(id), flags); }
    @Override public final void setQwertyMode(boolean isQwerty) { qwertyMode = isQwerty; }

    @Override
    public final MenuItem findItem(int id) {
        // Each item is checked before its own submenu, and that submenu before the next item, so
        // the first match in that depth-first order wins.
        for (MenuItemImpl m : items) {
            if (m.id == id) return m;
            MenuItem inSub = m.subMenu != null ? m.subMenu.findItem(id) : null;
            if (inSub != null) return inSub;
        }
        return null;
    }
}
