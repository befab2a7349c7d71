/*
 * Builds a feed row that shows a titled grid of JSON entries. The constructor copies optional
 * header settings and the entries array out of the JSON. getView inflates the row and hands the
 * shared entries list to a grid adapter, then refreshes the header text, the more or refresh link,
 * the divider and the theme colors on every bind. After the first layout, a one-shot listener
 * stretches the inner RecyclerView so every row fits without scrolling on its own.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GridListItem implements ListItem {
    public final JSONObject data;
    public final Context context;
    /**
     * Entries from the JSON "items" array, in order; the adapter gets this same list, so changes
     * show after a bind's notifyDataSetChanged.
     */
    public final ArrayList<JSONObject> items;

    /**
     * Stays two when the JSON has no columnCount; used as the span count and as the row divisor
     * when sizing.
     */
    public int columnCount = 2;
    public String subtitle = "", title = "";
    public MixedGridAdapter adapter;
    /**
     * When non-null this takes priority over showRefresh in getView.
     */
    public JSONObject moreAction = null;
    public GridLayoutManager layoutManager;
    public int itemType = ItemAdapter.ItemType.GRID_ITEM.ordinal();
    public RecyclerView recyclerView;
    public boolean showDivider = true;
    public boolean showBottomPadding = true;
    /**
     * Set only through enableRefresh; it matters only when there is no more action.
     */
    public boolean showRefresh = false;

    public GridListItem(JSONObject data, Context context) {
        this.data = data;
        this.context = context;
        items = new ArrayList<>();
        // A single outer try: if one read throws, such as a non-numeric columnCount, the keys
        // after it are skipped and keep their defaults.
        try {
            // isNull is true for a missing key and for a JSON null, so either leaves the default
            // in place.
            if (!data.isNull("columnCount")) {
                columnCount = data.getInt("columnCount");
            }
            if (!data.isNull("subText")) {
                subtitle = data.getString("subText");
            }
            if (!data.isNull("title")) {
                title = data.getString("title");
            }
            if (!data.isNull("more")) {
                moreAction = data.getJSONObject("more");
            }
            if (!data.isNull("showDivider")) {
                showDivider = data.optBoolean("showDivider", true);
            }
            if (!data.isNull("showBottomPadding")) {
                showBottomPadding = data.optBoolean("showBottomPadding", true);
            }
            if (!data.isNull("style")) {
                String style = data.optString("style", "");
                style.equals("portraitStandard");
            }
            // getJSONArray throws when "items" is missing or not an array; the outer catch then
            // leaves the list empty, while header fields read earlier stay set.
            JSONArray songList = data.getJSONArray("items");
            items.clear();
            if (songList != null) {
                for (int i = 0; i < songList.length(); i++) {
                    // An element that is not an object is skipped, and the rest are still added.
                    try {
                        JSONObject song = songList.getJSONObject(i);
                        items.add(song);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getView(LayoutInflater inflater, View v, int position) {
        Context context = this.context;
        // A recycled view is reused only when its tag equals this item's hash code; otherwise a
        // fresh view is built and gets its own adapter and listener.
        if (v == null || ((Integer) v.getTag()) != hashCode()) {
            LayoutInflater mInflater = LayoutInflater.from(context);
            v = mInflater.inflate(R.layout.listitem_grid, null);
            v.setTag(hashCode());
            recyclerView = (RecyclerView) v.findViewById(R.id.recycleview);
            // Nested scrolling is off so the outer list does the scrolling; the height is grown
            // below instead.
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new MixedGridAdapter(context, columnCount, items);
            layoutManager = new GridLayoutManager(context, columnCount);
            // Orientation 1 is vertical, so rows stack downward with columnCount spans each.
            layoutManager.setOrientation(1);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Removing itself first makes sizing run once per inflated view, so the early
                    // returns below are not retried.
                    recyclerView.removeOnLayoutChangeListener(this);
                    RecyclerView recyclerView = GridListItem.this.recyclerView;
                    int n_items = adapter.getItemCount();
                    if (n_items == 0) {
                        return;
                    }
                    // Only the first laid-out child is measured, and every row is taken to be that
                    // tall.
                    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(0);
                    View firstItemView;
                    if (holder != null) {
                        firstItemView = holder.itemView;
                    } else {
                        return;
                    }
                    // Grow the list to fit all rows, based on the height of the first item.
                    int rvHeight = recyclerView.getMeasuredHeight();
                    int vHeight = firstItemView.getMeasuredHeight();
                    // Rows round up: 5 entries in 2 columns give 5 / 2 = 2, plus one for the
                    // remainder, so 3 rows.
                    int n_rows = n_items / columnCount;
                    if (n_items % columnCount != 0) {
                        n_rows++;
                    }
                    int desireHeight = n_rows * vHeight;
                    if (GridListItem.this.showBottomPadding) {
                        // With 300-pixel items that is 900, plus 300 / 5 = 60 of padding, giving
                        // 960.
                        desireHeight += (vHeight / 5);
                    }
                    // The list never shrinks below the height it was already measured at.
                    desireHeight = Math.max(desireHeight, rvHeight);
                    ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
                    params.height = desireHeight;
                    recyclerView.setLayoutParams(params);
                }
            });

        }
        TextView tvTitle = (TextView) v.findViewById(R.id.header_tv_title);
        tvTitle.setTextColor(ThemeManager.getTitleColor(context));
        TextView tvSub = (TextView) v.findViewById(R.id.header_tv_subtitle);
        tvTitle.setText(title);
        // An empty title or subtitle hides its view rather than leaving a blank line.
        tvTitle.setVisibility(title.equals("") ? View.GONE : View.VISIBLE);
        tvSub.setText(subtitle);
        tvSub.setVisibility(subtitle.equals("") ? View.GONE : View.VISIBLE);
        // Runs on every bind, reuse included, so the adapter shows the current entries list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        TextView tvMore = (TextView) v.findViewById(R.id.header_tv_more);
        // Shows the more link only when the action has a title.
        if (moreAction != null) {
            if (!moreAction.isNull("title")) {
                try {
                    // Appends " >" to the action title; any exception while reading or wiring it
                    // hides the link.
                    MixerBoxUtils.setStyledText(tvMore, moreAction.getString("title") + " >", 0.4f);
                    tvMore.setVisibility(View.VISIBLE);
                    JSONObject musicItemSelected = new JSONObject();
                    tvMore.setOnClickListener(new ActionClickListener(context, moreAction, musicItemSelected, null));
                } catch (Exception e) {
                    tvMore.setVisibility(View.GONE);
                }
            } else {
                tvMore.setVisibility(View.GONE);
            }

        } else if (showRefresh) {
            // Fixed label; the click goes to the dispatcher with this item and code 10.
            MixerBoxUtils.setStyledText(tvMore, "Refresh", 0.4f);
            tvMore.setVisibility(View.VISIBLE);
            tvMore.setOnClickListener(new ClickDispatcher4(this, 10));
        } else {
            tvMore.setVisibility(View.GONE);
        }
        View divider = v.findViewById(R.id.divider);
        // The divider is only ever hidden here, never made visible again.
        if (!showDivider) {
            divider.setVisibility(View.GONE);
        }
        // Colors are reapplied on each bind, so a theme change also shows on reused views.
        if (ThemeManager.isDarkTheme()) {
            v.setBackgroundColor(context.getResources().getColor(R.color.white3));
            divider.setBackgroundColor(ThemeManager.getBackgroundColor(context));
        } else {
            v.setBackgroundColor(context.getResources().getColor(R.color.white));
            divider.setBackgroundColor(context.getResources().getColor(R.color.darker_white));
        }
        return v;
    }

    public void enableRefresh() {
        this.showRefresh = true;
    }

    @Override
    public int getViewType() {
        return itemType;
    }

    @Override
    public JSONObject getJson() {
        // Hands back the same object given to the constructor, not a copy.
        return data;
    }
}
