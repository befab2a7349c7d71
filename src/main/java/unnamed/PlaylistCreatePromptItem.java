/*
 * A feed entry whose description is the create-a-playlist string resource, with the {{user}}
 * placeholder replaced by the author's name as a bold clickable span.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;

import org.json.JSONObject;

public final class PlaylistCreatePromptItem extends ContentViewFragment {
    @Override
    public final CharSequence getDescription() {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(mainPage.getResources().getString(R.string.feed_create_a_playlist));
        // Tapping the inserted name calls onDjClicked with the author and the string "text".
        replaceSpan(spannableString, "{{user}}", author.name, new SocialFeedItem.BoldLinkSpan() {
            @Override
            public final void onClick(@NonNull View view) {
                SocialFeedItem item = PlaylistCreatePromptItem.this;
                item.onDjClicked(item.author, "text");
            }
        });
        return spannableString;
    }

    public PlaylistCreatePromptItem(MainPage mainPage, JSONObject jSONObject) {
        super(mainPage, jSONObject);
    }
}
