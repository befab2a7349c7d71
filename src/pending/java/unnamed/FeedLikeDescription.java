/*
 * Builds the text for a feed entry about liked songs. It picks a singular or plural template, puts
 * a bold, clickable author name in place of {{user}} and puts the song count in place of
 * {{number}}.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;

import org.json.JSONObject;

public final class FeedLikeDescription extends TextDescriptionBase {
    @Override
    public final CharSequence getDescription() {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        CharSequence description = null;
        // Exactly one song uses the singular template; zero or two or more use the plural one, so
        // 3 songs render {{number}} as "3".
        if (songs.size() == 1) {
            spannableString.append(mainPage.getResources().getString(R.string.feed_like_a_song));
        } else {
            spannableString.append(mainPage.getResources().getString(R.string.feed_like_n_songs));
        }

        String userName = author.name;
        // Tapping the name opens the author through onDjClicked with the source "text".
        replaceSpan(spannableString, "{{user}}", userName, new BoldLinkSpan() {
            @Override
            public final void onClick(@NonNull View view) {

                FeedLikeDescription item = FeedLikeDescription.this;
                item.onDjClicked(item.author, "text");

            }
        });
        replaceSpan(spannableString, "{{number}}", String.valueOf(songs.size()), null);
        description = spannableString;

        return description;
    }

    public FeedLikeDescription(MainPage mainPage, JSONObject jsonObject) {
        super(mainPage, jsonObject);
    }


}
