/*
 * Renders one list row from a JSON object that holds an HTML main text and an optional plain sub
 * text. The constructor copies both fields once, and getView fills either a recycled or a newly
 * inflated row through a ViewHolder stored in the view's tag.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class TextListItem implements ListItem {
    public final Context context;
    public String subText = "";
    public String mainText = "";
    public final JSONObject json;

    /**
     * A missing or null key keeps the empty default. A JSONException is swallowed, leaving
     * whichever fields were already read.
     */
    public TextListItem(JSONObject jsonObject, FragmentActivity fragmentActivity) {
        this.context = fragmentActivity;
        this.json = jsonObject;
        try {
            if (!jsonObject.isNull("mainText")) {
                this.mainText = jsonObject.getString("mainText");
            }
            if (!jsonObject.isNull("subText")) {
                this.subText = jsonObject.getString("subText");
            }
        }
        catch (JSONException jSONException) {
        }
    }

    @Override
    public final JSONObject getJson() {
        return this.json;
    }

    @Override
    public final View getView(LayoutInflater layoutInflater, View view, int n) {
        ViewHolder viewHolder;
        // A null convertView inflates a new row and caches its three views in the tag. A recycled
        // row reuses the cached holder, so it must have come from this same layout.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.listitem_text, null);
            viewHolder = new ViewHolder();
            viewHolder.divider = view.findViewById(R.id.divider);
            viewHolder.titleView = view.findViewById(R.id.tv_text_item_title);
            viewHolder.subTextView = view.findViewById(R.id.tv_text_item_subtext);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)view.getTag();
        }
        String string = this.subText;
        // Empty sub text hides its view. Visibility is set in both cases because rows are reused.
        if (TextUtils.isEmpty((CharSequence)string)) {
            viewHolder.subTextView.setVisibility(8);
        } else {
            viewHolder.subTextView.setVisibility(0);
        }
        MixerBoxUtils.setText(viewHolder.subTextView, string);
        // mainText is parsed as legacy HTML, and the movement method together with Linkify makes
        // its links tappable.
        viewHolder.titleView.setText((CharSequence)HtmlCompat.fromHtml(this.mainText, HtmlCompat.FROM_HTML_MODE_LEGACY));
        viewHolder.titleView.setMovementMethod(LinkMovementMethod.getInstance());
        Linkify.addLinks(viewHolder.titleView, 1);
        // The divider is always hidden for this item.
        viewHolder.divider.setVisibility(8);
        TextView textView = viewHolder.titleView;
        Context context = this.context;
        int titleColor = ThemeManager.getTitleColor(context);
        textView.setTextColor(titleColor);
        int subTextColor = R.color.text_gray;
        TextView textView2 = viewHolder.subTextView;
        TextColorHelper.applyColor(context, subTextColor, textView2);

        return view;
    }

    @Override
    public final int getViewType() {
        // Returns the ordinal of TEXT_ITEM, so the adapter recycles only rows of this kind into
        // it.
        return ItemAdapter.ItemType.TEXT_ITEM.ordinal();
    }

    public static final class ViewHolder {
        public View divider;
        public TextView titleView;
        public TextView subTextView;

    }
}
