package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;

import org.json.JSONObject;

/**
 * The comment field under a post's comments: builds the field's view for the post and binds the
 * shared CommentFieldManager to it; the comment written reaches the page (its callback) through
 * the answer's event (JsonWrapper).
 */
public final class CommentFieldPresenter {
    public final MainPage mainPage;
    public final ViewGroup container;
    public final String postId;
    public final CommentFieldCallback callback;

    public CommentFieldPresenter(MainPage mainPage, ViewGroup container, String postId, CommentFieldCallback callback) {
        this.mainPage = mainPage;
        this.container = container;
        this.postId = postId;
        this.callback = callback;
    }

    /** The page under a comment field: its activity, and the comment just written. */
    public interface CommentFieldCallback {
        @Nullable
        AppCompatActivity getAppCompatActivity();

        void addComment(JSONObject comment);
    }

    /** Inflates the comment field (into parent's layout params when given) for this post and shows it. */
    public View createView(LayoutInflater inflater, @Nullable ViewGroup parent, int flags) {
        View view = inflater.inflate(R.layout.layout_podcast_episode_comment_field, parent != null ? parent : container, false);
        CommentFieldManager manager = CommentFieldManager.getInstance();
        manager.bind(mainPage, view);
        manager.mPostId = postId == null ? "" : postId;
        manager.mPodcastEpisode = null;
        manager.mSending = false;
        manager.setVisible(true);
        return view;
    }
}
