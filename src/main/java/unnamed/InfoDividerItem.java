/*
 * Renders a list row with the profile held by the hosting MainPage: its name, follower count, a
 * rounded profile picture, a background image from the same picture, and an edit area. All profile
 * data is read from MainPage fields each time the row is bound, so the context passed in must be a
 * MainPage; the JSON given to the constructor is only returned by getJson. getView reuses a
 * convertView whose tag is an InfoDividerHolder and otherwise inflates the layout and caches its
 * child views in a new holder. Until MainPage reports myPageLoaded, only the edit area is hidden
 * and the divider is shown.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class InfoDividerItem implements ListItem {
    public final JSONObject data;
    public final Context context;

    public InfoDividerItem(JSONObject data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public JSONObject getJson() {
        return this.data;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        InfoDividerHolder holder;
        // The instanceof check skips recycled rows of other item types whose tag holds a different
        // holder class.
        if (convertView != null && convertView.getTag() instanceof InfoDividerHolder) {
            holder = (InfoDividerHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.listitem_info_divider, null);
            holder = new InfoDividerHolder();
            holder.dividerView = convertView.findViewById(R.id.divider);
            holder.titleView = convertView.findViewById(R.id.header_tv_title);
            holder.editLayout = convertView.findViewById(R.id.rl_edit);
            holder.fansView = convertView.findViewById(R.id.header_tv_fans);
            holder.profileImage = convertView.findViewById(R.id.profile_photo);
            holder.dividerBackground = convertView.findViewById(R.id.divider_bg);
            convertView.setTag(holder);
        }

        Context context = this.context;
        int defaultImageRes = context.getResources().getColor(R.color.white);
        int size = MixerBoxUtils.dpToPx(context, 35);
        if (((MainPage) context).myPageLoaded) {
            String title = ((MainPage) context).userName;
            String cpName = ((MainPage) context).profileId;
            // The title falls back to profileId when userName is empty; if both are empty, the
            // title stays empty.
            if (title.equals("")) {
                if (!cpName.equals("")) {
                    title = cpName;
                } else {
                    title = "";
                }
            }

            holder.titleView.setText(title);
            holder.editLayout.setVisibility(View.VISIBLE);
            String url = ((MainPage) context).profileThumbnail;
            // Swaps a small picture variant for a larger one: an address ending in
            // ".../default.jpg" becomes ".../mqdefault.jpg", while addresses that already contain
            // mqdefault or hqdefault are left alone. replace changes every occurrence of
            // "default". Failing that, a 100x100 size query is raised to 300x300.
            if (url.contains("default") && !url.contains("mqdefault") && !url.contains("hqdefault")) {
                url = url.replace("default", "mqdefault");
            } else if (url.contains("width=100&height=100")) {
                url = url.replace("width=100&height=100", "width=300&height=300");
            }

            // An empty address falls back to the bundled mixer thumbnail for both the profile
            // image and the background.
            if (!url.equals("")) {
                ImageLoader.loadUrlRounded(this.context, url, holder.profileImage, size,
                        defaultImageRes, 0, AppUtils.ImageType.IMAGE_TYPE_PROFILE.ordinal());
                ImageLoader.loadImage(context, url, holder.dividerBackground, holder.dividerBackground.getMeasuredWidth(), holder.dividerBackground.getMeasuredHeight());
            } else {
                ImageLoader.loadResourceRounded(this.context, R.drawable.mixer_thumbnail, holder.profileImage, size,
                        defaultImageRes, 0, AppUtils.ImageType.IMAGE_TYPE_PROFILE.ordinal());
                ImageLoader.loadMixerThumbnail(context, holder.dividerBackground, holder.dividerBackground.getMeasuredWidth(), holder.dividerBackground.getMeasuredHeight());
            }

            int fansCount = ((MainPage) context).followerCount;
            // For example, 12 followers gives "12 " followed by the fans label string.
            String fansText = fansCount + " " + context.getResources().getString(R.string.playlists_btn_fans);
            // Only a nonzero count is underlined and made clickable; the click goes to an
            // ActionClickListener with a followInfo action whose ref is the profile id.
            if (fansCount == 0) {
                holder.fansView.setText(fansText);
            } else {
                holder.fansView.setText(fansText);
                holder.fansView.setPaintFlags(holder.fansView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                View fansView = holder.fansView;
                JSONObject action = new JSONObject();
                // put declares the checked JSONException, which is caught and ignored here; only
                // string values are stored.
                try {
                    action.put("type", "followInfo");
                    action.put("ref", ((MainPage) context).profileId);
                    action.put("title", "");
                } catch (Exception e) {
                }
                JSONObject extra = new JSONObject();
                fansView.setOnClickListener(new ActionClickListener(
                        context, action, extra, null));
            }

            // The edit area calls back into MainPage to open the profile editor.
            holder.editLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    ((MainPage) context).openProfileEditor();
                }
            });
        } else {
            holder.editLayout.setVisibility(View.GONE);
        }

        // The divider is shown and tinted gray on every bind, whether or not the profile has
        // loaded.
        holder.dividerView.setVisibility(View.VISIBLE);
        DensityUtilsKt.setBackgroundColorRes(context, R.color.divider_gray, holder.dividerView);
        return convertView;
    }

    @Override
    public int getViewType() {
        // Returning a fixed view type means the adapter offers only rows of this kind as
        // convertView.
        return ItemAdapter.ItemType.INFO_DIVIDER_ITEM.ordinal();
    }

    /**
     * Caches the row's child views so that rebinding a recycled row skips findViewById.
     */
    public static final class InfoDividerHolder {
        public TextView titleView;
        public TextView fansView;
        public ImageView profileImage;
        public ImageView dividerBackground;
        public RelativeLayout editLayout;
        public View dividerView;
    }
}
