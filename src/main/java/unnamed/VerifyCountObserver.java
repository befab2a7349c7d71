/*
 * Mirrors each observed Integer into the activity's codeInput3 TextView as text, and skips the
 * update while that view is still null.
 */
package unnamed;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import lanmevia.mb32.account.MBEmailVerifyActivity;

public final class VerifyCountObserver implements Observer {
    public final MBEmailVerifyActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // A value that is not an Integer fails this cast, and a null value is shown as the text
        // "null".
        Integer count = (Integer) value;
        MBEmailVerifyActivity activity = this.activity;
        TextView textView = activity.codeInput3;
        if (textView != null) {
            textView.setText(String.valueOf(count));
        }
    }

    public VerifyCountObserver(MBEmailVerifyActivity activity) {
        this.activity = activity;
    }
}
