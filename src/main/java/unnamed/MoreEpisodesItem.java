/*
 * List row that shows a JSON entry's title followed by a down arrow and attaches a click listener
 * built from that entry. The constructor reads the title once. getView reuses a recycled row or
 * inflates listitem_more, keeping its views in a MoreItemHolder stored as the view tag. It hides
 * the row when the title is empty, and it draws or hides a full-width divider depending on
 * dividerVisible.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class MoreEpisodesItem implements ListItem {
    public final String label;
    public final JSONObject data;
    public final Context context;
    public boolean clickable = true;
    public boolean dividerVisible = true;

    public MoreEpisodesItem(final Context context, final JSONObject data, final boolean clickable) {
        this.data = data;
        this.context = context;
        this.clickable = clickable;

        // A missing, null or unreadable title leaves label empty, and getView then hides the row
        // instead of failing.
        String label = "";
        try {
            if (!data.isNull("title")) {
                label = data.getString("title");
            }
        } catch (JSONException e) {
        }

        this.label = label;
    }

    public MoreEpisodesItem(final JSONObject data, final Context context) {
        this(context, data, true);
    }

    @Override
    public final View getView(LayoutInflater inflater, View view, int position) {
        final MoreItemHolder holder;
        // A recycled view is reused only if its tag is a MoreItemHolder; a view left by another
        // row type is discarded and a fresh one is inflated.
        if (view == null || !(view.getTag() instanceof MoreItemHolder)) {
            view = inflater.inflate(R.layout.listitem_more,null);
            holder = new MoreItemHolder();
            holder.divider = view.findViewById(R.id.divider);
            holder.textView = view.findViewById(R.id.tv_more_listitem);
            view.setTag(holder);
        }
        else{
            holder = (MoreItemHolder) view.getTag();
        }

        if (label != null && label.length() > 0) {
            view.setVisibility(View.VISIBLE);
            MixerBoxUtils.setTextSafe(holder.textView, label + " ↓");
            if (clickable) {
                view.setOnClickListener(new ActionClickListener(context, data, new JSONObject(), null));
            }
        } else {
            view.setVisibility(View.GONE);
        }

        if (dividerVisible) {
            holder.divider.setVisibility(View.VISIBLE);
            // The cast assumes the divider sits in a LinearLayout in listitem_more; zeroing the
            // margins makes the divider span the whole row.
            final ViewGroup.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams)holder.divider.getLayoutParams();
            layoutParams.setMargins(0,0,0,0);
            holder.divider.setLayoutParams(layoutParams);
            DensityUtilsKt.setBackgroundColorRes(context, R.color.divider_gray, holder.divider);
        }
        else {
            holder.divider.setVisibility(View.GONE);
        }
        view.setBackgroundColor(ThemeManager.getBackgroundColor(context));

        return view;
    }

    @Override
    public final int getViewType() {
        return ItemAdapter.ItemType.MORE_ITEM.ordinal();
    }

    @Override
    public final JSONObject getJson() {
        return data;
    }

    /**
     * Takes effect on the next getView; nothing in this class sets the flag back to true.
     */
    public final void hideDivider(){
        dividerVisible = false;
    }

    public static final class MoreItemHolder {
        public TextView textView;
        public View divider;
    }
}
