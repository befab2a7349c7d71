/*
 * Static one-call wrappers over Android framework APIs. They create notification channels with
 * fixed ids and look one up by id. They delete a channel, set a builder's channel id, set a view's
 * focusable mode and set a job's storage requirement. None of them keeps state.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.view.View;

public final class NotificationChannelHelper {
    /**
     * High importance. The channel id and the user-visible name are separate strings.
     */
    public static NotificationChannel createLevel3Channel() {
        return new NotificationChannel(
                "MixerBox_level_3",
                "Acme_level_3",
                NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * Returns null if no channel with this id has been created.
     */
    public static NotificationChannel getLevel0Channel(NotificationManager notificationManager) {
        String channelId = "MixerBox_level_0";
        return notificationManager.getNotificationChannel(channelId);
    }

    /**
     * The caller supplies the visible name. Low importance lets notifications post without making
     * a sound.
     */
    public static NotificationChannel createCastChannel(String channelName){
        return new NotificationChannel(
                "cast_media_notification",
                channelName,
                NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * This int overload takes View.FOCUSABLE, View.NOT_FOCUSABLE or View.FOCUSABLE_AUTO.
     */
    public static void setViewFocusable(int focusable,View view){
        view.setFocusable(focusable);
    }

    public static void setChannelId(Notification.Builder builder,String channelId){
        builder.setChannelId(channelId);
    }

    /**
     * Uses the same id that NotificationHelper2.createIntercomChannel gives the channel it builds.
     */
    public static  void  deleteIntercomChannel(NotificationManager notificationManager){
        notificationManager.deleteNotificationChannel("intercom_actions_channel");
    }

    /**
     * When true, the job only runs while device storage is not low.
     */
    public static void setJobStorageNotLow(JobInfo.Builder builder,boolean val){
        builder.setRequiresStorageNotLow(val);
    }

    public static void noOpOne() {}

    public static void noOpTwo() {}
}
