package unnamed;

import android.widget.EditText;
import android.widget.ImageView;

/**
 * A search input with a clear button (ClickDispatcher kind 6 empties the input); whoever shows it
 * can hear about the clearing.
 */
public final class SearchInputView {
    public final EditText inputEditText;
    public Runnable onCleared;

    public SearchInputView(EditText inputEditText, ImageView clearButton) {
        this.inputEditText = inputEditText;
        clearButton.setOnClickListener(new ClickDispatcher(this, 6));
    }

    public final void onInputCleared() {
        if (onCleared != null) {
            onCleared.run();
        }
    }
}
