/*
 * Handles the response to a request for a page of comments shown in an EpisodeCommentsFragment. On
 * success, on the UI thread, it removes the load-more row and appends one SocialCommentItem for
 * each item of type socialFeedComment. It stores the next-page request, and when one exists it
 * appends the load-more row again, building that row only once. It then posts a NotifyRunnable of
 * type 1. On failure it posts an ActivityTask of type 0. Both handlers call the base
 * implementation first.
 */
package unnamed;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SocialFeedCallback extends RequestCallbackBase {
    public final EpisodeCommentsFragment view;

    public SocialFeedCallback(EpisodeCommentsFragment view, MainPage fragment) {
        super(fragment);
        this.view = view;
    }

    @Override
    public void failure(String errorBody, Response errorResponse, Throwable error) {
        super.failure(errorBody, errorResponse, error);
        runOnUIThread(new ActivityTask(this.view, 0));
    }

    @Override
    public void success(String responseBody, Response response, Request request) {
        super.success(responseBody, response, request);
        // The list is changed on the UI thread, which shows it; the callback runs on a network
        // thread.
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                LoadMoreItem loadMoreItem = view.commentLoader;
                EpisodeCommentsFragment videoEntry = view;
                MainPage videoItem = videoEntry.mainPage;
                ArrayList<ListItem> contents = videoEntry.items;
                // The load-more row is removed first, so new comments land above it and the row is
                // added back last.
                if (loadMoreItem != null) {
                    contents.remove(loadMoreItem);
                }

                ArrayList<ListItem> videoList = new ArrayList<>();
                JSONObject socialFeed = null;
                try {
                    // A body that is not JSON or lacks socialFeed leaves socialFeed null, so no
                    // items are added and requestJson keeps its previous value.
                    socialFeed = new JSONObject(responseBody).getJSONObject("socialFeed");
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }

                if (socialFeed != null) {
                    // A missing next object sets requestJson to null, so the load-more row is not
                    // added back and paging ends.
                    videoEntry.requestJson = socialFeed.optJSONObject("next");
                    JSONArray commentArray = socialFeed.optJSONArray("items");
                    if (commentArray != null) {
                        for (int i = 0; i < commentArray.length(); i++) {
                            JSONObject currentItem = commentArray.optJSONObject(i);
                            if (currentItem != null) {
                                String type = currentItem.optString("type");
                                if (type.equals("socialFeedComment")) {
                                    SocialCommentItem commentItem = new SocialCommentItem(videoItem, currentItem, videoEntry.listView);
                                    // In a sponsor view, every comment on the page is marked as a
                                    // top fan.
                                    if (videoEntry.isSponsor) {
                                        commentItem.isTopFan = true;
                                    }

                                    // Feed comments always show the reply and like controls.
                                    commentItem.showReplyButton = true;
                                    videoList.add(commentItem);
                                }
                            }
                        }
                    }
                }

                contents.addAll(videoList);

                if (videoEntry.requestJson != null) {
                    // The load-more row is built once and reused on later pages.
                    if (videoEntry.commentLoader == null) {
                        LoadMoreItem loadMore = new LoadMoreItem(
                                videoItem,
                                videoEntry.listView,
                                videoItem.getString(R.string.feed_comment_load_more),
                                videoItem.getString(R.string.feed_comment_loading_more)
                        );

                        loadMore.clickListener = new LoadMoreClick(4, videoEntry, loadMore);
                        // The listener is attached to the root view only when the holder and its
                        // root already exist; clickListener stays on the item either way.
                        if (loadMore.holder != null && loadMore.holder.rootView != null) {
                            loadMore.holder.rootView.setOnClickListener(loadMore.clickListener);
                        }

                        videoEntry.commentLoader = loadMore;
                    }

                    contents.add(videoEntry.commentLoader);
                }
            }
        });

        runOnUIThread(new NotifyRunnable(this.view, 1));
    }
}
