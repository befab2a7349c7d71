package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The gift module's plain dialog: a message and up to two buttons built in code. A button runs its
 * listener and then closes the dialog, unless auto dismiss was turned off.
 */
public class SimpleDialog extends Dialog {
    public interface OnClickListener {
        void onClick(SimpleDialog dialog);
    }

    protected final LinearLayout root;
    protected final TextView content;
    protected final LinearLayout buttons;
    boolean autoDismiss = true;

    public SimpleDialog(Context context) {
        super(context);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) SdkUtils.dpToPx(context, 16);
        root.setPadding(pad, pad, pad, pad);
        content = new TextView(context);
        root.addView(content);
        buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public SimpleDialog setMessage(CharSequence message) {
        content.setText(message);
        return this;
    }

    /** Adds a button that runs listener (may be null). */
    public Button addButton(CharSequence text, final OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(SimpleDialog.this);
            }
            if (autoDismiss) {
                dismiss();
            }
        });
        buttons.addView(button);
        return button;
    }
}
