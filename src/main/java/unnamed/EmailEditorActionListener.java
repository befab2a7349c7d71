package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Lets the keyboard's done action on the edit-info page's e-mail field save the changes by
 * clicking the page's save button (as EditorDoneListener does for the connect form). Written for
 * the build from its caller (EditInfoFragment; the first commit names it but does not hold it).
 */
public final class EmailEditorActionListener implements TextView.OnEditorActionListener {
    public final EditInfoFragment fragment;

    public EmailEditorActionListener(EditInfoFragment fragment) {
        this.fragment = fragment;
    }

    // IME action 6 ("done") saves; the action is not reported as consumed, so the keyboard closes.
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == 6 && fragment.saveChangesLayout != null) {
            fragment.saveChangesLayout.performClick();
        }
        return false;
    }
}
