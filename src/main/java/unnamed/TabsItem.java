/*
 * A list row that shows tabs over a ViewPager, built from the "tabs" array in its JSON. The pager
 * adapter is created once in the constructor. getView inflates the row and binds the adapter and
 * tab layout when the recycled view was not built by this item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import mb32r.musica.gratis.music.player.free.download.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TabsItem implements ListItem {
    public TabsPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public final JSONObject json;

    public TabsItem(JSONObject json, Context context) {
        this.json = json;
        try {
            // A missing or null "tabs" value, or one that is not an array, leaves pagerAdapter
            // null; the ViewPager is then given a null adapter.
            if (!json.isNull("tabs")) {
                final JSONArray array = json.getJSONArray("tabs");
                this.pagerAdapter = new TabsPagerAdapter(context, array);
            }
        } catch (JSONException ignored) {
        }
    }

    @Override
    public View getView(LayoutInflater layoutInflater, View view, int i) {
        // The tag records which item built the view. A recycled view from another item is inflated
        // again, because it holds that item's pager adapter; this item's own view is returned
        // unchanged.
        if (view == null || view.getTag() != this) {
            // Inflated without a parent, so the layout's root layout params are not applied.
            view = layoutInflater.inflate(R.layout.listitem_tab, null);
            view.setTag(this);
            this.tabLayout = view.findViewById(R.id.tabs);
            this.viewPager = view.findViewById(R.id.viewpager);
            this.viewPager.setAdapter(this.pagerAdapter);
            this.tabLayout.setupWithViewPager(this.viewPager);
        }
        return view;
    }

    @Override
    public int getViewType() {
        // The view type lets the adapter hand only tab rows to this item for recycling.
        return ItemAdapter.ItemType.TAB_ITEM.ordinal();
    }

    @Override
    public JSONObject getJson() {
        return json;
    }
}
