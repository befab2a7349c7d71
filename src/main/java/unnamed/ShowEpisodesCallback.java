/*
 * Handles the reply to an episode page request for an EpisodeFragment. It turns each item into a
 * PodcastEpisode appended to the fragment's list, stores the next page URL, and adds a trailing
 * "more episodes" row when another page exists. Parsing runs on the calling thread, while UI work
 * is posted as tasks through runOnUIThread. A null response posts a MainPage task instead of
 * parsing, and a failure posts a NotifyRunnable.
 */
package unnamed;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShowEpisodesCallback extends RequestCallbackBase {
    public final EpisodeFragment fragment;
    public final MainPage mainPage;

    /**
     * page goes to the base class, while mainPage is kept here for building items.
     */
    public ShowEpisodesCallback(EpisodeFragment fragment, MainPage page, MainPage mainPage) {
        super(page);
        this.fragment = fragment;
        this.mainPage = mainPage;
    }

    @Override
    public final void success(String body, Response response, Request request) {
        super.success(body, response, request);
        // A fragment that is no longer attached gets no updates, so the callback stops after the
        // base handling.
        if (!this.fragment.isAdded()) {
            return;
        }
        MainPage mainPage = this.mainPage;
        if (response != null) {
            try {
                JSONObject jSONObject = new JSONObject(body).getJSONObject("response");
                this.fragment.nextUrl = jSONObject.optString("next_url", "");
                JSONArray optJSONArray = jSONObject.optJSONArray("items");
                if (optJSONArray != null) {
                    int n = 0;
                    int n2 = optJSONArray.length();
                    while (n < n2) {
                        JSONObject jSONObject2 = optJSONArray.getJSONObject(n);
                        // Every episode is stamped with the fragment's publisher and show id
                        // before conversion, overwriting any values sent in the item.
                        jSONObject2.put("publisher", this.fragment.publisher);
                        jSONObject2.put("show_id", this.fragment.showId);
                        this.fragment.items.add(PodcastEpisode.fromJson(mainPage, jSONObject2));
                        ++n;
                    }
                    String string = this.fragment.nextUrl;
                    // Example: a next_url of "null", "" or a missing key adds no row; any other
                    // value appends a MoreEpisodesItem without a divider after the episodes.
                    if (string != null && string.length() != 0 && !this.fragment.nextUrl.equals("null")) {
                        try {
                            JSONObject jSONObject3 = new JSONObject();
                            jSONObject3.put("title", "more episodes");
                            MoreEpisodesItem moreEpisodesItem = new MoreEpisodesItem(mainPage, jSONObject3, false);
                            moreEpisodesItem.dividerVisible = false;
                            this.fragment.items.add(moreEpisodesItem);
                        } catch (JSONException jSONException) {
                            jSONException.printStackTrace();
                        }
                    }
                    this.runOnUIThread(new HideProgressTask(this, 13));
                }
            } catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }
        } else {
            this.runOnUIThread(new MainPageUpdateTask(10, mainPage));
        }
        // Posted on every success path that passes the attached check, including parse errors and
        // a null response.
        this.runOnUIThread(new CallbackUiTask(this, 3));
    }

    @Override
    public final void failure(String body, Response response, Throwable error) {
        super.failure(body, response, error);
        this.runOnUIThread(new NotifyRunnable(this, 13));
    }
}
