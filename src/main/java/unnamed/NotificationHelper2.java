/*
 * Static one-call wrappers over framework APIs for notifications and text. They build notification
 * channels, channel groups and builders, and look up an existing channel. They adjust a channel, a
 * messaging style, bitmap decode options and a static layout builder, and they load a font from
 * resources. No method keeps state; each one only returns or changes the objects it is given.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.StaticLayout;

public final class NotificationHelper2 {
    /**
     * High importance. The channel id and its visible name differ, so lookups must use the id
     * string, not the name.
     */
    public static NotificationChannel createLocalPushChannel() {
        return new NotificationChannel(
                "MixerBox Local Push",
                "Acme Local Push",
                NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * Returns null when no channel with this id exists.
     */
    public static NotificationChannel getFcmFallbackChannel(NotificationManager notificationManager){
        String channelId = "fcm_fallback_notification_channel" ;
        return notificationManager.getNotificationChannel(channelId);
    }

    /**
     * The groupId argument becomes the channel's user-visible name; it does not assign the channel
     * to a group.
     */
    public static NotificationChannel createIntercomChannel(String groupId) {
        return new NotificationChannel("intercom_actions_channel",groupId,
                NotificationManager.IMPORTANCE_HIGH);
    }



    /**
     * The channel id must match a channel already created, or notifications built from this
     * builder are not shown on platforms that require channels.
     */
    public static Notification.Builder createBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static NotificationChannelGroup createChannelGroup(String groupId,String groupName){
        return new NotificationChannelGroup(groupId,groupName);
    }

    /**
     * Throws Resources.NotFoundException when fontId does not name a font resource.
     */
    public static Typeface getFont(int fontId,Resources res) {
        return res.getFont(fontId);
    }

    public static void addHistoricMessage(Notification.MessagingStyle messagingStyle, Notification.MessagingStyle.Message message) {
        messagingStyle.addHistoricMessage(message);
    }

    /**
     * Takes effect only if called before the channel is passed to the notification manager for
     * creation.
     */
    public static void disableVibration(NotificationChannel notificationChannel){
        notificationChannel.enableVibration(false);
    }

    public static void clearOutConfig(BitmapFactory.Options opt)
    {
        // outConfig is a field that decoding fills in. This clears any value left by an earlier
        // decode that used the same Options.
        opt.outConfig = null;
    }

    /**
     * mode takes Layout.JUSTIFICATION_MODE_NONE or Layout.JUSTIFICATION_MODE_INTER_WORD.
     */
    public static void setJustificationMode(StaticLayout.Builder builder, int mode) {
        builder.setJustificationMode(mode);
    }
}
