package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The button actions of the queued popups that lanmevia.mb32.info.PopupDialogManager shows, by
 * kind: 0 opens the app's store page (force and optional update), 1 opens the system setting that
 * lets the app draw over other apps, 2 runs the given action (the player note's play button),
 * 3 only closes the dialog (its cancel / got-it buttons). As an OnShowListener it does nothing
 * more than the dialog itself; as a ConfirmListener a confirmed choice runs the action.
 */
public final class PopupDialogAction implements Runnable, DialogInterface.OnShowListener, DialogFactory.ConfirmListener {
    public final Context context;
    public final Runnable action;
    public final int kind;

    public PopupDialogAction(Context context, Runnable action, int kind) {
        this.context = context;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                if (context instanceof Activity) {
                    AppRating.openStorePage((Activity) context);
                }
                return;
            case 1:
                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
                    // From a service there is no task to put the settings screen in.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    SdkUtils.logException(e);
                }
                return;
            case 2:
                if (action != null) {
                    action.run();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onShow(DialogInterface dialog) {
    }

    @Override
    public final void onConfirmed(boolean confirmed) {
        if (confirmed) {
            run();
        }
    }
}
