package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a row of a playlist's comments page (CommentsFragment2, kind 0; missing own class,
 * written from its caller): the comment field gives up the focus and the keyboard closes, so the
 * whole list can be read. The row's own buttons (author, more) keep their own listeners.
 */
public final class CommentsItemClickListener implements AdapterView.OnItemClickListener {
    public final Object target;
    public final int kind;

    public CommentsItemClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CommentsFragment2 fragment = (CommentsFragment2) target;
        if (fragment.getActivity() == null) {
            return;
        }
        if (fragment.commentInput != null) {
            fragment.commentInput.clearFocus();
        }
        CoroutineUtils.hideKeyboard(fragment.getActivity());
    }
}
