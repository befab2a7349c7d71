/*
 * Holds typed references to the header's eleven required child views plus its root. Instances come
 * only from bind, which looks up each child by id in a fixed order. If every lookup succeeds, it
 * returns a binding whose fields are all set. At the first missing id it throws, naming that
 * view's resource. getRoot returns the view that was passed to bind, cast to ConstraintLayout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mb32r.musica.gratis.music.player.free.download.R;

/**
 * Binding for R.layout.layout_djpage_header, the DJ page's header row. Written in the generated
 * form from its caller, DjPageAdapter (the first commit uses it but does not hold it).
 */
public final class DjHeaderBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, so getRoot gives back the inflated layout itself.
     */
    @NonNull public final ConstraintLayout rootView;
    /**
     * This field and the next four are typed as plain View, so a caller needs a cast for anything
     * more specific.
     */
    @NonNull public final View actionButton;
    @NonNull public final View divider;
    @NonNull public final View followersContainer;
    @NonNull public final View followingContainer;
    @NonNull public final View infoPanel;
    @NonNull public final ImageView ivAvatar;
    @NonNull public final ImageView ivHeaderBg;
    @NonNull public final TextView tvFollow;
    @NonNull public final TextView tvFollowerCount;
    @NonNull public final TextView tvFollowingCount;
    @NonNull public final TextView tvName;

    private DjHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View actionButton, @NonNull View divider,
            @NonNull View followersContainer, @NonNull View followingContainer, @NonNull View infoPanel,
            @NonNull ImageView ivAvatar, @NonNull ImageView ivHeaderBg, @NonNull TextView tvFollow,
            @NonNull TextView tvFollowerCount, @NonNull TextView tvFollowingCount, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.divider = divider;
        this.followersContainer = followersContainer;
        this.followingContainer = followingContainer;
        this.infoPanel = infoPanel;
        this.ivAvatar = ivAvatar;
        this.ivHeaderBg = ivHeaderBg;
        this.tvFollow = tvFollow;
        this.tvFollowerCount = tvFollowerCount;
        this.tvFollowingCount = tvFollowingCount;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DjHeaderBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so after a break it names the view that
        // was not found.
        int id;
        // A lookup that returns null breaks out of this labeled block and skips the return; the
        // code after the block runs only when a view is missing.
        missingId: {
            id = R.id.action_button;
            // Searches the views below rootView, not rootView itself, and returns null when no
            // view has this id.
            View actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) break missingId;
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) break missingId;
            id = R.id.followers_container;
            View followersContainer = ViewBindings.findChildViewById(rootView, id);
            if (followersContainer == null) break missingId;
            id = R.id.following_container;
            View followingContainer = ViewBindings.findChildViewById(rootView, id);
            if (followingContainer == null) break missingId;
            id = R.id.info_panel;
            View infoPanel = ViewBindings.findChildViewById(rootView, id);
            if (infoPanel == null) break missingId;
            id = R.id.iv_avatar;
            // The generic return lets the result go straight into an ImageView; a view of another
            // class with this id fails here with a ClassCastException.
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) break missingId;
            id = R.id.iv_header_bg;
            ImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
            if (ivHeaderBg == null) break missingId;
            id = R.id.tv_follow;
            TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) break missingId;
            id = R.id.tv_follower_count;
            TextView tvFollowerCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowerCount == null) break missingId;
            id = R.id.tv_following_count;
            TextView tvFollowingCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowingCount == null) break missingId;
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) break missingId;
            // The root cast happens only after all children were found; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new DjHeaderBinding((ConstraintLayout) rootView, actionButton, divider, followersContainer,
                    followingContainer, infoPanel, ivAvatar, ivHeaderBg, tvFollow, tvFollowerCount, tvFollowingCount, tvName);
        }
        // Gives the full name in package:type/entry form, so a missing tv_name yields a message
        // ending in id/tv_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
