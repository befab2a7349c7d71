/*
 * Shows a local notification when a scheduled job fires. onStartJob reads a title, content and a
 * numeric push type from the job's extras, and logs a "SendLocalNotification" event carrying a
 * name for that type. It then builds a big-text notification on the "MixerBox Local Push" channel
 * and posts it. Tapping the notification opens the MixerBox activity with the push type attached.
 * All of this runs synchronously, so the method returns false to mark the job as already done.
 */
package lanmevia.mb32.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.work.Configuration;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MixerBox;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public class LocalPushService extends JobService {

    public LocalPushService() {
        Configuration.Builder builder = new Configuration.Builder();
        builder.setJobSchedulerJobIdRange(0, 1000);
    }

    public NotificationManager notificationManager;

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        String title = jobParameters.getExtras().getString("title");
        String content = jobParameters.getExtras().getString("content");

        int localPushType = jobParameters.getExtras().getInt("localPushType");
        // Type 1 and 2 get their own names, 3 and 4 share one, and any other value, including the
        // 0 that getInt returns for a missing extra, gives an empty name.
        String type = localPushType == 1 ? "loginOnboardingRecall" :
                localPushType == 2 ? "loginRandomPopRecall" :
                        localPushType == 3 || localPushType == 4 ? "emailNotDelivered" : "";

        JSONObject properties = new JSONObject();
        // A failure while building or sending the event is swallowed, and the notification is
        // still shown.
        try {
            properties.put("type", type);
            MixerBoxUtils.trackEvent(this, "SendLocalNotification", properties);
        } catch (Exception e) {

        }

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(this, "MixerBox Local Push");
        notifyBuilder.setSmallIcon(2131230778);
        notifyBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        notifyBuilder.setTicker(title);

        NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle();
        textStyle.setBigContentTitle(title);
        textStyle.bigText(content);
        notifyBuilder.setStyle(textStyle);
        notifyBuilder.setContentTitle(title);
        notifyBuilder.setContentText(content);
        notifyBuilder.setChannelId("MixerBox Local Push");
        long[] vibration = {1000L};
        notifyBuilder.setVibrate(vibration);
        Intent intent = new Intent();
        intent.setClass(this, MixerBox.class);
        // CLEAR_TOP reuses a running MixerBox activity by clearing the activities above it;
        // NEW_TASK lets the activity start from this service's non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromNotification", true);
        bundle.putInt("localPushType", localPushType);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The current time, cast to int, becomes the request code, so pushes sent at different
        // times get separate PendingIntents. CANCEL_CURRENT replaces any matching intent, and
        // FLAG_IMMUTABLE keeps others from changing the extras.
        PendingIntent contentIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        notifyBuilder.setContentIntent(contentIntent);

        // The notification is removed when the user taps it.
        notifyBuilder.setAutoCancel(true);

        Notification notification = notifyBuilder.build();

        // The notification id also comes from the current time, so a new push does not replace an
        // earlier one unless their cast ids match.
        notificationManager.notify((int) System.currentTimeMillis(), notification);

        return false;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        // Returning false asks for no reschedule if the job is stopped.
        return false;
    }
}
