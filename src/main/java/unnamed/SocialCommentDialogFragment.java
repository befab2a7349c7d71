/*
 * Reads the post's arguments in onCreate and gives the sheet an empty FrameLayout with a generated
 * id. In onViewCreated it puts a PostCommentsFragment for postId into that container, so the
 * comments page fills the bottom sheet.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A feed post's comments in a bottom sheet: the post comments page of the post named by the
 * argument "postId" (with "shouldStartEditing", "commentCount" and "isMeTopFans" as the feed row
 * passes them).
 */
public final class SocialCommentDialogFragment extends BottomSheetDialogFragment {
    /**
     * Keeps its initial value when the fragment was created without arguments. getString's default
     * covers a bundle that lacks the key.
     */
    public String postId = "";
    public boolean shouldStartEditing;
    public int commentCount;
    public boolean isMeTopFans;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            postId = args.getString("postId", "");
            // Keys that are absent read as false, 0 and false.
            shouldStartEditing = args.getBoolean("shouldStartEditing");
            commentCount = args.getInt("commentCount");
            isMeTopFans = args.getBoolean("isMeTopFans");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // replace() finds its container by id, so the code-built root needs one. generateViewId
        // gives a value that does not clash with resource ids.
        root.setId(View.generateViewId());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After a restore, the child fragment manager recreates the comments fragment on its own,
        // so replacing it again would add a second copy. commitNow runs the transaction before
        // onViewCreated returns.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(view.getId(), PostCommentsFragment.newInstance(postId))
                    .commitNow();
        }
    }
}
