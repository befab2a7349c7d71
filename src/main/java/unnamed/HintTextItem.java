/*
 * Shows one line of hint text whose content and styling come from optional keys in its JSON
 * record. Text falls back from "text" to "mainText". Color, size, alignment and top padding are
 * applied only when given, and otherwise the theme color, the layout size and centered text are
 * used.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class HintTextItem implements ListItem {
    public final JSONObject data;
    public final Context context;

    public HintTextItem(JSONObject data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public View getView(LayoutInflater inflater, View view, int position) {
        if (view == null) {
            view = inflater.inflate(R.layout.listitem_hint_text, null);
        }

        TextView tv = view.findViewById(R.id.tv);

        // data.optString 如果不存在 key 會返回空字串
        String text = data.optString("text", "");
        if (text.isEmpty()) text = data.optString("mainText", "");
        tv.setText(text);

        int textColor = data.optInt("color", -1);
        // -1 marks an absent color, so a stored value of exactly -1 (opaque white as an ARGB int)
        // also gets the theme color.
        if (textColor != -1) {
            tv.setTextColor(textColor);
        } else {
            tv.setTextColor(ThemeManager.getTitleColor(context));
        }

        int textSize = data.optInt("textSize", -1);
        if (textSize != -1) {
            // The single-argument setTextSize takes the value in sp.
            tv.setTextSize(textSize);
        }

        boolean alignLeft = data.optBoolean("alignLeft", false);
        // Alignment is set on every bind because a recycled view may keep the previous item's
        // alignment.
        if (alignLeft) {
            tv.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        } else {
            tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        // optInt gives 0 when the key is absent, so padding changes only for a positive value: the
        // top is that many dp, the bottom is 10 dp, and left and right are 0.
        int paddingTop = data.optInt("paddingTop");
        if (paddingTop > 0) {
            tv.setPadding(0, MixerBoxUtils.dpToPx(context, paddingTop), 0, MixerBoxUtils.dpToPx(context, 10));
        }

        return view;
    }

    @Override
    public int getViewType() {
        return ItemAdapter.ItemType.HINT_TEXT_ITEM.ordinal();
    }

    @Override
    public JSONObject getJson() {
        return data;
    }
}
