package unnamed;

import android.view.View;

import lanmevia.mb32.account.AccountHelper;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The comment field's send button (kind 10): posts the trimmed text as a comment on the post (or
 * the episode) the field is bound to; SocialCommentCallback adds it to the page and logs it.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public IndexedClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        CommentFieldManager manager = (CommentFieldManager) target;
        if (!AccountHelper.isLoggedIn(manager.mMainPage)) {
            MixerBoxUtils.showLoginDialog(manager.mMainPage);
            return;
        }
        String text = manager.mEditText.getText().toString().trim();
        // One comment at a time; an empty text is never sent.
        if (manager.mSending || text.isEmpty()) {
            return;
        }
        String objectId = manager.mPostId;
        if ((objectId == null || objectId.isEmpty()) && manager.mPodcastEpisode != null) {
            objectId = manager.mPodcastEpisode.episodeId;
        }
        JSONObject args = new JSONObject();
        try {
            args.put("action", "comment");
            args.put("objectId", objectId);
            args.put("message", text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        manager.mSending = true;
        manager.mSendButton.setEnabled(false);
        MixerBoxApi.postJsonObjectAsync(MixerBoxApi.buildUrl("socialFeed", null), args,
                new SocialCommentCallback(manager, manager.mMainPage, text));
    }
}
