/*
 * Handles the text from a comment edit dialog. The text is trimmed, and it is used only when it is
 * non-empty and the host still has an activity. In that case the comment's row view is dimmed and
 * disabled, a JSON body holding the new message is built, and it is posted asynchronously to the
 * SocialFeed editComment URL for this comment's id. The request callback gets the activity, a weak
 * reference to the host, the row view, the comment item and the trimmed text.
 */
package unnamed;

import lanmevia.mb32.utils.StringOutlines;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class EditCommentListener implements DialogFactory.TextInputListener {
    public final AdapterView.AdapterContextMenuInfo menuInfo;
    public final SocialCommentMenus.Host holder;
    public final SocialCommentItem feed;

    public EditCommentListener(AdapterView.AdapterContextMenuInfo menuInfo, SocialCommentMenus.Host holder, SocialCommentItem feed) {
        this.menuInfo = menuInfo;
        this.holder = holder;
        this.feed = feed;
    }

    @Override
    public final void onTextEntered(String text) {
        View view = this.menuInfo.targetView;
        String editedText = text.trim();
        SocialCommentMenus.Host holder = this.holder;
        AppCompatActivity activity = holder.getActivity2();
        // Blank or whitespace-only input, or a host with no activity, does nothing: the row keeps
        // its look and no request is sent.
        if (activity != null && !TextUtils.isEmpty(editedText)) {
            view.setAlpha(0.5F);
            view.setEnabled(false);
            JSONObject commentBody = new JSONObject();
            try {
                commentBody.put("message", editedText);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            SocialCommentItem feed = this.feed;
            String commentId = feed.commentId;
            String apiPathPrefix = MixerBoxApi.apiPathPrefix;
            // The comment id is appended after the editComment action as a query parameter of the
            // SocialFeed URL.
            String url = StringOutlines.buildUrlWithParam("SocialFeed", null, new StringBuilder(), "&action=editComment&commentId=", commentId);
            // A weak reference lets the host be collected while the request is still pending.
            WeakReference<SocialCommentMenus.Host> holderRef = new WeakReference<>(holder);
            MixerBoxApi.postJsonObjectAsync(url, commentBody, new EditCommentCallback(activity, holderRef, view, feed, editedText, activity));
        }
    }
}
