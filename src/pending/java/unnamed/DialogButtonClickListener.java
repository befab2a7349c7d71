/*
 * Click listener for a dialog's neutral button. It holds the handler, key, dialog JSON, activity
 * and a holder for a scheme string, all given at construction. On click it forwards them with the
 * "neutral" label to DialogActionHandler.onDialogButton.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final DialogActionHandler owner;
    public final String key;
    public final JSONObject dialogInfo;
    public final Activity activity;
    public final ValueHolder4 scheme;

    @Override
    public final void onClick(View view) {
        DialogActionHandler owner = this.owner;
        String key = this.key;
        JSONObject dialogInfo = this.dialogInfo;
        Activity activity = this.activity;
        ValueHolder4 scheme = this.scheme;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(key, "$key");
        Intrinsics.checkNotNullParameter(dialogInfo, "$dialogInfo");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(scheme, "$scheme");
        // The scheme is read from its holder at click time, not at construction. A value placed in
        // the holder after the listener was made is the one passed.
        DialogActionHandler.onDialogButton(owner, key, dialogInfo, "neutral", activity, (String) scheme.value);
    }

    public DialogButtonClickListener(DialogActionHandler owner, String key, JSONObject dialogInfo, Activity activity, ValueHolder4 scheme) {
        this.owner = owner;
        this.key = key;
        this.dialogInfo = dialogInfo;
        this.activity = activity;
        this.scheme = scheme;
    }
}
