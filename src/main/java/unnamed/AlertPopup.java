/*
 * Shows a text with buttons that are made only when show runs; the setters return this for
 * chaining, and the listeners may stay null.
 */
package unnamed;

import android.content.Context;

/** An alert with a text, a confirm button and an optional cancel button, each with its listener. */
public class AlertPopup extends SimpleDialog {
    public SimpleDialog.OnClickListener confirmListener;
    public SimpleDialog.OnClickListener cancelListener;
    private String confirmText;
    private String cancelText;

    public AlertPopup(Context context) {
        super(context);
    }

    public AlertPopup setContentText(String text) {
        content.setText(text);
        return this;
    }

    public AlertPopup setConfirmText(String text) {
        confirmText = text;
        return this;
    }

    public AlertPopup setCancelText(String text) {
        cancelText = text;
        return this;
    }

    @Override
    public void show() {
        // Emptying the row first keeps a second show from adding the buttons twice.
        buttons.removeAllViews();
        if (cancelText != null) {
            // The listener fields are read at click time, so one set after show still counts.
            addButton(cancelText, d -> {
                if (cancelListener != null) cancelListener.onClick(d);
            });
        }
        // Without a confirm text, the confirm button reads "OK".
        addButton(confirmText == null ? "OK" : confirmText, d -> {
            if (confirmListener != null) confirmListener.onClick(d);
        });
        super.show();
    }
}
