package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * The comments page of a post (its replies, loaded a page at a time). Written for the build from
 * its caller (TaskRunnable2 11: when a page failed to load, the load-more row shows its loading
 * state again, the progress view goes and the list shows the comments it has); only the members
 * that caller uses.
 */
public class CommentsFragment extends Fragment {
    /** The load-more row at the end of the list (null when no further page exists). */
    public LoadMoreItem loadMoreItem;
    /** The progress view shown while the first page loads. */
    public View progressView;
    /** The list's adapter. */
    public ItemAdapter adapter;
    /** The rows of the list. */
    public final ArrayList<ListItem> items = new ArrayList<>();
    /** Read by DisallowInterceptListener before it acts (a static read only; nothing sets it). */
    public static int MODE = 0;
}
