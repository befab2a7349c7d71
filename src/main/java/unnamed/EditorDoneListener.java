/*
 * Keyboard action listener for the connect screen's text field: action code 4 clicks the
 * activity's connect button, so submitting from the keyboard runs the same path as tapping the
 * button.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;
import android.widget.TextView;

import lanmevia.mb32.account.MbIdConnectActivity;

public final class EditorDoneListener implements TextView.OnEditorActionListener {
    public final MbIdConnectActivity activity;

    public EditorDoneListener(MbIdConnectActivity mbIdConnectActivity) {
        this.activity = mbIdConnectActivity;
    }

    // IME action 4 ("send") triggers the confirm button
    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int initMarker = MbIdConnectActivity.ZERO;
        MbIdConnectActivity mbIdConnectActivity = this.activity;
        Intrinsics.checkNotNullParameter(mbIdConnectActivity, "this$0");
        if (i == 4) {
            ActivityBinding activityBinding = mbIdConnectActivity.binding;
            if (activityBinding != null) {
                activityBinding.connectButton.performClick();
                // Returns false even after the click, so the action is not reported as consumed.
                return false;
            }
            // Reached only when the activity's binding was never assigned.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return false;
    }
}
