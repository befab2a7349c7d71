/*
 * Collects the show header layout's views into final fields in one pass, looking each one up by id
 * under the root. bind() builds the binding from an inflated root and checks two views before
 * handing it back, so ShowHeaderItem.getView and its ViewHolder can use the title text and follow
 * button without null checks. getRoot() gives back the same root, typed as the LinearLayout it was
 * cast to.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import mb32r.musica.gratis.music.player.free.download.R;

/**
 * Holds typed references to the views of the podcast show header (listitem_podcast_show_header).
 */
public final class ShowHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView publisherText;
    @NonNull
    public final TextView countsText;
    @NonNull
    public final LinearLayout tagsContainer;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final LinearLayout followButton;
    @NonNull
    public final ImageView followIcon;
    @NonNull
    public final TextView followText;
    @NonNull
    public final TextView commentCountText;
    @NonNull
    public final LinearLayout sponsorBar;
    @NonNull
    public final TextView sponsorText;
    @NonNull
    public final FrameLayout bannerContainer;
    @NonNull
    public final TextView feedbackPrompt;
    @NonNull
    public final ImageView likeButton;
    @NonNull
    public final LinearLayout dislikeButton;
    @NonNull
    public final ImageView dislikeIcon;
    @NonNull
    public final TextView dislikeLabel;

    /**
     * The root must itself be a LinearLayout, or the cast throws ClassCastException before any
     * lookup runs. Each findViewById searches the whole tree under root and returns null for an id
     * it cannot find.
     */
    private ShowHeaderBinding(@NonNull View root) {
        this.rootView = (LinearLayout) root;
        this.coverImage = root.findViewById(R.id.show_header_cover);
        this.titleText = root.findViewById(R.id.show_header_title);
        this.publisherText = root.findViewById(R.id.show_header_publisher);
        this.countsText = root.findViewById(R.id.show_header_counts);
        this.tagsContainer = root.findViewById(R.id.show_header_tags);
        this.descriptionText = root.findViewById(R.id.show_header_description);
        this.followButton = root.findViewById(R.id.show_header_follow_button);
        this.followIcon = root.findViewById(R.id.show_header_follow_icon);
        this.followText = root.findViewById(R.id.show_header_follow_text);
        this.commentCountText = root.findViewById(R.id.show_header_comment_count);
        this.sponsorBar = root.findViewById(R.id.show_header_sponsor_bar);
        this.sponsorText = root.findViewById(R.id.show_header_sponsor_text);
        this.bannerContainer = root.findViewById(R.id.show_header_banner);
        this.feedbackPrompt = root.findViewById(R.id.show_header_feedback_prompt);
        this.likeButton = root.findViewById(R.id.show_header_like_button);
        this.dislikeButton = root.findViewById(R.id.show_header_dislike_button);
        this.dislikeIcon = root.findViewById(R.id.show_header_dislike_icon);
        this.dislikeLabel = root.findViewById(R.id.show_header_dislike_label);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Binds the views of an inflated listitem_podcast_show_header; a missing view names its id. */
    @NonNull
    public static ShowHeaderBinding bind(@NonNull View rootView) {
        ShowHeaderBinding binding = new ShowHeaderBinding(rootView);
        // Only these two views are checked. The follow button is tested first, so when both are
        // absent the message names show_header_follow_button. ShowHeaderItem.ViewHolder takes
        // followButton as its hint anchor, and getView writes titleText without a check.
        if (binding.followButton == null || binding.titleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(binding.followButton == null ? R.id.show_header_follow_button : R.id.show_header_title));
        }
        return binding;
    }
}
