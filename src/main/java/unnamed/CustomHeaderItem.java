package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import mb32r.musica.gratis.music.player.free.download.R;

import org.json.JSONObject;

/**
 * The header row above a fixed block of the social pages (MixerBoxUtils.parseAndAddItem):
 * "custom_social_header" heads the find-friends block, "custom_following_header" the block shown
 * when the user follows nobody. The entries carry only their type, so the text comes from it.
 */
public final class CustomHeaderItem implements ListItem {
    public final JSONObject json;
    public final Context context;

    public CustomHeaderItem(JSONObject json, Context context) {
        this.json = json;
        this.context = context;
    }

    @Override
    public final View getView(LayoutInflater inflater, View convertView, int position) {
        View view = convertView;
        if (view == null || !(view.getTag() instanceof ViewHolder)) {
            view = inflater.inflate(R.layout.listitem_custom_header, null);
            view.setTag(new ViewHolder(view));
        }
        ViewHolder holder = (ViewHolder) view.getTag();
        boolean following = "custom_following_header".equals(this.json.optString("type"));
        String title = this.json.optString("title");
        if (title.isEmpty()) {
            title = this.context.getResources().getString(following
                    ? R.string.custom_following_header : R.string.custom_social_header);
        }
        holder.title.setText(title);
        holder.title.setTextColor(ThemeManager.getTitleColor(this.context));
        return view;
    }

    @Override
    public final int getViewType() {
        return ItemAdapter.ItemType.TEXT_ITEM.ordinal();
    }

    @Override
    public final JSONObject getJson() {
        return this.json;
    }

    public static final class ViewHolder {
        public final TextView title;

        public ViewHolder(View view) {
            this.title = view.findViewById(R.id.tv_header_title);
        }
    }
}
