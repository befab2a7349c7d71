/*
 * Click listener for a dialog's negative button. It forwards the dialog key, its JSON info, the
 * activity and the scheme holder's current value to DialogActionHandler.handleDialogAction with
 * the action "negative".
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public final class NegativeButtonListener implements View.OnClickListener {
    public final DialogActionHandler owner;
    public final String key;
    public final JSONObject dialogInfo;
    public final Activity activity;
    public final UrlSchemeHolder scheme;

    public NegativeButtonListener(DialogActionHandler owner, String key, JSONObject dialogInfo, Activity activity, UrlSchemeHolder scheme) {
        this.owner = owner;
        this.key = key;
        this.dialogInfo = dialogInfo;
        this.activity = activity;
        this.scheme = scheme;
    }

    @Override
    public final void onClick(View view) {
        DialogActionHandler owner = this.owner;
        // Each check throws if a captured value is null. The constructor stores them without
        // checking, so a null only fails at click time.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        String key = this.key;
        Intrinsics.checkNotNullParameter(key, "$key");
        JSONObject dialogInfo = this.dialogInfo;
        Intrinsics.checkNotNullParameter(dialogInfo, "$dialogInfo");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        // scheme.value is read when the button is clicked, so later changes to the holder are
        // seen. The cast throws ClassCastException if the value is not a String.
        UrlSchemeHolder scheme = this.scheme;
        Intrinsics.checkNotNullParameter(scheme, "$scheme");
        DialogActionHandler.handleDialogAction(owner, key, dialogInfo, "negative", activity, (String) scheme.value);
    }
}
