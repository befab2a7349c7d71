/*
 * Dialog button listener that opens the store page for the app id it was built with, using
 * AcpsWebHelper. Which dialog or button fired it is ignored.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.DialogInterface;

public final class OpenStoreClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final String appId;

    public OpenStoreClickListener(Activity activity, String appId) {
        this.activity = activity;
        this.appId = appId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activity = this.activity;
        // These checks throw at once when either captured value is null, before the store is
        // opened.
        Intrinsics.checkNotNullParameter(activity, "$activity");
        String appId = this.appId;
        Intrinsics.checkNotNullParameter(appId, "$appId");
        AcpsWebHelper.INSTANCE.openPlayStore(activity, appId);
    }
}
