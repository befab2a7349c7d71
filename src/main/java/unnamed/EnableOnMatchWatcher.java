/*
 * Keeps a view enabled at full opacity only while the watched text exactly equals an expected
 * string. On any other text it disables the view and dims it to half opacity.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public final class EnableOnMatchWatcher implements TextWatcher {
    public final String expected;
    public final TextView view;

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        String obj = charSequence.toString();
        TextView textView = this.view;
        // The comparison is exact and case-sensitive, and it runs on every text change.
        if (obj.equals(this.expected)) {
            textView.setEnabled(true);
            textView.setAlpha(1.0f);
            return;
        }
        textView.setEnabled(false);
        textView.setAlpha(0.5f);
    }

    public EnableOnMatchWatcher(TextView textView, String str) {
        this.expected = str;
        this.view = textView;
    }
}
