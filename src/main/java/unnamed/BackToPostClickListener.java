package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * The "back to post" button of a comment's page: the comments of the post the comment belongs to
 * open; a comment whose post is not known goes back to the previous page.
 */
public final class BackToPostClickListener implements View.OnClickListener {
    public final SocialPostFragment fragment;
    public final int kind;

    public BackToPostClickListener(SocialPostFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SocialPostFragment fragment = this.fragment;
        String postId = fragment.postModel == null ? "" : fragment.postModel.commentJson.optString("objectId", "");
        if (postId.isEmpty()) {
            if (fragment.getActivity() != null) fragment.getActivity().onBackPressed();
            return;
        }
        SocialCommentDialogFragment dialog = new SocialCommentDialogFragment();
        Bundle args = new Bundle();
        args.putString("postId", postId);
        args.putBoolean("shouldStartEditing", false);
        dialog.setArguments(args);
        dialog.show(fragment.mainPage.getSupportFragmentManager(), "SocialCommentDialogFragment");
    }
}
