/*
 * Handles the outcome of a request that sets a comment item's message. Both paths first run the
 * base handling, then queue UI work through runOnUIThread that restores the button. On failure the
 * UI work shows a try-again toast. On success it stores the new text in the item and refreshes its
 * row if still bound. Nothing is queued once the weakly held host is gone.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

public final class RequestCallback2 extends RequestCallbackBase {
    public final AppCompatActivity activity;
    public final SocialCommentItem adapter;
    public final View button;
    public final String query;
    /**
     * Held weakly so a pending request does not keep the host alive; each callback checks it
     * before touching any view.
     */
    public final WeakReference viewRef;

    public RequestCallback2(AppCompatActivity appCompatActivity, WeakReference weakReference, View view, SocialCommentItem socialCommentItem, String str, AppCompatActivity appCompatActivity2) {
        super(appCompatActivity);
        this.viewRef = weakReference;
        this.button = view;
        this.adapter = socialCommentItem;
        this.query = str;
        this.activity = appCompatActivity2;
    }

    @Override // unnamed.OkHttpCallback
    public final void failure(String str, Response response, Throwable th) {
        // Base handling runs first, before the UI work below is queued.
        super.failure(str, response, th);
        if (((SocialCommentMenus.Host) this.viewRef.get()) != null) {
            runOnUIThread(new Runnable() {
                @Override
                public final void run() {
                    RequestCallback2 callback = RequestCallback2.this;
                    // Full opacity plus enabled lets the user press the button again after the
                    // request ends.
                    callback.button.setAlpha(1.0F);
                    callback.button.setEnabled(true);
                    Context activity = callback.activity;
                    MixerBoxUtils.showToastMessage(activity, activity.getString(R.string.try_again_later), 1);
                }
            });
        }
    }

    @Override // unnamed.OkHttpCallback
    public final void success(String str, Response response, Request request) {
        super.success(str, response, request);
        if (((SocialCommentMenus.Host) this.viewRef.get()) != null) {
            runOnUIThread(new Runnable() {
                @Override
                public final void run() {
                    boolean z;
                    RequestCallback2 callback = RequestCallback2.this;
                    callback.button.setAlpha(1.0F);
                    callback.button.setEnabled(true);
                    SocialCommentItem item = callback.adapter;
                    String spannableString2 = callback.query;
                    // The item's stored message is replaced regardless of whether its row is
                    // currently shown.
                    item.message = spannableString2;
                    CommentItemBinding binding = item.binding;
                    // The visible text changes only when a binding exists and its root view is
                    // still tagged with this item, so a row now showing a different item keeps its
                    // own text.
                    if (binding != null && binding.rootView.getTag() == item) {
                        z = true;
                    } else {
                        z = false;
                    }
                    if (z) {
                        item.binding.messageView.setText(spannableString2);
                    }
                }
            });
        }
    }
}
