/*
 * Turns the reply of a request into a boolean commentPlaylist flag and hands it on. Success parses
 * the flag and falls back to false on bad JSON, while failure always uses false. Each case posts
 * to the UI thread, where a DeferredAction2 runs with this callback, the flag and the page, unless
 * the page has been destroyed by then.
 */
package unnamed;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlaylistCommentCallback extends RequestCallbackBase {
    public final CommentsFragment2 commentFetcher;
    public final MainPage page;

    /**
     * The first page goes to the base callback; the second is kept for the UI-thread work.
     */
    public PlaylistCommentCallback(CommentsFragment2 commentsFragment2, MainPage mainPage, MainPage mainPage2) {
        super(mainPage);
        this.commentFetcher = commentsFragment2;
        this.page = mainPage2;
    }

    @Override
    public final void success(String response, Response responseResponse, Request request) {
        super.success(response, responseResponse, request);
        MainPage mainPage = this.page;
        try {
            JSONObject jSONObject = new JSONObject(response);
            // A missing key gives false, the same result as a failed request.
            final boolean commentPlaylist = jSONObject.optBoolean("commentPlaylist", false);
            runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    // Checked on the UI thread, so a page destroyed while the request was pending
                    // gets no follow-up.
                    if (mainPage.isDestroyed()) {
                        return;
                    }
                    new DeferredAction2(PlaylistCommentCallback.this, commentPlaylist, mainPage).run();
                }
            });
        } catch (JSONException e) {
            runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    if (mainPage.isDestroyed()) {
                        return;
                    }
                    new DeferredAction2(PlaylistCommentCallback.this, false, mainPage).run();
                }
            });
        }
    }

    @Override
    public final void failure(String response, Response responseResponse, Throwable throwable) {
        super.failure(response, responseResponse, throwable);
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (page.isDestroyed()) {
                    return;
                }
                new DeferredAction2(PlaylistCommentCallback.this, false, page).run();
            }
        });
    }
}
