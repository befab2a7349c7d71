/*
 * Handles rating changes in the review-prompt dialog. Only changes made by the user are logged and
 * acted on.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.RatingBar;
import android.widget.Toast;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class RatingListener implements RatingBar.OnRatingBarChangeListener {
    public final Context context;
    public final AlertDialog dialog;

    public RatingListener(AlertDialog alertDialog, Context context) {
        this.context = context;
        this.dialog = alertDialog;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        Context context = this.context;
        final AlertDialog dialog = this.dialog;
        if (fromUser) {
            JSONObject eventParameters = new JSONObject();
            try {
                eventParameters.put("rating", (double) rating);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            MixerBoxUtils.trackEvent(context, "ClickNewReviewPrompt", eventParameters);
            if (rating >= 5) {
                dialog.dismiss();
                ((MainPage) context).setRated(true);
                Toast.makeText(context, context.getString(R.string.give_us_five_stars), Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new ErrorToast2(context, 2), 2000);
                return;
            }
            new Handler().postDelayed(new DispatchRunnable7(22, dialog, context), 500);
        }
    }
}
