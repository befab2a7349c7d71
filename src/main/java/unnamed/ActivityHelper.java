package unnamed;

import android.widget.EditText;

import lanmevia.mb32.account.MBEmailVerifyActivity;

/**
 * What the e-mail verification screen does when one of its dialogs closes (DismissAction, mode 0):
 * the code entry takes the focus back, on the first of the six inputs that is still empty (the
 * last one when all are filled), so the user can go on typing the code.
 */
public final class ActivityHelper {

    /** The shared instance, made on first use. */
    public static ActivityHelper instance;

    /** Gives the focus back to the first empty code input of activity. */
    public static void onDialogDismissed(MBEmailVerifyActivity activity) {
        EditText[] inputs = {activity.codeInput1, activity.codeInput2, activity.codeInput3,
                activity.codeInput4, activity.codeInput5, activity.codeInput6};
        EditText target = null;
        for (int i = 0; i < inputs.length; i++) {
            if (inputs[i] == null) {
                continue;
            }
            target = inputs[i];
            if (i < activity.codeDigits.size() && activity.codeDigits.get(i).isEmpty()) {
                break;
            }
        }
        if (target != null) {
            target.requestFocus();
        }
    }
}
