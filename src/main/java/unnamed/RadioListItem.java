/*
 * Turns one radio entry from JSON into a list row. The constructor copies title, subText,
 * thumbnailHQ, arguments and trace into fields with fallbacks. getView() then reuses or inflates a
 * listitem_radio row, fills it from those fields and makes the whole row clickable through a
 * ClickDispatcher that holds this item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class RadioListItem implements ListItem {
    public String title;
    public String subText;
    public String thumbnailUrl;
    /**
     * Null when the key is absent or JSON null; an empty object when the value is present but not
     * an object.
     */
    public JSONObject arguments;
    /**
     * Same rule as arguments: null when absent, an empty object when not an object.
     */
    public JSONObject trace;
    public final JSONObject json;
    public final Context context;

    public RadioListItem(JSONObject jsonObject, Context context) {
        this.json = jsonObject;
        this.context = context;
        try {
            // A missing title becomes an empty string.
            title = jsonObject.getString("title");
        } catch (JSONException e) {
            title = "";
        }

        try {
            // A JSON null is treated like a missing key and gives an empty string.
            if (!jsonObject.isNull("subText")) {
                subText = jsonObject.getString("subText");
            } else {
                subText = "";
            }
        } catch (JSONException e) {
            subText = "";
        }
        try {
            thumbnailUrl = jsonObject.getString("thumbnailHQ");
        } catch (JSONException e) {
            thumbnailUrl = "";
        }

        if (!jsonObject.isNull("arguments")) {
            try {
                arguments = jsonObject.getJSONObject("arguments");
            } catch (JSONException e) {
                arguments = new JSONObject();
            }
        }
        if (!jsonObject.isNull("trace")) {
            try {
                trace = jsonObject.getJSONObject("trace");
            } catch (JSONException e) {
                trace = new JSONObject();
            }
        }
    }

    @Override
    public int getViewType() {
        return ItemAdapter.ItemType.RADIO_DETAIL_ITEM.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {

        RadioDetailHolder holder = null;
        // Inflates a new row and caches its views in a holder stored as the view's tag; a recycled
        // convertView supplies that holder instead.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_radio, null);

            holder = new RadioDetailHolder();
            holder.divider = convertView.findViewById(R.id.divider);
            holder.mainTextView = (TextView) convertView.findViewById(R.id.tv_maintext);
            holder.subTextView = (TextView) convertView.findViewById(R.id.tv_subtext);
            holder.thumbnailView = (ImageView) convertView.findViewById(R.id.iv_thumbnail);
            holder.playButtonView = (ImageView) convertView.findViewById(R.id.iv_play_btn);

            convertView.setTag(holder);
        } else {
            holder = (RadioDetailHolder) convertView.getTag();
        }


        holder.mainTextView.setText(title);
        holder.mainTextView.setTextColor(ThemeManager.getTextColor(context));
        // Null or empty subText hides the view with GONE so it takes no space; every bind sets the
        // visibility either way, so a recycled row does not keep its old state.
        if (subText != null && subText.length() > 0) {
            holder.subTextView.setVisibility(View.VISIBLE);
            MixerBoxUtils.setSpacedUpperText(holder.subTextView, subText, 0.7f);
        } else {
            holder.subTextView.setVisibility(View.GONE);
        }

        // An empty URL hides the image; otherwise it is loaded through ImageLoader as a playlist
        // thumbnail.
        if (thumbnailUrl != null && thumbnailUrl.length() > 0) {
            holder.thumbnailView.setVisibility(View.VISIBLE);
            ImageLoader.loadUrlRounded(context, thumbnailUrl, holder.thumbnailView, 4, context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_THUMBNAIL.ordinal());
        } else {
            holder.thumbnailView.setVisibility(View.GONE);
        }

        // A new listener carrying this item and code 17 is set on every bind, so a recycled row
        // clicks through to the item it now shows.
        convertView.setOnClickListener(new ClickDispatcher(this, 17));

        // Only the light theme sets a different play button image.
        if (ThemeManager.themeMode == ThemeManager.ThemeMode.Light.ordinal()) {
            holder.playButtonView.setImageResource(2131231801);
        }
        holder.divider.setVisibility(View.VISIBLE);
        // The divider is always shown with zero margins; casting to LinearLayout params requires
        // the divider's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) holder.divider.getLayoutParams());
        params.setMargins(0, 0, 0, 0);
        holder.divider.setLayoutParams(params);

        return convertView;
    }

    /**
     * Returns the same JSONObject passed to the constructor, not a copy.
     */
    public JSONObject getPayload() {
        return json;
    }

    public static final class RadioDetailHolder {

        public ImageView thumbnailView;
        public ImageView playButtonView;
        public TextView mainTextView;
        public TextView subTextView;
        public View divider;
    }
}
