package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The search field of the song picker (SelectSongDialog2): the keyboard's search or enter key
 * runs the search button, as a tap on it would. Written for the build from its caller.
 */
public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final SelectSongDialog2 owner;

    public SearchActionListener(SelectSongDialog2 owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
            this.owner.searchButton.performClick();
            return true;
        }
        return false;
    }
}
