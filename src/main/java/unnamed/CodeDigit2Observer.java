package unnamed;

import android.widget.EditText;

import androidx.lifecycle.Observer;

import lanmevia.mb32.account.MBEmailVerifyActivity;

/**
 * Puts digit 2 of a code that came in with a verify link into the screen's code input 2. A digit
 * that arrives before the inputs are bound is dropped.
 */
public final class CodeDigit2Observer implements Observer<Integer> {
    public final MBEmailVerifyActivity activity;
    /** The case number the R8-merged original was built with; this observer has the one case. */
    public final int kind;

    public CodeDigit2Observer(MBEmailVerifyActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Integer digit) {
        EditText input = activity.codeInput2;
        if (input != null) {
            input.setText(String.valueOf(digit));
        }
    }
}
