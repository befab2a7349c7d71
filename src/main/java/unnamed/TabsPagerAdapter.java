/*
 * Builds each page on demand when the pager asks: instantiateItem parses the tab's items into
 * rows, shows them in a new ListView added to the container, and returns that same view as the
 * page's key. destroyItem removes the view, and isViewFromObject matches pages by identity.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The pages of a tabs row (TabsItem): one list per entry of the row's "tabs" array, titled by the
 * entry's "title" and filled with the rows of its "items".
 */
public final class TabsPagerAdapter extends PagerAdapter {
    public final Context context;
    public final JSONArray tabs;

    public TabsPagerAdapter(Context context, JSONArray tabs) {
        this.context = context;
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        return tabs.length();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        JSONObject tab = tabs.optJSONObject(position);
        // A missing or non-object tab entry gets an empty title, not null.
        return tab == null ? "" : tab.optString("title");
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ArrayList<ListItem> rows = new ArrayList<>();
        JSONObject tab = tabs.optJSONObject(position);
        // A tab without an "items" array yields an empty list; entries that are not objects are
        // skipped.
        JSONArray items = tab == null ? null : tab.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item != null) {
                // Passes the index and the count of items after it: with 5 items, i=1 passes 1 and
                // 3.
                MixerBoxUtils.parseAndAddItem(rows, item, context, i, items.length() - i - 1);
            }
        }
        ListView listView = new ListView(context);
        ItemAdapter adapter = new ItemAdapter(getClass().getName());
        listView.setAdapter(adapter);
        adapter.setItems(rows);
        container.addView(listView);
        return listView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast holds because instantiateItem returns the ListView itself as the page object.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
