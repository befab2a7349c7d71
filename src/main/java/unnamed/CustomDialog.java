/*
 * Builds a plain AlertDialog around a caller-supplied view; the builder keeps the view and button
 * label until create is called.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/** A dialog around a given view with one closing button. */
public class CustomDialog {
    public static class Builder {
        final Context context;
        View view;
        String buttonText;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setButtonText(String text) {
            buttonText = text;
            return this;
        }

        public AlertDialog create() {
            // With a null listener the positive button only dismisses the dialog.
            return new AlertDialog.Builder(context).setView(view).setPositiveButton(buttonText, null).create();
        }
    }
}
