/*
 * Wraps a modal ListPopupWindow whose rows come from ItemAdapter, which reads the current menu's
 * items afresh on every call. setMenu links menu and popup both ways so MenuBuilder.close can
 * dismiss the window, and show must come after setMenu since it builds the adapter from menu. A
 * row click runs a leaf through performItemAction or offers a submenu to the callback and, if the
 * callback declines, to the subclass's openSubMenu. A dismissal is passed to the callback and then
 * to the outside listener.
 */
package app.menu;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Shows a menu's items as a list in a popup at the anchor. The two kinds differ only in how a
 * submenu opens.
 */
public abstract class MenuPopup implements AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {
    public final Context context;
    public final int styleAttr;
    public final int styleRes;
    public final ListPopupWindow window;
    public MenuBuilder menu;
    public MenuPresenterCallback callback;
    public PopupWindow.OnDismissListener onDismissListener;
    public boolean forceShowIcon;
    /**
     * When true, items flagged SHOW_AS_ACTION_ALWAYS are left out of the list.
     */
    public boolean overflowOnly;
    public Rect epicenterBounds;

    protected MenuPopup(Context context, View anchorView, int styleAttr, int styleRes, boolean overflowOnly) {
        this.context = context;
        this.styleAttr = styleAttr;
        this.styleRes = styleRes;
        this.overflowOnly = overflowOnly;
        window = new ListPopupWindow(context, null, styleAttr, styleRes);
        window.setAnchorView(anchorView);
        window.setModal(true);
        window.setOnItemClickListener(this);
        window.setOnDismissListener(this);
    }

    protected abstract void openSubMenu(SubMenuBuilder subMenu, View row);

    public final void setMenu(MenuBuilder menu) { this.menu = menu; menu.popup = this; }
    public final void setOnDismissListener(PopupWindow.OnDismissListener listener) { onDismissListener = listener; }
    public final void setAnchorView(View anchor) { window.setAnchorView(anchor); }
    public final void setCallback(MenuPresenterCallback callback) { this.callback = callback; }
    public final void setForceShowIcon(boolean force) { forceShowIcon = force; }
    public final void setGravity(int gravity) { window.setDropDownGravity(gravity); }
    public final void setOverflowOnly(boolean overflowOnly) { this.overflowOnly = overflowOnly; }
    public final void setHorizontalOffset(int x) { window.setHorizontalOffset(x); }
    public final void setVerticalOffset(int y) { window.setVerticalOffset(y); }
    public final boolean isShowing() { return window.isShowing(); }
    public final void dismiss() { window.dismiss(); }

    public final void show() {
        ItemAdapter adapter = new ItemAdapter(menu);
        // Without a width the list would take the anchor's, which can be narrower than a title.
        int width = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, null);
            // A measure spec of 0 is UNSPECIFIED with size 0, so each row reports its natural
            // width and the widest sets the content width; an empty menu gives 0.
            row.measure(0, 0);
            width = Math.max(width, row.getMeasuredWidth());
        }
        // Setting the adapter registers the list as an observer of the menu, so later menu changes
        // redraw it.
        window.setAdapter(adapter);
        window.setContentWidth(width);
        window.setEpicenterBounds(epicenterBounds);
        window.show();
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View row, int position, long id) {
        MenuItemImpl item = (MenuItemImpl) parent.getItemAtPosition(position);
        // A leaf runs with flags 0, so performItemAction closes the menu afterwards unless the
        // item is disabled.
        if (item.subMenu == null) {
            menu.performItemAction(item, 0);
        } else if (callback == null || !callback.onOpenSubMenu(item.subMenu)) {
            openSubMenu(item.subMenu, row);
        }
    }

    @Override
    public final void onDismiss() {
        // Passes true, telling the callback the whole menu is closing.
        if (callback != null) callback.onCloseMenu(menu, true);
        if (onDismissListener != null) onDismissListener.onDismiss();
    }

    /** The menu's visible items (without those always on the bar when overflowOnly), read live. */
    public final class ItemAdapter extends BaseAdapter {
        public final MenuBuilder shown;

        public ItemAdapter(MenuBuilder shown) {
            this.shown = shown;
        }

        private boolean listed(MenuItemImpl m) {
            // Hidden items are never listed; visible always-shown items are left out only in
            // overflowOnly mode.
            return m.visible && !(overflowOnly && (m.showAsAction & MenuItem.SHOW_AS_ACTION_ALWAYS) != 0);
        }

        /**
         * Count and positions both use the filtered list, so with items A (hidden), B, C position
         * 0 is B. Each call walks the list anew, so no copy needs refreshing.
         */
        @Override public int getCount() { return (int) shown.items.stream().filter(this::listed).count(); }
        @Override public MenuItemImpl getItem(int position) { return shown.items.stream().filter(this::listed).skip(position).findFirst().get(); }
        @Override public long getItemId(int position) { return getItem(position).id; }
        /**
         * A disabled item is still drawn, but the list does not let it be clicked.
         */
        @Override public boolean isEnabled(int position) { return getItem(position).enabled; }
        // The list listens to the menu itself, so a menu rebuilt while shown redraws the list.
        @Override public void registerDataSetObserver(DataSetObserver observer) { shown.observers.registerObserver(observer); }
        @Override public void unregisterDataSetObserver(DataSetObserver observer) { shown.observers.unregisterObserver(observer); }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are simple_list_item_1 TextViews, reused when the list hands back an old row.
            TextView row = (TextView) (convertView != null ? convertView : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
            MenuItemImpl item = getItem(position);
            row.setText(item.title);
            // Without forceShowIcon the start drawable is set to null, which also clears an icon
            // left on a reused row.
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(forceShowIcon ? item.icon : null, null, null, null);
            return row;
        }
    }
}
