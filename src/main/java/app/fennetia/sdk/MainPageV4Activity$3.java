/*
 * Dialog click listener that, when clicked, passes the owning activity and that activity's own
 * package name to IaaManager.openApp.
 */
package app.fennetia.sdk;

import unnamed.IaaManager;
import unnamed.SimpleDialog;

public final class MainPageV4Activity$3
implements SimpleDialog.OnClickListener {
    final MainPageV4Activity activity;

    public MainPageV4Activity$3(MainPageV4Activity mainPageV4Activity) {
        this.activity = mainPageV4Activity;
    }

    @Override
    public void onClick(SimpleDialog dialog) {
        IaaManager.openApp(this.activity, this.activity.getPackageName());
    }
}
