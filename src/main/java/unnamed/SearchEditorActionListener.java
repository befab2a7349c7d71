/*
 * Reads the owning ReplaceSongDialog's searchField and findButton on each editor action, so both
 * must be set before any action arrives.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * When search, done or enter is pressed and the search field has text, clicks the find button.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final ReplaceSongDialog owner;

    public SearchEditorActionListener(ReplaceSongDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A single Enter press sends a down and an up event. Passing only ACTION_DOWN keeps one
        // press from clicking twice, while a null event from an IME action still passes.
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        if (actionId == EditorInfo.IME_ACTION_SEARCH
            || actionId == EditorInfo.IME_ACTION_DONE
            || event == null
            || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            if (this.owner.searchField.getText() != null && this.owner.searchField.getText().length() > 0) {
                this.owner.findButton.performClick();
            }
        }
        // Returning false even after a click lets the editor and IME go on with their default
        // handling.
        return false;
    }
}
