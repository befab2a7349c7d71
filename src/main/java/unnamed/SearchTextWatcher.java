/*
 * After every edit, asks MixedGridAdapter to refresh the send button for this comment field
 * holder; the other two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {
    public final MixedGridAdapter owner;
    public final MixedGridAdapter.CommentFieldHolder listener;

    public SearchTextWatcher(MixedGridAdapter owner, MixedGridAdapter.CommentFieldHolder listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Only dereferences owner, so a null owner throws here before the static update runs.
        owner.getClass();
        MixedGridAdapter.updateSendButton(this.listener);
    }
    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }
    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
