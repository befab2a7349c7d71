/*
 * Handles responses to a comments page request for a CommentsFragment and applies the results to
 * the fragment on the UI thread. On failure it posts one task to the fragment. On success it posts
 * a list update and then another task to the fragment. The update removes the trailing load-more
 * item, parses the "socialFeed" JSON, and appends the new comment items. It stores the next-page
 * cursor and puts the load-more item back at the end when another page exists. The fragment's
 * comments, loadMoreItem and nextPage form the shared state that successive pages build on.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SocialFeedCallback4 extends RequestCallbackBase {
    public final CommentsFragment fragment;

    public SocialFeedCallback4(CommentsFragment fragment, MainPage mainPage) {
        super(mainPage);
        this.fragment = fragment;
    }

    @Override
    public void failure(String error, Response response, Throwable cause) {
        super.failure(error, response, cause);
        this.runOnUIThread(new TaskRunnable2(this.fragment, 11));
    }

    @Override
    public void success(String response, Response rawResponse, Request request) {
        super.success(response, rawResponse, request);
        
        // The list is changed on the UI thread, which shows it; the callback runs on a network
        // thread.
        this.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                CommentsFragment frag = fragment;
                CommentLoadMoreItem loadingIndicator = frag.loadMoreItem;
                ArrayList commentItems = frag.comments;
        
                // Remove existing loading indicator if present
                if (loadingIndicator != null) {
                    // Taking the indicator out first keeps it last once new comments are appended.
                    commentItems.remove(loadingIndicator);
                }
        
                ArrayList newItems = new ArrayList<>();
        
                try {
                    // If the body is not JSON or has no "socialFeed" object, parsing stops here.
                    // nextPage keeps its previous value, and no items are added.
                    JSONObject socialFeed = new JSONObject(response)
                            .getJSONObject("socialFeed");
                    
                    // optJSONObject gives null when "next" is missing or not an object, which
                    // marks the last page.
                    frag.nextPage = socialFeed.optJSONObject("next");
                    JSONArray items = socialFeed.optJSONArray("items");
            
                    if (items != null) {
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject itemObj = items.optJSONObject(i);
                            // Entries that are not objects, or whose type is anything else, are
                            // skipped.
                            if (itemObj != null && "socialFeedComment".equals(itemObj.optString("type"))) {
                                SocialCommentItem newItem = new SocialCommentItem(
                                    frag.mainPage, 
                                    itemObj, 
                                    frag.parent
                                );
                                newItem.showReplyButton = true;
                                newItems.add(newItem);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                commentItems.addAll(newItems);
        
                // Add load more button if there's a next page
                if (frag.nextPage != null) {
                    // One load-more item is created and then reused for every later page.
                    if (frag.loadMoreItem == null) {
                        CommentLoadMoreItem newLoadMore = new CommentLoadMoreItem(
                            frag.mainPage,
                             frag.parent,
                            frag.mainPage.getString(R.string.feed_comment_load_more),
                            frag.mainPage.getString(R.string.feed_comment_loading_more)
                        );
                
                        // Set up click handler
                        ClickAction listener = new ClickAction(4, frag, newLoadMore);
                        newLoadMore.action = listener;
                
                        CommentLoadMoreItem.CommentLoadMoreHolder holder = newLoadMore.holder;
                        // When the item has no bound view yet, only its action holds the listener.
                        if (holder != null) {
                            View view = holder.view;
                            if (view != null) {
                                view.setOnClickListener(listener);
                            }
                        }
                
                        frag.loadMoreItem = newLoadMore;
                    }
                    // For example, [c1, c2, L] plus two new comments and a next cursor becomes
                    // [c1, c2, c3, c4, L]; without a cursor it becomes [c1, c2, c3, c4].
                    commentItems.add(frag.loadMoreItem);
                }
            }
        });
        
        this.runOnUIThread(new DispatchRunnable5(this.fragment, 11));
    }
}
