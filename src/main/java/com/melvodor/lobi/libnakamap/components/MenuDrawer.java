/*
 * Builds and manages the side menu inside a DrawerLayout, using three parallel static arrays of
 * view ids, paths and title strings to create one item per entry. setup must run before
 * setCurrentMenu, since setCurrentMenu looks items up by the ids that setup assigns. Each item's
 * click listener closes the drawer and asks PathRouter to open its path unless the item is marked
 * selected.
 */
package com.melvodor.lobi.libnakamap.components;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvodor.lobi.sdk.R;

/**
 * The side menu of the SDK screens: a drawer at the start edge with one item per screen, each
 * opening its path. The screen's content fades while the drawer slides over it.
 */
public final class MenuDrawer {

    /**
     * MENU_IDS, MENU_PATHS and MENU_TITLES are read by the same index, so they must keep the same
     * length and order; adding a screen means adding an entry to all three.
     */
    static final int[] MENU_IDS = { R.id.lobi_popup_menu_home, R.id.lobi_popup_menu_community,
            R.id.lobi_popup_menu_ranking };

    static final String[] MENU_PATHS = { "/grouplist", "/community", "/ranking" };

    static final int[] MENU_TITLES = { R.string.lobi_widget_menu_chat, R.string.lobi_widget_menu_community,
            R.string.lobi_widget_menu_ranking };

    private MenuDrawer() {
    }

    public static DrawerLayout setup(final Activity activity, final DrawerLayout drawerLayout,
            final ViewGroup content) {
        final LayoutInflater inflater = LayoutInflater.from(activity);
        // The drawer is passed as parent only to resolve layout params; the menu is not attached
        // here (false) because it is added below with drawer-specific params.
        final ViewGroup menu = (ViewGroup) inflater.inflate(R.layout.lobi_menu_drawer, drawerLayout, false);
        for (int i = 0; i < MENU_IDS.length; i++) {
            final TextView item = (TextView) inflater.inflate(R.layout.lobi_menu_drawer_item, menu, false);
            item.setId(MENU_IDS[i]);
            item.setText(MENU_TITLES[i]);
            item.setOnClickListener(new MenuItemClickListener(drawerLayout, MENU_PATHS[i]));
            menu.addView(item);
        }
        // Gravity.START makes the menu the drawer that slides in from the start edge, at the width
        // from lobi_menu_drawer_width and full height.
        final DrawerLayout.LayoutParams params = new DrawerLayout.LayoutParams(
                activity.getResources().getDimensionPixelSize(R.dimen.lobi_menu_drawer_width),
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START);
        drawerLayout.addView(menu, params);
        drawerLayout.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(final View drawerView, final float slideOffset) {
                // slideOffset runs from 0 (closed) to 1 (open), so the content's alpha goes from
                // 1.0 down to 0.5; half open, 0.5 gives 0.75.
                content.setAlpha(1.0f - slideOffset / 2);
            }
        });
        return drawerLayout;
    }

    /**
     * Marks the item of the current screen; its tap then only closes the drawer.
     */
    public static void setCurrentMenu(final DrawerLayout drawerLayout, final int menuId) {
        for (final int id : MENU_IDS) {
            final View item = drawerLayout.findViewById(id);
            // Items not found in this drawer are skipped, so an unknown menuId just deselects
            // every item.
            if (item != null) {
                item.setSelected(id == menuId);
            }
        }
    }

    static final class MenuItemClickListener implements View.OnClickListener {
        final DrawerLayout drawerLayout;
        final String path;

        MenuItemClickListener(final DrawerLayout drawerLayout, final String path) {
            this.drawerLayout = drawerLayout;
            this.path = path;
        }

        @Override
        public void onClick(final View v) {
            // The drawer closes on every tap, including a tap on the current screen's item.
            drawerLayout.closeDrawers();
            if (!v.isSelected()) {
                PathRouter.openPath(path);
            }
        }
    }
}
