/*
 * Applies the result of a comments request to a PostCommentsFragment, doing nothing once the
 * fragment is detached. On success it parses the socialFeed object, stores its "next" object,
 * appends each socialFeedComment item as a SocialCommentItem with a reply button, and puts the
 * load-more row back at the end when there is a next page. After that list update it posts
 * DispatchRunnable9 with the refresh flag; a failure posts TaskRunnable with the same flag
 * instead.
 */
package unnamed;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SocialFeedCallback3 extends RequestCallbackBase {
    public final PostCommentsFragment fragment;
    public final boolean refreshOnSuccess;

    @Override
    public final void failure(String body, Response response, Throwable throwable) {
        super.failure(body, response, throwable);
        // A detached fragment gets no UI work, for failures as well as successes.
        if (!this.fragment.isAdded()) {
            return;
        }
        runOnUIThread(new TaskRunnable(1, this, this.refreshOnSuccess));
    }

    @Override
    public final void success(String body, Response response, Request request) {
        super.success(body, response, request);
        PostCommentsFragment postCommentsFragment = this.fragment;
        if (!postCommentsFragment.isAdded()) {
            return;
        }
        // The list is changed on the UI thread, which shows it; the callback runs on a network
        // thread.
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // The load-more row is taken out first so that it can be added again after the new
                // comments, keeping it last.
                if (postCommentsFragment.loadMore != null) {
                    postCommentsFragment.items.remove(postCommentsFragment.loadMore);
                }
                ArrayList items = postCommentsFragment.items;
                postCommentsFragment.getClass();
                // Parsed comments are collected separately and added in one step after parsing.
                ArrayList comments = new ArrayList();
                try {
                    // If the body or the socialFeed key fails here, no comments are added and json
                    // keeps its previous value, so the load-more row comes back if that value was
                    // non-null.
                    JSONObject socialFeed = new JSONObject(body).getJSONObject("socialFeed");
                    postCommentsFragment.json = socialFeed.optJSONObject("next");
                    JSONArray itemArray = socialFeed.optJSONArray("items");
                    if (itemArray != null) {
                        for (int i = 0; i < itemArray.length(); i++) {
                            JSONObject item = itemArray.optJSONObject(i);
                            // Null entries and items of any other type are skipped.
                            if (item != null && item.optString("type").equals("socialFeedComment")) {
                                SocialCommentItem socialCommentItem = new SocialCommentItem(postCommentsFragment.mainPage, item, postCommentsFragment.listView);
                                socialCommentItem.showReplyButton = true;
                                comments.add(socialCommentItem);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                items.addAll(comments);
                // A null "next" leaves the load-more row off, which ends paging.
                if (postCommentsFragment.json != null) {
                    postCommentsFragment.items.add(postCommentsFragment.loadMore);
                }
            }
        });
        // Posted after the list update above, with the same refresh flag.
        runOnUIThread(new DispatchRunnable9(1, this, this.refreshOnSuccess));
    }

    public SocialFeedCallback3(PostCommentsFragment postCommentsFragment, MainPage mainPage, boolean refresh) {
        super(mainPage);
        this.fragment = postCommentsFragment;
        this.refreshOnSuccess = refresh;
    }
}
