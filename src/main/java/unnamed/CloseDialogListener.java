/*
 * Dialog button handler that finishes the BounceNotifyActivity it was built with, whichever button
 * was pressed.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import com.synelix.mbid.loginsdk.BounceNotifyActivity;

public final class CloseDialogListener implements DialogInterface.OnClickListener {
    public final BounceNotifyActivity activity;

    public CloseDialogListener(BounceNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int extraValue = BounceNotifyActivity.defaultExtraValue;
        Activity activity = this.activity;
        // checkNotNull throws if the stored activity is null, so finish is never called on null.
        Intrinsics.checkNotNull(activity, "this$0");
        activity.finish();
    }
}
