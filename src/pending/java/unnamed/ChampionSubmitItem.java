/*
 * Feed item announcing a submission to a champion, built on ContentViewFragment. parseData runs
 * the base parsing first and then clears initialized when the post's division differs from the
 * user's.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class ChampionSubmitItem extends ContentViewFragment {
    public ChampionSubmitItem(MainPage mainPage, JSONObject header) {
        super(mainPage, header);
    }

    @Override
    public final CharSequence getDescription() {
        // The {{user}} placeholder in the localized string is replaced by the author's name as a
        // bold link that opens the author's profile.
        SpannableStringBuilder description = new SpannableStringBuilder();
        description.append(context.getResources().getString(R.string.feed_submit_to_champion));
        replaceSpan(description, "{{user}}", this.author.name, new BoldLinkSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                SocialFeedItem item = ChampionSubmitItem.this;
                item.openUserProfile(item.author, "text");
            }
        });
        return description;
    }

    @Override
    public final void parseData() {
        super.parseData();
        // Reads "division" from the post's nested "data" object; a missing key reads as "" and
        // matches only an empty user division.
        String feedDivision = this.data.optJSONObject("data").optString("division");
        String division = MixerBoxUtils.getUserDivision(this.context);
        // Items from another division are not shown
        if (!feedDivision.equals(division)) {
            // Runs after super.parseData, so it overrides whatever initialized state the base
            // parsing set.
            this.initialized = false;
        }
    }
}
