/*
 * Routes a dialog click by action code to a static handler, casting target and arg for it: 1 runs
 * BaseDialogFragment.onApply with a Runnable and a Dialog, 0 runs the seat application adapter's
 * confirm with a DialogInfo, and any other code hides the keyboard for an EditText and dismisses
 * the Dialog. The target and arg types must match the chosen handler, or the cast throws.
 */
package app.draritra.vlive.ui.dialogs.fragments;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.draritra.vlive.protocol.model.model.DialogInfo;

public final class DialogClickListener implements View.OnClickListener
{
    public final Object target;
    public final Object arg;
    public final int action;

    private static final int ACTION_ON_CONFIRM_CLICK = 0;
    private static final int ACTION_APPLY = 1;


    public DialogClickListener(int action, Object target, Object arg)
    {
        this.action = action;
        this.target = target;
        this.arg = arg;
    }

    //region onClick
    // OnApply
    private void onApply(Object target, Object arg, View view)
    {
        BaseDialogFragment.onApply((Runnable) target, (Dialog) arg, view);
    }

    // HideKeyboardAndDismiss
    private void hideKeyboardAndDismiss(Object editText, Object dialog, View view)
    {
        BaseDialogFragment.hideKeyboardAndDismiss((EditText) editText, (Dialog) dialog, view);
    }

    // OnConfirmClick
    private void onConfirmClick(Object adapter, Object dialogInfo, View view)
    {
        SeatApplicationDialogFragment.SeatApplicationAdapter.onConfirmClick((SeatApplicationDialogFragment.SeatApplicationAdapter) adapter, (DialogInfo) dialogInfo, view);
    }
    //endregion

    @Override
    public final void onClick(View view)
    {
        // The default label comes first, but switch matching ignores label order, so 0 and 1 still
        // reach their own cases.
        switch (action)
        {
            default:
                hideKeyboardAndDismiss(target, arg, view);
                break;
            case ACTION_APPLY:
                onApply(target, arg, view);
                break;
            case ACTION_ON_CONFIRM_CLICK:
                onConfirmClick(target, arg, view);
                break;
        }
    }
}
