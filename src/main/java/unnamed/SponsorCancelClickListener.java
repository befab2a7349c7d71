/*
 * Click handler for cancelling a sponsor podcast view. It closes the bottom sheet and logs a
 * tracking event with the podcast's id, name and redirect source. When the host page has its
 * sponsor tab enabled, it also shows the sponsor-tab dialog.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.content.Context;
import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class SponsorCancelClickListener implements View.OnClickListener {

    /**
     * Must be a MainPage at click time, because onClick casts it to read sponsorTabEnabled.
     */
    public final Context context;
    public final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
    public final String podcastId;
    public final String podcastName;
    public final String redirectFrom;

    public SponsorCancelClickListener(Context context, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet,
                               String podcastId, String podcastName, String redirectFrom) {
        this.context = context;
        this.bottomSheet = bottomSheet;
        this.podcastId = podcastId;
        this.podcastName = podcastName;
        this.redirectFrom = redirectFrom;
    }

    @Override
    public final void onClick(final View v) {
        try {
            // Dismissing first means the sheet closes even if building or sending the event fails.
            // Any exception, including a failed cast of the context, is recorded with Firebase
            // Crashlytics instead of escaping the click.
            bottomSheet.dismiss();
            JSONObject details = new JSONObject();
            details.put("", podcastId);
            details.put("podcastName", podcastName);
            details.put("podcastId", podcastId);
            details.put("redirectFrom", redirectFrom);
            MixerBoxUtils.trackEvent(context, "cancelSponsorPodcastView", details);
            if (((MainPage) context).sponsorTabEnabled) {
                DialogFactory.showSponsorTabDialog(context);
            }
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }
}
