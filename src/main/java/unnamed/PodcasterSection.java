/*
 * Builds a vertical list of podcast rows for the SDK and opens sponsor dialogs, each time by
 * sending a request through MixerBoxApi and then blocking the calling thread on a latch until a
 * callback fills one-element result arrays. getPodcastsView parses the getPodcasts array into
 * inflated rows and wires the sponsor, follow and row clicks to DraritraManager2 and listener
 * classes. It then puts a divider titled with the given name above the rows. openSponsorPage
 * fetches a single podcast and shows its sponsor dialog when it has a membership URL.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.draritra.vlive.DraritraSDK;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Supplies podcast views and sponsor actions to the Draritra SDK, fetching podcast data
 * synchronously.
 */
public final class PodcasterSection implements DraritraSDK.PodcasterInterface {
    public final MainPage mainPage;
    public final DraritraManager2 podcastActions;

    public PodcasterSection(DraritraManager2 appEventBus, MainPage mainPage) {
        this.podcastActions = appEventBus;
        this.mainPage = mainPage;
    }

    @Override // app.draritra.vlive.DraritraSDK.PodcasterInterface
    public final View getPodcastsView(String str, List<String> list) {
        // Joins the ids with commas, so ["12","34"] becomes "12,34"; an empty list gives an empty
        // string, which makes the method return null below.
        String ids = TextUtils.join(",", list);
        MainPage page = this.mainPage;
        LinearLayout layout = new LinearLayout(page);
        // 1 is LinearLayout.VERTICAL, so the rows stack from top to bottom.
        layout.setOrientation(1);
        // With no ids or no owning page, nothing is fetched and the result is null rather than an
        // empty layout.
        if (!ids.isEmpty() && page != null) {
            // zArr starts false, so a request that fails leaves parsing skipped; the arrays let
            // the callback hand its results back to this thread.
            boolean[] zArr = {false};
            String[] strArr = {""};
            CountDownLatch countDownLatch = new CountDownLatch(1);
            // The callback counts down exactly once, either in failure or in success, which
            // matches the latch count of one.
            MixerBoxApi.getIgnoringResult(MixerBoxApi.podcastsUrl(ids), new PodcastFetchCallback(page, zArr, countDownLatch, strArr));
            try {
                // Blocks until the request callback has stored its result
                countDownLatch.await();
                // On failure the empty vertical layout is returned, not null.
                if (zArr[0]) {
                    // If the response has no getPodcasts key, optJSONArray returns null and the
                    // length call below throws, which the catch turns into a null return.
                    JSONArray podcasts = new JSONObject(strArr[0]).optJSONArray("getPodcasts");
                    for (int i = 0; i < podcasts.length(); i++) {
                        View item = page.getLayoutInflater().inflate(R.layout.listitem_cr_podcast, null);
                        JSONObject podcast = podcasts.getJSONObject(i);
                        String mbId = podcast.optString("mbId");
                        String imageUrl = podcast.optString("image_url");
                        String title = podcast.optString("title");
                        String description = podcast.optString("description");
                        // An absent key yields an empty string, which hides the sponsor button
                        // below.
                        String membershipUrl = podcast.optString("membershipUrl", "");
                        String id = podcast.optString("id");
                        String publisher = podcast.optString("publisher");
                        int subscriberCount = podcast.optInt("subscriberCount");
                        int downloadedCount = podcast.optInt("downloadedCount");
                        // For example, a subscriberCount of 250 gives "250 " followed by the fans
                        // label; a missing count reads as 0.
                        String fansText = subscriberCount + " " + page.getResources().getString(R.string.playlists_btn_fans);
                        String.format(page.getResources().getString(R.string.episode_download_cnt), Integer.valueOf(downloadedCount));
                        ((TextView) item.findViewById(R.id.tv_title)).setText(title);
                        ((TextView) item.findViewById(app.draritra.R.id.info)).setText(fansText);
                        ((TextView) item.findViewById(R.id.description)).setText(description);
                        // 8 is View.GONE, so the description text is set but takes no space in the
                        // row.
                        item.findViewById(R.id.description).setVisibility(8);
                        if (!imageUrl.isEmpty()) {
                            ImageLoader.loadUrlRounded(this.mainPage, imageUrl, (ImageView) item.findViewById(R.id.iv_cover), 4, page.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
                        }
                        TextView unfollowButton = (TextView) item.findViewById(R.id.unfollow_btn);
                        View sponsorButton = (TextView) item.findViewById(R.id.btn_sponsor);
                        // 0 is View.VISIBLE; the sponsor button appears and gets a click handler
                        // only when the podcast has a membership URL.
                        if (membershipUrl.isEmpty()) {
                            sponsorButton.setVisibility(8);
                        } else {
                            sponsorButton.setVisibility(0);
                            DraritraManager2 actions = this.podcastActions;
                            MainPage owner = this.mainPage;
                            sponsorButton.setOnClickListener(new DraritraSponsorClickListener(owner, membershipUrl, mbId, title, owner, actions));
                        }
                        // The follow button is wired for every row, including rows whose mbId is
                        // empty.
                        DraritraManager2.bindFollowButton(unfollowButton, mbId, id, imageUrl, title, publisher, this.mainPage, this.podcastActions);
                        // Rows without an mbId get no click listener.
                        if (!mbId.isEmpty()) {
                            item.setOnClickListener(new ItemClickListener(2, this, page, mbId));
                        }
                        layout.addView(item);
                    }
                    // Rows are added only for a non-empty array, so an empty result gets no
                    // divider.
                    if (layout.getChildCount() > 0) {
                        View divider = page.getLayoutInflater().inflate(R.layout.listitem_cr_divider, null);
                        ((TextView) divider.findViewById(R.id.tv_title)).setText(String.format(page.getResources().getString(app.draritra.R.string.cr_profile_podcaster_show_divider), str));
                        // Index 0 places the divider above every row; its title fills the format
                        // placeholder of the string resource with str.
                        layout.addView(divider, 0);
                    }
                }
                return layout;
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                return null;
            }
        }
        return null;
    }

    @Override // app.draritra.vlive.DraritraSDK.PodcasterInterface
    public final void onSponsorButtonImpression(String str, String str2, String str3) {
    }

    @Override // app.draritra.vlive.DraritraSDK.PodcasterInterface
    public final void openSponsorPage(String str, String str2) {
        // This dereferences podcastActions, so a null podcastActions throws NullPointerException
        // before any other check runs.
        this.podcastActions.getClass();
        // An empty podcast id, or a missing page below, ends the call before any request is sent.
        if (str.isEmpty()) {
            return;
        }
        MainPage page = this.mainPage;
        if (page == null) {
            return;
        }
        final boolean[] zArr = {false};
        final String[] strArr = {""};
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        // Uses the same blocking fetch as getPodcastsView, here for a single id with
        // SponsorFetchCallback.
        MixerBoxApi.getIgnoringResult(MixerBoxApi.podcastsUrl(str), new SponsorFetchCallback(page, zArr, countDownLatch, strArr));
        try {
            countDownLatch.await();
            if (zArr[0]) {
                // Only the first podcast in the response is used.
                JSONObject podcast = new JSONObject(strArr[0]).optJSONArray("getPodcasts").getJSONObject(0);
                String membershipUrl = podcast.optString("membershipUrl");
                String title = podcast.optString("title");
                if (membershipUrl.isEmpty()) {
                    return;
                }
                // The dialog receives the fetched membership URL and title, along with both caller
                // arguments.
                DraritraManager2.showSponsorDialog(page, membershipUrl, str, title, str2, page);
            }
        } catch (Exception e) {
        }
    }
}
