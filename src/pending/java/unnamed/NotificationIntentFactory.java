/*
 * Builds intents that deliver an opened notification's id to a receiver class chosen by platform
 * level, and wraps intents in pending activity launches for the held context.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.onesignal.NotificationOpenedReceiver;
import com.onesignal.NotificationOpenedReceiverAndroid22AndOlder;

public final class NotificationIntentFactory {

    public final Context context;
    public final Class<?> openedReceiverClass = NotificationOpenedReceiver.class;
    public final Class<?> openedReceiverLegacyClass = NotificationOpenedReceiverAndroid22AndOlder.class;

    public NotificationIntentFactory(Context context) {
        this.context = context;
    }

    public final PendingIntent createPendingActivity(int requestCode, Intent intent) {
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing matching pending intent with
        // this request code, and FLAG_IMMUTABLE stops the receiving side from altering it.
        PendingIntent pendingActivity = PendingIntent.getActivity(this.context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return pendingActivity;
    }

    public final Intent createOpenIntent(int notificationId) {
        Intent intent;
        // From API 23 the first receiver class is the target; below that, the legacy class is
        // used, with new-task, multiple-task and new-document flags.
        intent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? new Intent(this.context, this.openedReceiverClass)
                : new Intent(this.context, this.openedReceiverLegacyClass).
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        // Both branches get the id extra plus SINGLE_TOP and CLEAR_TOP, so an existing top
        // instance is reused instead of stacking another.
        intent.putExtra("androidNotificationId", notificationId).
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return intent;
    }
}
