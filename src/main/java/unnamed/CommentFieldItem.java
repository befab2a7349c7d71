/*
 * Renders one list row holding a comment input for a post. getView inflates or reuses the row
 * layout and shows a top-fans hint with theme-based colors only when isSponsor is true. It loads
 * the user's avatar, or a default account icon, and keeps the send button enabled only while the
 * trimmed text is non-empty. getView stores the bound ViewHolder in the holder field, which
 * updateSendButton reads, so updateSendButton works only after a view has been bound.
 * logCommentSend builds a JSON payload from the item's post id and sponsor flag and passes it to
 * MixerBoxUtils.trackEvent.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommentFieldItem implements ListItem {
    public final MainPage activity;
    public final ViewGroup parent;
    public final String postId;
    public final boolean isSponsor;
    public final OnCommentSentListener listener;
    /**
     * Replaced on every getView call, so it always refers to the most recently bound row; it stays
     * null until the first bind.
     */
    public CommentFieldItem.ViewHolder holder;

    public CommentFieldItem(MainPage activity, ViewGroup parent, String postId, boolean isSponsor, OnCommentSentListener listener) {
        this.activity = activity;
        this.parent = parent;
        this.postId = postId;
        this.isSponsor = isSponsor;
        this.listener = listener;
    }
    /**
     * Builds a non-sponsor item, so the top-fans hint and divider are always hidden.
     */
    public CommentFieldItem(MainPage activity, ViewGroup parent, String postId, OnCommentSentListener listener) {
        this.activity = activity;
        this.parent = parent;
        this.postId = postId;
        this.isSponsor = false;
        this.listener = listener;
    }

    @Override
    public final int getViewType() {
        return ItemAdapter.ItemType.SOCIAL_FEED_COMMENT_FIELD_ITEM.ordinal();
    }

    @Override
    public final JSONObject getJson() {
        // Returns a fresh empty object on each call; the row keeps no data beyond its constructor
        // arguments.
        return new JSONObject();
    }

    @Override
    public final View getView(LayoutInflater inflater, View view, int i) {
        // A null view gets a newly inflated layout (not attached to parent) with its holder stored
        // in the tag; a recycled view reuses the holder from its tag, which must come from this
        // same layout.
        if (view == null) {
            view = inflater.inflate(R.layout.layout_podcast_episode_comment_field, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = ((ViewHolder) view.getTag());
        }

        // Sponsor rows show the hint and divider in theme-dependent colors, while other rows set
        // both to GONE so they take no space.
        if (isSponsor) {
            if (ThemeManager.isDarkTheme()) {
                holder.topFansHintView.setBackgroundColor(activity.getResources().getColor(R.color.button_gray));
                holder.topFansDivider.setBackgroundColor(activity.getResources().getColor(R.color.rank_gray));
            } else {
                holder.topFansHintView.setBackgroundColor(activity.getResources().getColor(R.color.darker_white));
                holder.topFansDivider.setBackgroundColor(activity.getResources().getColor(R.color.white));
            }

            holder.topFansHintText.setTextColor(ThemeManager.getSubtitleColor(activity));
            holder.topFansHintView.setVisibility(View.VISIBLE);
            holder.topFansDivider.setVisibility(View.VISIBLE);
        } else {
            holder.topFansHintView.setVisibility(View.GONE);
            holder.topFansDivider.setVisibility(View.GONE);
        }

        String userThumbnail = activity.userThumbnailUrl;

        // A null or empty thumbnail URL falls back to the bundled account icon, drawn with the
        // same size, border and circle arguments.
        if (!TextUtils.isEmpty(userThumbnail)) {
            ImageLoader.loadUrlRounded(activity, userThumbnail, holder.thumbnail, 35, activity.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_CIRCLE.ordinal());
        } else {
            ImageLoader.loadResourceRounded(activity, R.drawable.ic_account, holder.thumbnail, 35, activity.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_CIRCLE.ordinal());
        }

        holder.editText.addTextChangedListener(new TextChangeWatcher(this));
        holder.sendButton.setOnClickListener(new ClickDispatcher4(this, 14));
        // Runs right after the listeners are attached, so the button state matches any text
        // already in a recycled field.
        updateSendButton();

        // Only the dark theme replaces the container background; otherwise the layout's own
        // background is kept.
        if (ThemeManager.isDarkTheme()) {
            holder.textContainer.setBackgroundResource(R.drawable.bg_circled_dark_gray);
        }

        holder.editText.setTextColor(ThemeManager.getSubtitleColor(activity));
        return view;
    }

    /**
     * Trims before checking, so whitespace-only input counts as empty: "   " disables the button
     * at alpha 0.5, while "hi " enables it at full alpha.
     */
    public final void updateSendButton() {
        if (TextUtils.isEmpty(holder.editText.getText().toString().trim())) {
            holder.sendButton.setEnabled(false);
            holder.sendButton.setAlpha(0.5F);
        } else {
            holder.sendButton.setEnabled(true);
            holder.sendButton.setAlpha(1f);
        }
    }

    /**
     * Caches the row's child views, looked up once for each inflated layout.
     */
    public static final class ViewHolder {
        public final View topFansHintView;
        public final EditText editText;
        public final View textContainer;
        public final View sendButton;
        public final ProgressBar progressBar;
        public final View topFansDivider;
        public final TextView topFansHintText;
        public final ImageView thumbnail;

        public ViewHolder(View itemView) {
            thumbnail = itemView.findViewById(R.id.comment_field_user_thumbnail);
            editText = itemView.findViewById(R.id.comment_field_edit_text);
            textContainer = itemView.findViewById(R.id.comment_field_text_container);
            sendButton = itemView.findViewById(R.id.comment_field_send_button);
            progressBar = itemView.findViewById(R.id.comment_field_sending_progress_bar);
            topFansDivider = itemView.findViewById(R.id.comment_field_top_fans_hint_view_divider);
            topFansHintView = itemView.findViewById(R.id.comment_field_top_fans_hint_view);
            topFansHintText = itemView.findViewById(R.id.comment_field_top_fans_hint_tv);
        }
    }

    public interface OnCommentSentListener {
        void onCommentSent(JSONObject response);
    }

    /**
     * The commentId key is added only when the id is non-empty. If a put throws, the stack trace
     * is printed and the event is still tracked with the keys added so far.
     */
    public static void logCommentSend(CommentFieldItem commentFieldItem, String commentId, boolean isSuccess) {
        JSONObject object = new JSONObject();

        try {
            object.put("postId", commentFieldItem.postId);
            object.put("isSuccess", isSuccess);

            if (!TextUtils.isEmpty(commentId)) {
                object.put("commentId", commentId);
            }

            object.put("isSponsor", commentFieldItem.isSponsor);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        MixerBoxUtils.trackEvent(commentFieldItem.activity, "SocialCommentSend", object);
    }
}
