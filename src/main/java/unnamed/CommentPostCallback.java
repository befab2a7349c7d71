/*
 * Handles the server's reply to posting a reply comment. On failure it calls the base handler and
 * then runs a FallbackUiTask with the comment field on the UI thread. On success it first
 * schedules UI cleanup, which clears the field and bumps the parent comment's reply count. It then
 * builds a socialFeed entry from the response and passes it to an ExecutorTask, and logs a
 * tracking event. Finally it schedules a RefreshTask and posts a BusEvent carrying the new entry's
 * objectId on the default EventBus.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommentPostCallback extends RequestCallbackBase {
    public final MixedGridAdapter adapter;
    public final MixedGridAdapter.CommentFieldHolder commentField;
    public final MainPage page;
    public final String parentCommentId;
    public final boolean hasMembership;
    public final String comment;

    /**
     * The first MainPage goes to the base class, and the second is kept as page for the UI work
     * and user details.
     */
    public CommentPostCallback(MixedGridAdapter mixedGridAdapter, MainPage mainPage, MixedGridAdapter.CommentFieldHolder commentFieldHolder, MainPage mainPage2, String parentCommentId, boolean hasMembership, String comment) {
        super(mainPage);
        this.adapter = mixedGridAdapter;
        this.commentField = commentFieldHolder;
        this.page = mainPage2;
        this.parentCommentId = parentCommentId;
        this.hasMembership = hasMembership;
        this.comment = comment;
    }

    @Override
    public final void failure(String response, Response httpResponse, Throwable error) {
        super.failure(response, httpResponse, error);
        // The base handler runs first, so its handling of the error happens before the field is
        // reset on the UI thread.
        runOnUIThread(new FallbackUiTask(18, this.page, this.commentField));
    }

    @Override
    public final void success(final String response, Response httpResponse, Request httpRequest) {
        // These are copied into locals before super.success so the tracking code below reads the
        // same comment and page.
        String commentText = this.comment;
        MainPage mainPage = this.page;
        super.success(response, httpResponse, httpRequest);
        runOnUIThread(new Runnable() {
            @Override
            public final void run() {
                // Any exception in this block is swallowed, so a failed focus or list update never
                // reaches the caller.
                try {
                    commentField.editText.setText("");
                    InputMethodManager inputMethodManager = (InputMethodManager) page.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(commentField.editText.getWindowToken(), 2);
                    }
                    commentField.editText.clearFocus();

                    // Reply counts are only updated while the comments fragment exists and is
                    // attached.
                    if (page.episodeCommentsFragment != null && page.episodeCommentsFragment.isAdded()) {
                        EpisodeCommentsFragment episodeCommentsFragment = page.episodeCommentsFragment;
                        String commentId = parentCommentId;
                        // This is a linear scan. Only the first SocialCommentItem whose commentId
                        // matches the parent gets its count raised by one, and then the loop
                        // stops. With no match, the list is left untouched.
                        for (int i = 0; i < episodeCommentsFragment.items.size(); i++) {
                            if (episodeCommentsFragment.items.get(i) instanceof SocialCommentItem) {
                                SocialCommentItem socialCommentItem = (SocialCommentItem) episodeCommentsFragment.items.get(i);
                                if (socialCommentItem.commentId.equals(commentId)) {
                                    socialCommentItem.replyCount += 1;
                                    // The same list is handed back to the adapter so the new count
                                    // is shown.
                                    episodeCommentsFragment.adapter.setItems(episodeCommentsFragment.items);
                                    return;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

        // This stays null if parsing fails before objectId is read, and then the BusEvent below
        // carries a null payload.
        String message = null;
        try {
            // The operator block is built from the page's current user. isArtist is always false,
            // and membership is set to the string "{}" only when hasMembership is true.
            JSONObject operator = new JSONObject();
            operator.put("id", mainPage.userId);
            operator.put("name", mainPage.userName);
            operator.put("thumbnail", mainPage.userThumbnailUrl);
            operator.put("isArtist", false);
            if (hasMembership) {
                operator.put("membership", "{}");
            }

            // A missing socialFeed, commentId or objectId throws JSONException and jumps to the
            // catch. That skips the ExecutorTask and tracking, while the refresh and bus post
            // still run.
            JSONObject responseJson = new JSONObject(response);
            JSONObject socialFeed = responseJson.getJSONObject("socialFeed");
            String commentId = socialFeed.getString("commentId");
            message = socialFeed.getString("objectId");
            // The entry is tagged with its type and operator before being handed on.
            socialFeed.put("type", "socialFeedComment");
            socialFeed.put("operator", operator);
            runOnUIThread(new ExecutorTask(18, this, socialFeed));

            JSONObject params = new JSONObject();
            // This inner catch keeps a tracking failure, such as a null comment text, from
            // cancelling the outer work.
            try {
                params.put("comment", commentText);
                params.put("messageLength", commentText.length());
                params.put("commentId", commentId);
                params.put("isReply", true);
                MixerBoxUtils.trackEvent(mainPage, "CommentEpisodeFeed", params);
            } catch (Exception e) {
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This runs whether or not the response parsed.
        runOnUIThread(new RefreshTask(commentField, 22));
        BusEvent throwable = new BusEvent(13);
        throwable.payload = message;
        EventBus.getDefault().post(throwable);
    }
}
