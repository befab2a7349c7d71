package unnamed;

import android.widget.EditText;

import androidx.lifecycle.Observer;

import lanmevia.mb32.account.MBEmailVerifyActivity;

/**
 * Puts digit 5 of a code that came in with a verify link into the screen's code input 5. A digit
 * that arrives before the inputs are bound is dropped.
 */
public final class CodeDigit5Observer implements Observer<Integer> {
    public final MBEmailVerifyActivity activity;

    public CodeDigit5Observer(MBEmailVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer digit) {
        EditText input = activity.codeInput5;
        if (input != null) {
            input.setText(String.valueOf(digit));
        }
    }
}
