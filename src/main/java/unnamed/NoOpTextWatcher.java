/*
 * Text watcher whose callbacks change neither the text nor any state, for places where a
 * TextWatcher is required.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

public final class NoOpTextWatcher implements TextWatcher {
    @Override
    public final void afterTextChanged(Editable editable) {
        editable.toString();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
