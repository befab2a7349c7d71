/*
 * Feed entry for a vote action. Its description is a string resource with the author's name turned
 * into a clickable bold link. Its parse step copies the first upvote object into data.playlist
 * before the shared parsing runs.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeedVoteItem extends ContentViewFragment {
    public FeedVoteItem(MainPage sherlock, JSONObject data) {
        super(sherlock, data);
    }

    @Override
    public final CharSequence getDescription() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String string = this.mainPage.getResources().getString(R.string.feed_vote_in_champion);
        spannableStringBuilder.append(string);
        // Replaces the {{user}} placeholder with the author's name; a tap calls onDjClicked with
        // the author and the source "text".
        replaceSpan(spannableStringBuilder, "{{user}}", this.author.name, new SocialFeedItem.BoldLinkSpan() {
            @Override
            public final void onClick(@NonNull View view) {
                SocialFeedItem item = FeedVoteItem.this;
                item.onDjClicked(item.author, "text");
            }
        });
        return spannableStringBuilder;
    }

    @Override
    public final void parseData() {
        try {
            JSONObject dataJson = this.postData.getJSONObject("data");
            // Reads data.actions.upvote[0]; a missing key or an empty array throws JSONException.
            dataJson.put("playlist", dataJson.getJSONObject("actions").getJSONArray("upvote").getJSONObject(0));
        } catch (JSONException e) {
            e.printStackTrace();
            // Flags the item as not initialized, yet super.parseData still runs below.
            this.initialized = false;
        }
        super.parseData();
    }
}
