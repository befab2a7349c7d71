package androidx.core.app;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Toast;

import mb32r.musica.gratis.music.player.free.download.R;

import unnamed.CommentFieldManager;
import unnamed.ItemRequestCallback;
import unnamed.PlaylistFetchCallback;
import unnamed.PlaylistLoadCallback2;
import unnamed.PodcastEpisode;

/**
 * An R8-merged UI task of the app (the first commit calls it under this obfuscated name), by
 * kind: 18 and 20 tell that a playlist did not load (PlaylistFetchCallback, PlaylistLoadCallback2
 * failures), 23 opens the keyboard on a comment field that asked to be shown, 24 shows a feed
 * post's like as undone after the like request failed (ItemRequestCallback, which already lowered
 * the count), 25 deletes a feed post whose delete was confirmed (SdkInitCallback 15), 28 is the default OK of a web dialog: its WebView stops
 * (DialogFactory.createWebViewDialog). The other kinds (16, 17, 27, 29) belong to the parts of
 * their callers and are not brought in here.
 */
public final class a implements Runnable {
    public final Object target;
    public final int kind;

    public a(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 18:
                tryAgainLater(((PlaylistFetchCallback) this.target).page);
                return;
            case 20:
                tryAgainLater(((PlaylistLoadCallback2) this.target).page);
                return;
            case 23: {
                CommentFieldManager field = (CommentFieldManager) this.target;
                field.pendingShow = false;
                field.mEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) field.mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(field.mEditText, InputMethodManager.SHOW_IMPLICIT);
                }
                return;
            }
            case 24: {
                PodcastEpisode episode = ((ItemRequestCallback) this.target).episode;
                if (episode.holder != null) {
                    episode.holder.likeIcon.setTag(false);
                    episode.holder.likeIcon.setImageDrawable(episode.page.getResources().getDrawable(R.drawable.icons_24_interaction_like_non_fill));
                    episode.holder.likeCountText.setText(episode.likeCount + "");
                }
                return;
            }
            case 26: {
                // The like request was taken (ItemRequestCallback): the like shows as done.
                PodcastEpisode episode = ((ItemRequestCallback) this.target).episode;
                if (episode.holder != null) {
                    episode.holder.likeIcon.setTag(true);
                    episode.holder.likeIcon.setImageDrawable(episode.page.getResources().getDrawable(R.drawable.icons_24_interaction_like_filled));
                    episode.holder.likeCountText.setText(episode.likeCount + "");
                }
                return;
            }
            case 25: {
                // A feed post's delete, once confirmed (SdkInitCallback 15): the post goes on the
                // server, then the feed loads again without it.
                final unnamed.SocialFeedItem post = (unnamed.SocialFeedItem) this.target;
                String url = String.format("%s&action=deletePost&postId=%s", unnamed.MixerBoxApi.buildUrl("SocialFeed", null), post.getFirstPostId());
                unnamed.MixerBoxApi.getIgnoringResult(url, new unnamed.RequestCallbackBase(post.mainPage) {
                    @Override
                    public void success(String body, okhttp3.Response response, okhttp3.Request request) {
                        super.success(body, response, request);
                        runOnUIThread(() -> {
                            if (post.mainPage.feedTabFragment != null) post.mainPage.feedTabFragment.refreshFragments();
                        });
                    }
                });
                return;
            }
            case 28: {
                WebView webView = (WebView) this.target;
                webView.stopLoading();
                webView.loadUrl("about:blank");
                return;
            }
            default:
        }
    }

    private static void tryAgainLater(Context context) {
        if (context != null) {
            Toast.makeText(context, context.getString(R.string.try_again_later), Toast.LENGTH_SHORT).show();
        }
    }
}
