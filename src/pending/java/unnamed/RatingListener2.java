/*
 * Handles rating changes from the user on a review item and ignores changes made by code. For each
 * user change it logs "ClickReviewItem" with the rating and marks the main page as rated. A rating
 * of 5 or more also shows the give_us_five_stars toast and schedules one follow-up task after 2000
 * ms. Lower ratings schedule a different task after 500 ms.
 */
package unnamed;

import android.os.Handler;
import android.widget.RatingBar;
import android.widget.Toast;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class RatingListener2 implements RatingBar.OnRatingBarChangeListener {
    public final ReviewItem owner;

    public RatingListener2(ReviewItem ratingOwner) {
        this.owner = ratingOwner;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        ReviewItem ratingOwner = this.owner;
        // fromUser is false for changes made by code, such as restoring a saved rating, so those
        // are neither logged nor acted on.
        if (fromUser) {
            JSONObject params = new JSONObject();
            try {
                params.put("rating", rating);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            MainPage mainPage = ratingOwner.mainPage;
            MixerBoxUtils.trackEvent(mainPage, "ClickReviewItem", params);
            if (rating >= 5.0f) {
                // Toast duration 0 is LENGTH_SHORT.
                Toast.makeText(mainPage, mainPage.getString(R.string.give_us_five_stars), 0).show();
                mainPage.setRated(true);
                // A no-argument Handler posts to the looper of the calling thread. The early
                // return stops the lower-rating task from being scheduled as well.
                new Handler().postDelayed(new DismissListener2(ratingOwner, 28), 2000);
                return;
            }
            mainPage.setRated(true);
            new Handler().postDelayed(new FullNativeLoadTask(ratingOwner, 26), 500);
        }
    }
}
