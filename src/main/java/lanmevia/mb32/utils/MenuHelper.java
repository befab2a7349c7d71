/*
 * Sets up the action bar and shows or hides action-bar menu items for the current screen. Items
 * are looked up by position, using each AppUtils.MenuId ordinal. The enum order must therefore
 * match the order of items in the menu. Car mode on MainPage overrides the fragment-based rules.
 */
package lanmevia.mb32.utils;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import lanmevia.mb32.MainPage;

public final class MenuHelper {
    public static void setupActionBar(Context context) {
        // The activity must have a support action bar; a null bar fails at show() below.
        ActionBar actionBar = ((AppCompatActivity) context).getSupportActionBar();
        if (context instanceof MainPage) {
            ((MainPage) context).headerView.setVisibility(0);
        }

        actionBar.show();
        // The up indicator is a raw resource id that is not resolved by name here.
        actionBar.setHomeAsUpIndicator(2131232303);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
    }

    public static void hideMenuItem(int menuId, Menu menu) {
        // Menu.getItem takes a position, not an item id.
        MenuItem item = menu.getItem(menuId);
        if (item != null) {
            item.setVisible(false);
        }
    }

    public static void updateMenuItems(Context context, Menu menu, AppUtils.FragmentType fragmentType) {
        boolean b = ((MainPage) context).isCarMode;
        // In car mode, the car-mode, mailbox and search items are hidden and no other item is
        // touched.
        if (b) {
            hideMenuItem(AppUtils.MenuId.MENU_ID_CAR_MODE.ordinal(), menu);
            hideMenuItem(AppUtils.MenuId.MENU_ID_MAILBOX.ordinal(), menu);
            hideMenuItem(AppUtils.MenuId.MENU_ID_SEARCH.ordinal(), menu);
            return;
        }

        AppUtils.MenuId m_id = AppUtils.MenuId.MENU_ID_CAR_MODE;

        hideMenuItem(m_id.ordinal(), menu);
        // On any of the five reorder screens, search is swapped for the done-reorder item. Every
        // other screen shows search and hides done-reorder.
        if (fragmentType != AppUtils.FragmentType.FRAGMENT_REORDER && fragmentType != AppUtils.FragmentType.FRAGMENT_REORDER_PLAYLIST &&
                fragmentType != AppUtils.FragmentType.FRAGMENT_REORDER_SUBSCRIPTION && fragmentType != AppUtils.FragmentType.FRAGMENT_REORDER_LIKED_EPISODES &&
                fragmentType != AppUtils.FragmentType.FRAGMENT_REORDER_FOLLOWED_SHOWS) {
            MenuItem searchItem = menu.getItem(AppUtils.MenuId.MENU_ID_SEARCH.ordinal());
            if (searchItem != null) {
                searchItem.setVisible(true);
            }

            hideMenuItem(AppUtils.MenuId.MENU_ID_DONE_REORDER.ordinal(), menu);
        } else {
            hideMenuItem(AppUtils.MenuId.MENU_ID_SEARCH.ordinal(), menu);
            MenuItem doneItem = menu.getItem(AppUtils.MenuId.MENU_ID_DONE_REORDER.ordinal());
            if (doneItem != null) {
                doneItem.setVisible(true);
            }
        }

        // Search results also hide the champion and mailbox items. On other screens mailbox is
        // shown, and champion is not changed here.
        if (fragmentType == AppUtils.FragmentType.FRAGMENT_SEARCH_RESULT) {
            hideMenuItem(AppUtils.MenuId.MENU_ID_CHAMPION.ordinal(), menu);
            hideMenuItem(m_id.ordinal(), menu);
            hideMenuItem(AppUtils.MenuId.MENU_ID_MAILBOX.ordinal(), menu);
            hideMenuItem(m_id.ordinal(), menu);
        } else {
            MenuItem mailboxItem = menu.getItem(AppUtils.MenuId.MENU_ID_MAILBOX.ordinal());
            if (mailboxItem != null) {
                mailboxItem.setVisible(true);
            }

        }

    }

}
