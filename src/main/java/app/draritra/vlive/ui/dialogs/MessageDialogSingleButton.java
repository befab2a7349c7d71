/*
 * Builds a one-button message dialog. The constructors store the title, message, button label and
 * an optional callback, then call initUI, which fills the views from those fields and wires the
 * button. Pressing the button runs the callback, if set, and then cancels the dialog. The static
 * handleActionClick does the same for a caller that holds the dialog and the clicked view.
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

public class MessageDialogSingleButton extends AlertDialog {

    private String mTitle;
    private String mMessage;
    private String mAction;
    /**
     * Stays null when the four-argument constructor is used.
     */
    private Runnable mActionRunnable;

    /**
     * Without a callback, the button only closes the dialog.
     */
    public MessageDialogSingleButton(Context context, String title, String message, String action) {
        super(context);
        mTitle = title;
        mMessage = message;
        mAction = action;
        initUI();
    }

    private void initUI() {
        try {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } catch (NullPointerException ignore) {
            ignore.printStackTrace();
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cr_dialog_message_single_button, null);
        setView(view);

        TextView titleTv = view.findViewById(R.id.cr_dialog_message_title_tv);
        TextView messageTv = view.findViewById(R.id.cr_dialog_message_content_tv);
        TextView actionButtonTv = view.findViewById(R.id.cr_dialog_message_action_tv);
        // A null or empty title or message hides its view with GONE rather than showing an empty
        // line.
        if (mTitle != null && !mTitle.isEmpty()) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(mTitle);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        if (mMessage != null && !mMessage.isEmpty()) {
            messageTv.setVisibility(View.VISIBLE);
            messageTv.setText(mMessage);
        } else {
            messageTv.setVisibility(View.GONE);
        }
        // Unlike the title and message, the label is set without an empty check, so an empty
        // action string gives a blank button.
        actionButtonTv.setText(mAction);
        // The callback runs before cancel, while the dialog is still showing.
        actionButtonTv.setOnClickListener(v -> {
            if (mActionRunnable != null) {
                mActionRunnable.run();
            }
            cancel();
        });
    }

    public MessageDialogSingleButton(Context context, String title, String message, String action, Runnable run) {
        super(context);
        mTitle = title;
        mMessage = message;
        mAction = action;
        mActionRunnable = run;
        initUI();
    }


    /** What the action button does (ClickDispatcher3 kind 0): runs the callback, then closes. */
    public static void handleActionClick(MessageDialogSingleButton dialog, View view) {
        if (dialog.mActionRunnable != null) {
            dialog.mActionRunnable.run();
        }
        dialog.cancel();
    }
}
