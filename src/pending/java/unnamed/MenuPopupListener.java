/*
 * Opens a multi-select popup with one item per JSON entry, using array indexes as ids and
 * pre-checking the indexes already in selectedAudiences. Checking item 0 clears all others, and
 * checking any other item clears item 0. On dismiss the map is rebuilt from the checked items and
 * the fragment rebuilds its audiences.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;

import org.json.JSONArray;

public final class MenuPopupListener implements View.OnClickListener {
    public final SocialFeedFragment fragment;
    public final JSONArray items;

    public MenuPopupListener(SocialFeedFragment frag, JSONArray items) {
        this.fragment = frag;
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        final SocialFeedFragment frag = this.fragment;
        PopupMenu popup = new PopupMenu(frag.getActivity(), view);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // While the fragment is disabled, a click changes no check state.
                if (!frag.enabled) {
                    return false;
                }

                if (item.isChecked()) {
                    item.setChecked(false);
                } else {
                    item.setChecked(true);
                    if (item.getItemId() > 0) {
                        popup.getMenu().getItem(0).setChecked(false);
                    } else {
                        int i = 0;
                        int length = popup.getMenu().size();
                        // Unchecks items 1 to n-1: with three items, i becomes 1 and then 2, and
                        // the loop stops when ++i reaches 3.
                        while (i < items.length() && ++i < length) {
                            popup.getMenu().getItem(i).setChecked(false);
                        }
                    }
                }
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                item.setActionView(new View(frag.getActivity()));
                return false;
            }
        });

        popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
                frag.selectedAudiences.clear();

                for (int i = 0; i < items.length(); ++i) {
                    if (menu.getMenu().getItem(i).isChecked()) {
                        // The stored value is the array entry as a string, not the name used as
                        // the menu title.
                        frag.selectedAudiences.put(i, items.optString(i));
                    }
                }
                frag.buildAudiences();
            }
        });
        ArrayList<String> arrayList = new ArrayList();
        for (int i = 0; i < items.length(); ++i) {
            // Each entry must be a JSON object; for a non-object entry optJSONObject returns null
            // and this line throws.
            String str = items.optJSONObject(i).optString("name");
            arrayList.add(str);
            popup.getMenu().add(0, i, i, str);
            if (frag.selectedAudiences.containsKey(i)) {
                popup.getMenu().getItem(i).setChecked(true);
            }
        }
        // Exclusive is false, so several items may stay checked at once.
        popup.getMenu().setGroupCheckable(0, true, false);
        popup.show();
    }
}
