/*
 * Builds a two-button message dialog from a custom layout. The constructors store the title,
 * content, button labels and callbacks in fields, and initUI reads those fields once to fill the
 * views and attach the click listeners. Each button runs its callback, if one is set, and then
 * closes the dialog. The single-argument constructor sets no fields and does not call initUI, so
 * its user must assign the protected fields first and then call initUI. Fields changed after
 * initUI do not reach the views. Two static helpers repeat the button behaviour for a caller that
 * holds the dialog and the clicked view.
 */
package app.draritra.vlive.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.draritra.R;

public class MessageDialogDualButtons extends AlertDialog {

    /**
     * Protected so that code using the bare constructor can fill these fields before calling
     * initUI.
     */
    protected String mTitle;
    protected String mContent;
    protected String mPositiveAction;
    protected String mNegativeAction;
    protected Runnable mPositiveActionRunnable;
    protected Runnable mNegativeActionRunnable;

    public MessageDialogDualButtons(Context context) {
        super(context);
    }

    public void initUI() {
        try {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } catch (NullPointerException ignore) {
            ignore.printStackTrace();
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cr_dialog_message_dual_buttons, null);
        setView(view);

        TextView titleTv = view.findViewById(R.id.cr_dialog_message_title_tv);
        TextView messageTv = view.findViewById(R.id.cr_dialog_message_content_tv);
        TextView positiveButtonTv = view.findViewById(R.id.cr_dialog_message_positive_action_tv);
        TextView negativeButtonTv = view.findViewById(R.id.cr_dialog_message_negative_action_tv);
        // A null or empty title or content hides its text view with GONE, so it takes no space
        // instead of leaving a blank line.
        if (mTitle != null && !mTitle.isEmpty()) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(mTitle);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        if (mContent != null && !mContent.isEmpty()) {
            messageTv.setVisibility(View.VISIBLE);
            messageTv.setText(mContent);
        } else {
            messageTv.setVisibility(View.GONE);
        }
        // A null or empty label keeps the button text from the layout. For example, the
        // five-argument constructor never sets mNegativeAction, so its negative button keeps the
        // layout's label.
        if (mPositiveAction != null && !mPositiveAction.isEmpty()) {
            positiveButtonTv.setText(mPositiveAction);
        }
        if (mNegativeAction != null && !mNegativeAction.isEmpty()) {
            negativeButtonTv.setText(mNegativeAction);
        }
        // The callback runs before cancel, while the dialog is still open; with a null callback
        // the button only closes the dialog.
        positiveButtonTv.setOnClickListener(v -> {
            if (mPositiveActionRunnable != null) {
                mPositiveActionRunnable.run();
            }
            cancel();
        });
        negativeButtonTv.setOnClickListener(v -> {
            if (mNegativeActionRunnable != null) {
                mNegativeActionRunnable.run();
            }
            cancel();
        });
    }

    /**
     * Only the positive button gets a callback here; the negative button just closes the dialog.
     */
    public MessageDialogDualButtons(Context context, String title, String content, String positiveAction, Runnable run) {
        super(context);
        mTitle = title;
        mContent = content;
        mPositiveAction = positiveAction;
        mPositiveActionRunnable = run;
        initUI();
    }

    public MessageDialogDualButtons(Context context, String title, String content, String positiveAction, String negativeAction, Runnable positiveActionRun, Runnable negativeActionRun) {
        super(context);
        mTitle = title;
        mContent = content;
        mPositiveAction = positiveAction;
        mNegativeAction = negativeAction;
        mPositiveActionRunnable = positiveActionRun;
        mNegativeActionRunnable = negativeActionRun;
        initUI();
    }


    /** What the positive button does (ClickDispatcher4 kind 0): runs its callback, then closes. */
    public static void handlePositiveClick(MessageDialogDualButtons dialog, View view) {
        if (dialog.mPositiveActionRunnable != null) {
            dialog.mPositiveActionRunnable.run();
        }
        dialog.cancel();
    }

    /** A button click of the merged click dispatcher (unnamed.ClickHandler): runs that button's callback, then closes. */
    public static void onButtonClick(MessageDialogDualButtons dialog, View view) {
        // Any view id other than the positive button's selects the negative callback.
        Runnable action = view.getId() == R.id.cr_dialog_message_positive_action_tv
                ? dialog.mPositiveActionRunnable : dialog.mNegativeActionRunnable;
        if (action != null) {
            action.run();
        }
        dialog.cancel();
    }
}
