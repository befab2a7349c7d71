package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's own reactions (likes) on social-feed posts, podcast-episode posts and comments, kept on
 * the device so that rows drawn without the server's "myReactionMode" still show the user's like.
 * Ids are the server's post and comment ids; a like is stored as true, an undone like as false.
 */
public final class ReactionStore {
    private static final String PREFS = "social_reactions";
    private static final String POST = "post:";
    private static final String COMMENT = "comment:";

    private static ReactionStore instance;

    private final SharedPreferences prefs;

    private ReactionStore(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized ReactionStore get(Context context) {
        if (instance == null) {
            instance = new ReactionStore(context);
        }
        return instance;
    }

    /** Whether the user likes the post (or episode post) with this id. */
    public boolean isPostLiked(String postId) {
        return postId != null && !postId.isEmpty() && prefs.getBoolean(POST + postId, false);
    }

    /** Stores the user's like of a post, as the server or the user's tap last set it. */
    public void updateReaction(String postId, boolean liked) {
        if (postId == null || postId.isEmpty()) return;
        prefs.edit().putBoolean(POST + postId, liked).apply();
    }

    /** Whether the user likes the comment with this id. */
    public boolean isLikedComment(String commentId) {
        return commentId != null && !commentId.isEmpty() && prefs.getBoolean(COMMENT + commentId, false);
    }

    /** Stores the user's like of a comment. */
    public void saveLikeState(String commentId, boolean liked) {
        if (commentId == null || commentId.isEmpty()) return;
        prefs.edit().putBoolean(COMMENT + commentId, liked).apply();
    }
}
