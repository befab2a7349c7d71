package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.RatingBar;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/**
 * The stars of the new rating dialog: a rating the user gives closes the dialog and is logged; four
 * stars or more then open the app's store page so that the user can rate it there.
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final AlertDialog dialog;
    public final Context context;

    public RatingChangeListener(AlertDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        try {
            JSONObject params = new JSONObject();
            params.put("rating", rating);
            MixerBoxUtils.trackEvent(this.context, "RateDialogRating", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.dialog.dismiss();
        if (rating >= 4f && this.context instanceof Activity) {
            AppRating.openStorePage((Activity) this.context);
        }
    }
}
