package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** The comment field's text watcher: the send button follows whether there is text to send. */
public final class CommentTextWatcher implements TextWatcher {
    public final CommentFieldManager manager;

    public CommentTextWatcher(CommentFieldManager manager) {
        this.manager = manager;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        manager.updateSendButton();
    }
}
