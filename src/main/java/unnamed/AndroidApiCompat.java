/*
 * Static one-line wrappers around Android platform calls for notification channels,
 * picture-in-picture, receiver registration, job constraints and typeface loading. Each method
 * makes exactly one platform call, with any extra arguments fixed here, so callers keep no state
 * and may call them in any order.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.PictureInPictureParams;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;

import java.io.File;

public final class AndroidApiCompat {
    public AndroidApiCompat() {
    }

    public static void disableLights(NotificationChannel notificationChannel) {
        // Only the lights flag changes; badge and sound are set by the sibling methods, so a
        // caller configuring a channel calls each of them it needs.
        notificationChannel.enableLights(false);
    }

    public static void disableBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    public static NotificationChannel createNotificationChannel(String channelName) {
        // Every channel built here shares the one fixed channel ID, so creating it again with
        // another name refers to the same channel ID; the importance argument is fixed at 4.
        return new NotificationChannel("com.google.android.gms.availability", channelName, 4);
    }

    public static PictureInPictureParams.Builder newPictureInPictureBuilder() {
        return new PictureInPictureParams.Builder();
    }

    public static Intent registerReceiverCompat(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // The flags argument is fixed at 4 for every registration made through this method; the
        // sticky Intent returned by the platform is passed back unchanged.
        return context.registerReceiver(broadcastReceiver, intentFilter, 4);
    }

    public static void silenceChannel(NotificationChannel notificationChannel) {
        // Passing null for both the sound URI and the audio attributes leaves the channel with no
        // sound.
        notificationChannel.setSound(null, null);
    }

    public static void setStorageNotLowRequired(JobInfo.Builder builder) {
        builder.setRequiresStorageNotLow(true);
    }

    public static void createTypefaceBuilder(File file) {
        new Typeface.Builder(file);
    }
}
