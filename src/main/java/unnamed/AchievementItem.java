/*
 * Builds one achievement row for a list from a JSON object and draws it when asked. The
 * constructor copies the title, sub text, reward amount and achieved flag out of the JSON into
 * fields, with an empty string or false as each default. getView binds those fields to a row
 * layout and reuses the given view when one is passed. getJson returns the linked JSON, and
 * getViewType tells the adapter which kind of row this is.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mb32r.musica.gratis.music.player.free.download.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class AchievementItem implements ListItem {
    public final Context context;
    public JSONObject mainLink;
    public String title;
    public String subText;
    public String rewardAmount;
    public boolean achieved;

    public AchievementItem(JSONObject json, Context context) {
        this.context = context;
        // Starts as the whole input object and is replaced only when a non-null mainLink object is
        // present, so otherwise getJson returns the input itself.
        this.mainLink = json;
        this.title = "";
        this.subText = "";
        this.rewardAmount = "";
        this.achieved = false;

        // A JSONException stops parsing at the failing key but keeps the values already read and
        // the defaults for the rest; for example, a reward that is not an object leaves
        // rewardAmount empty, and achieved and mainLink are never read.
        try {
            if (!json.isNull("title")) {
                this.title = json.getString("title");
            }
            if (!json.isNull("subText")) {
                this.subText = json.getString("subText");
            }
            if (!json.isNull("reward")) {
                if (!json.getJSONObject("reward").isNull("amount")) {
                    this.rewardAmount = json.getJSONObject("reward").getString("amount");
                }
            }
            if (!json.isNull("achieved")) {
                this.achieved = json.getBoolean("achieved");
            }
            if (!json.isNull("mainLink")) {
                this.mainLink = json.getJSONObject("mainLink");
            }
        } catch (JSONException ignored) {
        }
    }

    @Override
    public final View getView(LayoutInflater inflater, View convertView, int position) {
        View view = convertView;
        if (view == null) {
            // Inflated with no parent, so the root layout params from the layout file are not
            // applied.
            view = inflater.inflate(R.layout.listitem_achievement, null);
        }

        ImageView sideIcon = view.findViewById(R.id.achievement_iv_side);
        TextView textMain = view.findViewById(R.id.achievement_tv_main);
        TextView textSub = view.findViewById(R.id.achievement_tv_sub);
        TextView textSide = view.findViewById(R.id.achievement_tv_side);

        textMain.setTextColor(ThemeManager.getSubtitleColor(context));

        textMain.setText(title);

        // An empty sub text hides the line so it takes no space. The else branch has to set the
        // visibility back because a recycled view may arrive hidden.
        if (subText.length() == 0) {
            textSub.setVisibility(View.GONE);
        } else {
            textSub.setVisibility(View.VISIBLE);
            textSub.setText(subText);
        }

        textSide.setText(rewardAmount);

        if (achieved) {
            sideIcon.setImageResource(R.drawable.ic_check_blue);
        } else {
            sideIcon.setImageResource(2131231486);
        }

        return view;
    }

    @Override
    public final int getViewType() {
        // Returns the ordinal of the enum constant, so reordering ItemAdapter.ItemType changes
        // this value.
        return ItemAdapter.ItemType.ACHIEVEMENT_ITEM.ordinal();
    }

    @Override
    public final JSONObject getJson() {
        return mainLink;
    }
}
