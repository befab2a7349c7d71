/*
 * Holds typed references to the views of one comment row and builds them from an inflated row. The
 * static bind method looks up each required child by resource ID under the given root, stops at
 * the first lookup that comes back null, and throws a NullPointerException naming that ID; only
 * when every lookup succeeds does it call the constructor, which just stores the views. getRoot
 * hands back the root layout, so callers reach the whole row through this object. Three of the
 * checked views (the action container, the like icon and the badge text) must exist but are not
 * kept in any field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.draritra.R;

/**
 * Instances do not change after construction: each field is final and assigned once in the
 * constructor, so a binding stays tied to the views of the row it was built from.
 */
public final class CommentItemBinding implements ViewBinding {
    /**
     * Root of the row; bind casts the view it receives to ConstraintLayout, so a row whose root is
     * another type fails with ClassCastException rather than with the missing-view exception.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout likeCountContainer;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final ConstraintLayout messageContainer;

    /**
     * Held as a plain View, so callers get only View methods on it without a cast of their own.
     */
    @NonNull
    public final View messageContainerOutline;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView replyText;

    @NonNull
    public final RecyclerView replyList;

    @NonNull
    public final TextView timestampText;

    @NonNull
    public final TextView likeText;

    @NonNull
    public final TextView likeCountText;

    @NonNull
    public final LinearLayout userBadge;

    @NonNull
    public final TextView userNameText;

    @NonNull
    public final ImageView userThumbnail;

    public CommentItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout likeCountContainer_,
            @NonNull TextView messageView_,
            @NonNull ConstraintLayout messageContainer,
            @NonNull View messageContainerOutline_,
            @NonNull ProgressBar progressBar_,
            @NonNull TextView replyText_,
            @NonNull RecyclerView replyList_,
            @NonNull TextView timestampText_,
            @NonNull TextView likeText_,
            @NonNull TextView likeCountText_,
            @NonNull LinearLayout userBadge_,
            @NonNull TextView userNameText_,
            @NonNull ImageView userThumbnail_) {
        this.rootView = rootView;
        this.likeCountContainer = likeCountContainer_;
        this.messageView = messageView_;
        this.messageContainer = messageContainer;
        this.messageContainerOutline = messageContainerOutline_;
        this.progressBar = progressBar_;
        this.replyText = replyText_;
        this.replyList = replyList_;
        this.timestampText = timestampText_;
        this.likeText = likeText_;
        this.likeCountText = likeCountText_;
        this.userBadge = userBadge_;
        this.userNameText = userNameText_;
        this.userThumbnail = userThumbnail_;
    }

    /**
     * Satisfies ViewBinding by returning the same root given to the constructor, narrowed to
     * ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up views in a fixed order, setting id before each lookup so that id always names the
     * view being tried; a null result leaves the labelled block with that id still set. Example:
     * if message_container is absent, id holds its ID, the block exits, and the error reads
     * "Missing required view with ID: " followed by that view's full resource name.
     */
    @NonNull
    public static CommentItemBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this labelled block by break means a lookup failed; reaching its end is not
        // possible because its last statement returns.
        missingId: {
            id = R.id.action_container;
            // Checked for presence only; the result is not passed to the constructor.
            LinearLayout actionContainer = ViewBindings.a(R.id.action_container, rootView);
            if (actionContainer == null) {
                break missingId;
            }

            id = mb32r.musica.gratis.music.player.free.download.R.id.ic_like;
            ImageView icLike = ViewBindings.a(mb32r.musica.gratis.music.player.free.download.R.id.ic_like, rootView);
            if (icLike == null) {
                break missingId;
            }

            id = mb32r.musica.gratis.music.player.free.download.R.id.like_cnt_container;
            ConstraintLayout likeCountContainer_ = ViewBindings.a(mb32r.musica.gratis.music.player.free.download.R.id.like_cnt_container, rootView);
            if (likeCountContainer_ == null) {
                break missingId;
            }

            id = R.id.message;
            TextView messageView_ = ViewBindings.a(R.id.message, rootView);
            if (messageView_ == null) {
                break missingId;
            }

            id = mb32r.musica.gratis.music.player.free.download.R.id.message_container;
            ConstraintLayout messageContainer = ViewBindings.a(mb32r.musica.gratis.music.player.free.download.R.id.message_container, rootView);
            if (messageContainer == null) {
                break missingId;
            }

            id = mb32r.musica.gratis.music.player.free.download.R.id.message_container_outline;
            View messageContainerOutline_ = ViewBindings.a(mb32r.musica.gratis.music.player.free.download.R.id.message_container_outline, rootView);
            if (messageContainerOutline_ == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar_ = ViewBindings.a(R.id.progress_bar, rootView);
            if (progressBar_ == null) {
                break missingId;
            }

            id = mb32r.musica.gratis.music.player.free.download.R.id.reply;
            TextView replyText_ = ViewBindings.a(mb32r.musica.gratis.music.player.free.download.R.id.reply, rootView);
            if (replyText_ == null) {
                break missingId;
            }

            id = mb32r.musica.gratis.music.player.free.download.R.id.reply_view;
            RecyclerView replyList_ = ViewBindings.a(mb32r.musica.gratis.music.player.free.download.R.id.reply_view, rootView);
            if (replyList_ == null) {
                break missingId;
            }

            id = mb32r.musica.gratis.music.player.free.download.R.id.timestamp;
            TextView timestampText_ = ViewBindings.a(mb32r.musica.gratis.music.player.free.download.R.id.timestamp, rootView);
            if (timestampText_ == null) {
                break missingId;
            }

            id = mb32r.musica.gratis.music.player.free.download.R.id.tv_like;
            TextView likeText_ = ViewBindings.a(mb32r.musica.gratis.music.player.free.download.R.id.tv_like, rootView);
            if (likeText_ == null) {
                break missingId;
            }

            id = mb32r.musica.gratis.music.player.free.download.R.id.tv_like_cnt;
            TextView likeCountText_ = ViewBindings.a(mb32r.musica.gratis.music.player.free.download.R.id.tv_like_cnt, rootView);
            if (likeCountText_ == null) {
                break missingId;
            }

            id = mb32r.musica.gratis.music.player.free.download.R.id.user_badge;
            LinearLayout userBadge_ = ViewBindings.a(mb32r.musica.gratis.music.player.free.download.R.id.user_badge, rootView);
            if (userBadge_ == null) {
                break missingId;
            }

            // Also required but not stored; a layout without this text fails here even though the
            // binding never exposes it.
            id = mb32r.musica.gratis.music.player.free.download.R.id.user_badge_text;
            TextView userBadgeText = ViewBindings.a(mb32r.musica.gratis.music.player.free.download.R.id.user_badge_text, rootView);
            if (userBadgeText == null) {
                break missingId;
            }

            id = mb32r.musica.gratis.music.player.free.download.R.id.user_name;
            TextView userNameText_ = ViewBindings.a(mb32r.musica.gratis.music.player.free.download.R.id.user_name, rootView);
            if (userNameText_ == null) {
                break missingId;
            }

            id = mb32r.musica.gratis.music.player.free.download.R.id.user_thumbnail;
            ImageView userThumbnail_ = ViewBindings.a(mb32r.musica.gratis.music.player.free.download.R.id.user_thumbnail, rootView);
            if (userThumbnail_ == null) {
                break missingId;
            }

            // Every lookup succeeded. The root is cast without a check, since bind accepts any
            // View.
            return new CommentItemBinding((ConstraintLayout) rootView, likeCountContainer_,
                    messageView_, messageContainer, messageContainerOutline_, progressBar_,
                    replyText_, replyList_, timestampText_, likeText_, likeCountText_, userBadge_,
                    userNameText_, userThumbnail_);
        }
        // getResourceName turns the numeric id into its full "package:type/entry" name for the
        // message; it throws Resources.NotFoundException if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
