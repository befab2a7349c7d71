/*
 * Sets up a local-push notification channel on Android O and later, and cancels the JobScheduler
 * job whose id equals the notification id.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

public final class NotificationScheduler {

    public final Context mContext;
    public int mNotificationId = -1;

    public NotificationScheduler(Context context, int notificationId) {
        mContext = context;
        mNotificationId = notificationId;

        NotificationManager nmgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26. The channel built by NotificationHelper2 passes through
        // the compat helpers in this order before createNotificationChannel registers it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelApiCompat.prepare();
            NotificationChannel channel = NotificationHelper2.createLocalPushChannel();
            ChannelApiCompat.configure(channel);
            AndroidApiCompat.silenceChannel(channel);
            ChannelApiCompat.finishSetup(channel);
            nmgr.createNotificationChannel(channel);
        }
    }

    public final void updateNotifications() {
        cancelScheduledJob();
        // Id 2 reads the enable flag of the force-EMS dialog notification, and any other id reads
        // the onboarding-login one.
        if (mNotificationId != 2) {
            AdConfig.getInstance().getOnBoardingLogin().getNotification().getEnable();
        } else {
            AdConfig.getInstance().getForceEmsDialog().getNotification().getEnable();
        }
    }

    public final void cancelScheduledJob() {
        // The value -1 marks that there is no id, so nothing is cancelled. Otherwise the
        // notification id doubles as the job id.
        if (mNotificationId != -1) {
            ((JobScheduler) mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE)).cancel(mNotificationId);
        }
    }
}
