/*
 * Routes a view click to one of four actions picked by the integer type fixed at construction, and
 * casts the two captured objects to whatever that action expects. Type 0 opens a DJ page for a
 * profile id unless it is the current profile. Type 1 closes the overlay shown over the main page.
 * Type 2 shows a web bottom sheet for a podcast membership and logs the click. Any other value
 * opens a playlist picker. The caller must pair each type with matching object types, or onClick
 * throws a ClassCastException.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/**
 * Click listener that dispatches on a type index and uses two captured
 * objects for the selected action.
 *
 */
public final class ClickHandler2
        implements View.OnClickListener {

    /**
     * Each action reads these two fields differently, and nothing checks them at construction, so
     * a mismatch only shows up on click.
     */
    public final Object data, extra;
    public final int type;

    public ClickHandler2(int type, Object callback, Object value) {
        this.type = type;

        this.data = callback;
        this.extra = value;
    }

    @Override
    public final void onClick(View targetView) {
        final int type = this.type;
        final Object extra = this.extra;
        final Object data = this.data;

        switch (type) {
            case 0:
                MixedGridAdapter adapter = (MixedGridAdapter) data;

                String playlistId = (String) extra;
                Context context = adapter.context;

                // The context must be a MainPage, and a null id throws a NullPointerException here
                // because this line sits outside the try block. A click on the current profile
                // does nothing.
                if (!playlistId.equals(((MainPage) context).currentProfileId)) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("type", "dj");
                        jsonObject.put("isArtist", false);
                        jsonObject.put("ref", playlistId);
                        // The event is tracked before the page opens, and any failure from
                        // building the JSON or opening the page is dropped without a trace.
                        MixerBoxUtils.trackEvent(context, "clickDJFromMixerBoxChampion", null);
                        MixerBoxApi2.open(context, jsonObject, null, null, null);

                    } catch (Exception ignored) {
                    }
                }
                break;
            case 1:
                PodcasterSection podcasterSection = (PodcasterSection) data;
                MainPage     mainPage        = (MainPage) extra;

                // The room page shown over the main page goes (as when the SDK finishes).
                new DraritraEventCallback(podcasterSection.podcastActions, mainPage).onSdkFinished();
                // The overlay is hidden only after the callback has run.
                mainPage.overlayView.setVisibility(View.GONE);
                break;
            case 2:
                PodcastShowFragment2 podcastShowFragment2 = (PodcastShowFragment2) data;
                Context ctx = (Context) extra;

                try {
                    Dialog dialog = DialogFactory.createWebViewBottomSheet(ctx,
                            podcastShowFragment2.membershipUrl,
                            ctx.getResources().getString(R.string.close_page),
                            podcastShowFragment2.mbId,
                            podcastShowFragment2.title,
                            podcastShowFragment2.redirectFrom);
                    // The dialog is always built, but it is shown only while the activity is not
                    // finishing. If ctx is not an Activity, the cast fails inside the try and the
                    // failure is recorded.
                    if (!((Activity) ctx).isFinishing()) {
                        dialog.show();
                    }

                    JSONObject logObject = new JSONObject();
                    logObject.put("mbId", podcastShowFragment2.mbId);
                    // The same mbId value is logged under both keys.
                    logObject.put("podcastId", podcastShowFragment2.mbId);
                    logObject.put("subscriptionUrl", podcastShowFragment2.membershipUrl);
                    logObject.put("podcastName", podcastShowFragment2.title);
                    logObject.put("redirectFrom", podcastShowFragment2.redirectFrom);

                    MixerBoxUtils.trackEvent(ctx, "clickSponsorPodcast", logObject);
                } catch (Exception e) {
                    // If the failure happens after show(), the dialog stays open and no event is
                    // logged.
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
            // This branch takes every type outside 0 to 2, negative values included.
            default:
                WidgetUpdater socialFeedFragment = (WidgetUpdater) data;
                LayoutInflater layoutInflater = (LayoutInflater) extra;

                WidgetUpdater.logEvent(socialFeedFragment.activity, "ClickFeedNewPostSelectObject", "playlist", null);

                FragmentManager fragmentManager = socialFeedFragment.getFragmentManager();
                // Without a FragmentManager the event is still logged, but no picker appears.
                if (fragmentManager != null) {
                    socialFeedFragment.activity.hideKeyboard();
                    new SelectPlaylistDialog(socialFeedFragment.activity, new IndexedCallback(13, socialFeedFragment, layoutInflater))
                            .show(fragmentManager, "SelectPlaylistDialogFragment");
                }
                break;
        }
    }
}
