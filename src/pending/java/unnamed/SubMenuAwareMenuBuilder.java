/*
 * MenuBuilder whose addSubMenu takes the MenuItemImpl returned by the inherited a(...) call, wraps
 * it in a ChildSubMenuBuilder tied to this menu, stores that in the item's o field and uses item.e
 * as the header title before returning the submenu.
 */
package unnamed;

import android.content.Context;
import android.view.SubMenu;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;

@RestrictTo
public final class SubMenuAwareMenuBuilder extends MenuBuilder {
    public SubMenuAwareMenuBuilder(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public final SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
        final MenuItemImpl item = super.a(group, id, categoryOrder, title);
        final SubMenuBuilder subMenu = new ChildSubMenuBuilder(a, this, item);
        item.o = subMenu;
        subMenu.setHeaderTitle(item.e);
        return subMenu;
    }
}
