package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.MixerBoxUtils;

import mb32r.musica.gratis.music.player.free.download.R;

import org.json.JSONObject;

/**
 * The "rate the app" row that the song page puts among its songs once the app has been opened
 * often enough. A tap opens the app's store page, asks again 120 opens later and takes the row out
 * of the page. Written for the build from its caller, SongFragment.
 */
public final class ReviewItem extends JsonRowItem {
    public final MainPage mainPage;
    public final SongFragment fragment;

    public ReviewItem(MainPage mainPage, SongFragment fragment) {
        super(titleJson(mainPage), mainPage);
        this.mainPage = mainPage;
        this.fragment = fragment;
    }

    static JSONObject titleJson(MainPage mainPage) {
        JSONObject json = new JSONObject();
        try {
            json.put("title", mainPage.getString(R.string.review_item_title));
        } catch (Exception ignored) {
        }
        return json;
    }

    @Override
    protected void bind(RowHolder holder, int position) {
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openStore();
            }
        });
    }

    public final void openStore() {
        MixerBoxUtils.trackEvent(mainPage, "ClickReviewItem", null);
        String packageName = mainPage.getPackageName();
        try {
            mainPage.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            try {
                mainPage.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            } catch (ActivityNotFoundException ignored) {
            }
        }
        PreferenceCache.putInt(PreferenceCache.getInt(0, mainPage, "opentimecount") + 120, mainPage, "nextshowreviewitemopentime");
        fragment.listItems.remove(this);
        if (fragment.adapter != null) {
            fragment.adapter.setItems(fragment.listItems);
        }
    }

    @Override
    public int getViewType() {
        return ItemAdapter.ItemType.REVIEW_ITEM.ordinal();
    }

    /** Takes this row out of the song page (after a rating was given on it). */
    public final void dismiss() {
        fragment.listItems.remove(this);
        if (fragment.adapter != null) {
            fragment.adapter.setItems(fragment.listItems);
        }
    }
}
