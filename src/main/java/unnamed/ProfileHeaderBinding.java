/*
 * Binds the views of a profile header layout to typed fields. bind looks up seventeen child views
 * by id in a fixed order and, when all exist, builds the binding from the root, which must be a
 * ConstraintLayout, plus eleven of those children. The other six lookups only confirm that those
 * views are present and are not kept. The first absent view stops the search and is reported by
 * its resource name in a NullPointerException, so a returned binding always has every field set.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mb32r.musica.gratis.music.player.free.download.R;

public final class ProfileHeaderBinding implements ViewBinding {
    /**
     * The same view that bind received, cast to ConstraintLayout and returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivHeaderBg;

    @NonNull
    public final ImageView ivProfilePhoto;

    @NonNull
    public final LinearLayout llFollower;

    @NonNull
    public final LinearLayout llFollowing;

    @NonNull
    public final View socialWrapperBg;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvFollowerCount;

    @NonNull
    public final TextView tvFollowingCount;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvProfileName;

    /**
     * Stores each view as given; bind is the path that finds them and guarantees none is null.
     */
    public ProfileHeaderBinding(@NonNull ConstraintLayout rootView,
        @NonNull View divider, @NonNull ImageView ivHeaderBg, @NonNull ImageView ivProfilePhoto,
        @NonNull LinearLayout llFollower, @NonNull LinearLayout llFollowing,
        @NonNull View socialWrapperBg, @NonNull TextView tvFollow,
        @NonNull TextView tvFollowerCount, @NonNull TextView tvFollowingCount,
        @NonNull TextView tvMore, @NonNull TextView tvProfileName) {
      this.rootView = rootView;
      this.divider = divider;
      this.ivHeaderBg = ivHeaderBg;
      this.ivProfilePhoto = ivProfilePhoto;
      this.llFollower = llFollower;
      this.llFollowing = llFollowing;
      this.socialWrapperBg = socialWrapperBg;
      this.tvFollow = tvFollow;
      this.tvFollowerCount = tvFollowerCount;
      this.tvFollowingCount = tvFollowingCount;
      this.tvMore = tvMore;
      this.tvProfileName = tvProfileName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    /**
     * Throws rather than returning null, so callers can use every field without checks; when
     * several views are absent, the lookup order decides which one is named.
     */
    @NonNull
    public static ProfileHeaderBinding bind(@NonNull View rootView) {
      // Each lookup records its id first, so a missing view can be reported by name.
      int id;
      // Leaving this block by break means the lookup for the current id failed; the only normal
      // exit is the return.
      missingId: {
        id = R.id.divider;
        View divider = ViewBindings.findChildViewById(R.id.divider, rootView);
        if (divider == null) {
          break missingId;
        }

        id = R.id.iv_header_bg;
        ImageView ivHeaderBg = ViewBindings.findChildViewById(R.id.iv_header_bg, rootView);
        if (ivHeaderBg == null) {
          break missingId;
        }

        id = R.id.iv_profile_photo;
        ImageView ivProfilePhoto = ViewBindings.findChildViewById(R.id.iv_profile_photo, rootView);
        if (ivProfilePhoto == null) {
          break missingId;
        }

        id = R.id.ll_follower;
        LinearLayout llFollower = ViewBindings.findChildViewById(R.id.ll_follower, rootView);
        if (llFollower == null) {
          break missingId;
        }

        id = R.id.ll_following;
        LinearLayout llFollowing = ViewBindings.findChildViewById(R.id.ll_following, rootView);
        if (llFollowing == null) {
          break missingId;
        }

        // Looked up only so the layout fails fast when this view is absent; it is not passed to
        // the constructor.
        id = R.id.ll_header_content;
        ConstraintLayout llHeaderContent = ViewBindings.findChildViewById(R.id.ll_header_content, rootView);
        if (llHeaderContent == null) {
          break missingId;
        }

        // Also checked for presence only, as are social_wrapper, both tag texts and the non-login
        // hint below.
        id = R.id.ll_header_user_profile;
        LinearLayout llHeaderUserProfile = ViewBindings.findChildViewById(R.id.ll_header_user_profile, rootView);
        if (llHeaderUserProfile == null) {
          break missingId;
        }

        id = R.id.social_wrapper;
        ConstraintLayout socialWrapper = ViewBindings.findChildViewById(R.id.social_wrapper, rootView);
        if (socialWrapper == null) {
          break missingId;
        }

        id = R.id.social_wrapper_bg;
        View socialWrapperBg = ViewBindings.findChildViewById(R.id.social_wrapper_bg, rootView);
        if (socialWrapperBg == null) {
          break missingId;
        }

        id = R.id.tv_follow;
        TextView tvFollow = ViewBindings.findChildViewById(R.id.tv_follow, rootView);
        if (tvFollow == null) {
          break missingId;
        }

        id = R.id.tv_follower_count;
        TextView tvFollowerCount = ViewBindings.findChildViewById(R.id.tv_follower_count, rootView);
        if (tvFollowerCount == null) {
          break missingId;
        }

        id = R.id.tv_follower_tag;
        TextView tvFollowerTag = ViewBindings.findChildViewById(R.id.tv_follower_tag, rootView);
        if (tvFollowerTag == null) {
          break missingId;
        }

        id = R.id.tv_following_count;
        TextView tvFollowingCount = ViewBindings.findChildViewById(R.id.tv_following_count, rootView);
        if (tvFollowingCount == null) {
          break missingId;
        }

        id = R.id.tv_following_tag;
        TextView tvFollowingTag = ViewBindings.findChildViewById(R.id.tv_following_tag, rootView);
        if (tvFollowingTag == null) {
          break missingId;
        }

        id = R.id.tv_more;
        TextView tvMore = ViewBindings.findChildViewById(R.id.tv_more, rootView);
        if (tvMore == null) {
          break missingId;
        }

        id = R.id.tv_profile_name;
        TextView tvProfileName = ViewBindings.findChildViewById(R.id.tv_profile_name, rootView);
        if (tvProfileName == null) {
          break missingId;
        }

        id = R.id.tv_profile_non_login_hint;
        TextView tvProfileNonLoginHint = ViewBindings.findChildViewById(R.id.tv_profile_non_login_hint, rootView);
        if (tvProfileNonLoginHint == null) {
          break missingId;
        }

        // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
        return new ProfileHeaderBinding((ConstraintLayout) rootView, divider, ivHeaderBg,
            ivProfilePhoto, llFollower, llFollowing, socialWrapperBg, tvFollow, tvFollowerCount,
            tvFollowingCount, tvMore, tvProfileName);
      }
      // getResourceName yields the full name, in a form like "package:id/tv_more", so the message
      // names the view; it throws if the id is unknown to the resources.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
