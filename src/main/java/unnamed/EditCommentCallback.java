package unnamed;

import android.app.Activity;
import android.view.View;

import java.lang.ref.WeakReference;

import lanmevia.mb32.utils.MixerBoxUtils;

import mb32r.musica.gratis.music.player.free.download.R;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The server's answer to editing a comment (action editComment): on success the comment takes the
 * edited text and the host's list shows it; either way the dimmed row is enabled again, and a
 * failure shows a try-again-later toast. The host is held only weakly.
 */
public final class EditCommentCallback extends RequestCallbackBase {
    public final Activity activity;
    public final WeakReference<SocialCommentMenus.Host> hostRef;
    public final View row;
    public final SocialCommentItem comment;
    public final String editedText;

    public EditCommentCallback(Activity activity, WeakReference<SocialCommentMenus.Host> hostRef, View row,
                               SocialCommentItem comment, String editedText, Activity activity2) {
        super(activity);
        this.activity = activity2;
        this.hostRef = hostRef;
        this.row = row;
        this.comment = comment;
        this.editedText = editedText;
    }

    @Override
    public final void success(String body, Response response, Request request) {
        super.success(body, response, request);
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                comment.message = editedText;
                row.setAlpha(1.0F);
                row.setEnabled(true);
                SocialCommentMenus.Host host = hostRef.get();
                if (host != null && host.getOverlay() != null) {
                    host.getOverlay().setItems(host.getItems());
                }
            }
        });
    }

    @Override
    public final void failure(String body, Response response, Throwable throwable) {
        super.failure(body, response, throwable);
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                row.setAlpha(1.0F);
                row.setEnabled(true);
                MixerBoxUtils.showToastMessage(activity, activity.getResources().getString(R.string.try_again_later), 0);
            }
        });
    }
}
