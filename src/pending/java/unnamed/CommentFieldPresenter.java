package unnamed;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

/** Holder of the comment field's callback to the page it writes comments into. */
public final class CommentFieldPresenter {

    private CommentFieldPresenter() {
    }

    /** The page under a comment field: its activity, and the comment just written. */
    public interface CommentFieldCallback {
        @Nullable
        AppCompatActivity getAppCompatActivity();

        void addComment(JSONObject comment);
    }
}
