/*
 * Manages one shared comment input bar. bind wires it to a MainPage and its inflated view. The
 * text listener and updateSendButton keep the send button enabled only for non-blank text.
 * setVisible shows or hides the bar, and reset clears the draft and per-post state before hiding
 * it. The per-post fields mPostId and mIsSponsor feed the analytics event built by
 * sendCommentEvent. bind must run before any other instance method, because each of them uses
 * views that bind stores.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommentFieldManager {
    public boolean mSending = false;
    public boolean mShouldEnableSend = false;
    public boolean pendingShow = false;
    public PodcastEpisode mPodcastEpisode;
    public String mPostId;
    public boolean mIsSponsor = false;
    public MainPage mMainPage;
    public View mCommentFieldView;
    public EditText mEditText;
    public View mSendButton;
    public ImageView mUserThumbnail;
    public View mTextContainer;
    public View top_fans_divider, top_fans_hint_view;
    public TextView top_fans_hint_text;

    public View top_fans_parent = null, top_fans_hint = null;
    public KeyboardVisibilityListener topFanHintHandler;

    public boolean isVisible = false;
    public int collapseAnchor = -1;
    public int height = -1;



    /**
     * The instance is created lazily, and every caller of getInstance gets the same object, so its
     * bound views and draft state are shared between callers.
     */
    public static CommentFieldManager mInstance;
    public static CommentFieldManager getInstance() {
        if (mInstance == null) {
            mInstance = new CommentFieldManager();
        }
        return mInstance;
    }

    /**
     * Builds the SocialCommentSend properties from the manager's current post id and sponsor flag.
     * commentId is added only when it is non-empty. If a JSONException is thrown, the properties
     * put so far are still tracked.
     */
    public static void sendCommentEvent(CommentFieldManager mgr, String commentId, boolean isSuccess) {
        final JSONObject properties = new JSONObject();
        try {
            properties.put("postId", mgr.mPostId);
            properties.put("isSuccess", isSuccess);
            if (!TextUtils.isEmpty(commentId)) {
                properties.put("commentId", commentId);
            }
            properties.put("isSponsor", mgr.mIsSponsor);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MixerBoxUtils.trackEvent(mgr.mMainPage, "SocialCommentSend", properties);
    }

    /**
     * Returns the manager to a state with no post and hides the bar. top_fans_parent and
     * top_fans_hint are dereferenced here, so both must be set before reset runs.
     */
    public final void reset() {
        mEditText.setText("");
        mPodcastEpisode = null;
        mPostId = "";
        mIsSponsor = false;
        mShouldEnableSend = false;
        pendingShow = false;
        mSending = false;
        // The global-layout listener is removed before topFanHintHandler is dropped, so that
        // handler no longer runs after reset.
        top_fans_parent.getViewTreeObserver().removeOnGlobalLayoutListener(topFanHintHandler);
        top_fans_hint.setVisibility(View.GONE);
        topFanHintHandler = null;

        topFanHintActive = false;
        mMainPage.hideKeyboard();
        setVisible(false);
    }

    public boolean topFanHintActive = false;

    public final void bind(MainPage mainPanel, View commentField) {
        mCommentFieldView = commentField;
        mMainPage = mainPanel;

        mUserThumbnail = commentField.findViewById(R.id.comment_field_user_thumbnail);
        mEditText = commentField.findViewById(R.id.comment_field_edit_text);
        mEditText.setHint(mMainPage.getResources().getString(R.string.Podcast_episode_comment_box));
        mSendButton = commentField.findViewById(R.id.comment_field_send_button);
        mTextContainer = commentField.findViewById(R.id.comment_field_text_container);

        top_fans_divider = commentField.findViewById(R.id.comment_field_top_fans_hint_view_divider);
        top_fans_hint_view = commentField.findViewById(R.id.comment_field_top_fans_hint_view);
        top_fans_hint_text = commentField.findViewById(R.id.comment_field_top_fans_hint_tv);

        mCommentFieldView.setBackgroundColor(ThemeManager.getBackgroundColor(mMainPage));

        // A non-empty profile thumbnail URL is drawn as a circle of size 35; otherwise a bundled
        // drawable is drawn the same way.
        String userThumbnailUrl = mMainPage.userThumbnailUrl;
        if (!TextUtils.isEmpty(userThumbnailUrl)) {
            ImageLoader.loadUrlRounded(
                mMainPage,
                userThumbnailUrl,
                mUserThumbnail,
                35,
                mMainPage.getResources().getColor(R.color.transparent),
                    0,
                AppUtils.ImageType.IMAGE_TYPE_CIRCLE.ordinal()
            );
        } else {
            // fallback thumbnail resource when no picture url is set
            ImageLoader.loadResourceRounded(
                mMainPage,
                2131231940,
                mUserThumbnail,
                35,
                mMainPage.getResources().getColor(R.color.transparent),
                    0,
                AppUtils.ImageType.IMAGE_TYPE_CIRCLE.ordinal()
            );
        }

        // Each listener is given this manager. updateSendButton then sets the send button from the
        // field's current text.
        mEditText.addTextChangedListener(new CommentTextWatcher(this));
        mEditText.setOnClickListener(new DispatchingClickListener(this, 4));
        mSendButton.setOnClickListener(new IndexedClickListener(this, 10));
        updateSendButton();
        if (ThemeManager.isDarkTheme()) {
            mTextContainer.setBackgroundResource(R.drawable.bg_circled_dark_gray);
        }

        mEditText.setTextColor(ThemeManager.getSubtitleColor(mMainPage));

        // The bar starts hidden, and callers show it with setVisible(true).
        setVisible(false);
    }

    public final void updateSendButton() {
        // Trimming makes whitespace-only input count as empty. For example, "  " disables the
        // button and dims it to half opacity, while " hi " enables it at full opacity.
        String commentText = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(commentText)) {
            mSendButton.setEnabled(false);
            mSendButton.setAlpha(0.5f);
        } else {
            mSendButton.setEnabled(true);
            mSendButton.setAlpha(1.0f);
        }
    }

    public final void setVisible(boolean visible) {
        if (visible) {
            mCommentFieldView.setVisibility(View.VISIBLE);


            // When pendingShow is set, the runnable is posted to the edit text's message queue, so
            // it runs after the bar has become visible rather than during this call.
            if (pendingShow) {
                mEditText.post(new androidx.core.app.a(this, 23));
            }
        } else {
            mCommentFieldView.setVisibility(View.GONE);
        }
    }

}
