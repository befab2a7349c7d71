/*
 * Shows a two-button warning dialog that logs an impression each time it is shown and a click
 * event for each button. Both buttons close it. The positive button then opens
 * ModifyUsernameDialog and passes on the same success callback, so the caller's callback can only
 * fire after a name is saved there. The static onButtonClicked repeats the negative button's
 * close-and-log steps for a caller that holds the dialog and the clicked view.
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
import app.draritra.vlive.utils.AnalyticUtils;

import java.util.Map;

public class AnonymousWarningDialog extends AlertDialog {

    /**
     * Kept so that the logging calls in the click listeners, in show and in the static helper all
     * have a context.
     */
    private Context mContext;

    public AnonymousWarningDialog(Context context, Runnable successRunnable) {
        super(context);
        mContext = context;
        // A null window only prints a stack trace here instead of stopping construction; the
        // layout is still inflated and set below.
        try {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } catch (NullPointerException ignore) {
            ignore.printStackTrace();
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cr_dialog_anonymous_warning, null);
        setView(view);
        TextView positiveBtn = view.findViewById(R.id.cr_dialog_anonymous_warning_positive_action_tv);
        TextView negativeBtn = view.findViewById(R.id.cr_dialog_anonymous_warning_negative_action_tv);
        
        positiveBtn.setOnClickListener(v -> {
            cancel();

            // 日志
            Map<String, Object> params = AnalyticUtils.getDialogParams("userNameGuideline", "accept");
            AnalyticUtils.log(mContext, "dialogClick", params);
            
            // The success callback is only handed on; this dialog never runs it itself.
            new ModifyUsernameDialog(context, successRunnable).show();
        });
        negativeBtn.setOnClickListener(v -> {
            cancel();

            // 日志
            Map<String, Object> params = AnalyticUtils.getDialogParams("userNameGuideline", "cancel");
            AnalyticUtils.log(mContext, "dialogClick", params);
        });
    }

    @Override
    public void show() {
        // The impression is logged after super.show returns, so it is not logged if showing
        // throws.
        super.show();

        // 日志
        Map<String, Object> params = AnalyticUtils.getDialogParams("userNameGuideline", null);
        AnalyticUtils.log(mContext, "dialogImpression", params);
    }

    /** The cancel click of the merged click dispatcher (unnamed.ClickHandler3). */
    public static void onButtonClicked(AnonymousWarningDialog dialog, View view) {
        dialog.cancel();
        Map<String, Object> params = AnalyticUtils.getDialogParams("userNameGuideline", "cancel");
        AnalyticUtils.log(dialog.mContext, "dialogClick", params);
    }
}
