/*
 * Runs one of two actions, chosen by kind. Kind 4 inflates a reward popup with a mission name and
 * a point count and shows it through the given PopInfoView. Every other kind takes a context, a
 * playlist item and a text. From these it builds a notification whose taps open the main page with
 * different extras. It then schedules the notification to be broadcast to
 * LocalNotificationReceiver 23 hours later. Each instance runs the same action every time run is
 * called, since all four fields are final.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.info.PopInfoView;
import lanmevia.mb32.notifications.LocalNotificationReceiver;
import lanmevia.mb32.utils.MessageStore;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs one of several unrelated actions picked by kind; the meaning and cast type of first, second
 * and third depend on kind. Any kind other than 4 takes the local notification path (kind 5, from VectorPlaylistCallback).
 * Kinds 0 to 2 (ExoPlayer's DRM event dispatch, a protobuf request builder, a remote-config fetch
 * callback: library code) and 3 (a song-list callback whose class and creator are both lost) were
 * removed.
 */
public final class DispatchRunnable12 implements Runnable {
    /**
     * 4 selects the reward popup; any other value selects the scheduled notification.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The alarm's request code ([2]) and the notification's id ([9]); R8 had merged this array into
     * another class and its values are lost: the id is the one LocalNotificationService gives its
     * playlist notifications, so one replaces the other.
     */
    static final int[] notificationIds = {0, 0, 11103, 0, 0, 0, 0, 0, 0, 11102};

    public DispatchRunnable12(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: {
                // Here first must be the popup, second the mission name and third the points; any
                // other type throws ClassCastException at these casts.
                PopInfoView popInfoView = (PopInfoView) first;
                String str2 = (String) second;
                Long valueOf = (Long) third;
                // The inflated view is stored on the popup before its texts are set, so showView
                // receives the same view that was filled in.
                popInfoView.currentView = LayoutInflater.from(popInfoView.context).inflate(R.layout.layout_popup_info_pc_reward, null);
                ((TextView) popInfoView.currentView.findViewById(R.id.mission_name)).setText(str2);
                ((TextView) popInfoView.currentView.findViewById(R.id.mission_points)).setText("+ " + valueOf + " " + popInfoView.currentView.getContext().getString(R.string.pc_point_hint));
                popInfoView.showView(popInfoView.currentView);
                break;
            }
            default: {
                // Here first must be a Context, second a PlaylistItem and third the notification
                // text; the three Kotlin checks below throw on any null.
                Context context = (Context) first;
                PlaylistItem playlistItem = (PlaylistItem) second;
                String finalNotificationContent = (String) third;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playlistItem, "$playlistItem");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(finalNotificationContent, "$finalNotificationContent");
                // Builds a one-element action list, an entry with id OpenLocalNotification and
                // arguments holding today's date as yyyy-MM-dd and the context localPlaylist.
                // Every bundle below carries this list. If building it throws, the array stays
                // empty and the notification is still made.
                JSONArray jSONArray = new JSONArray();
                try {
                    JSONObject jSONObject = new JSONObject();
                    JSONObject jSONObject2 = new JSONObject();
                    Date date = new Date();
                    jSONObject2.put("date", new SimpleDateFormat("yyyy-MM-dd").format(date));
                    jSONObject2.put("context", "localPlaylist");
                    jSONObject.put("id", "OpenLocalNotification");
                    jSONObject.put("arguments", jSONObject2);
                    jSONArray.put(jSONObject);
                } catch (Exception unused) {
                }
                // A SongItem gets song bundles and any other item gets playlist bundles; the
                // choice is made once and reused for all three intents.
                boolean isSong = (Object) playlistItem instanceof SongItem;
                // The first intent opens the item without playing it (play -1, subscribe false)
                // and becomes the tap action of the whole notification.
                Intent intent = new Intent(context, MainPage.class);
                Bundle bundle;
                if (isSong) {
                    bundle = NotificationBundles.forSong((SongItem) (Object) playlistItem, jSONArray);
                } else {
                    bundle = NotificationBundles.forPlaylist(playlistItem, jSONArray);
                }
                bundle.putInt("play", -1);
                bundle.putBoolean("subscribe", false);
                intent.putExtras(bundle);
                intent.addFlags(603979776);
                // The second intent asks to play (play 1) and is wired to the play button of the
                // expanded layout.
                Intent intent2 = new Intent(context, MainPage.class);
                Bundle bundle2;
                if (isSong) {
                    bundle2 = NotificationBundles.forSong((SongItem) (Object) playlistItem, jSONArray);
                } else {
                    bundle2 = NotificationBundles.forPlaylist(playlistItem, jSONArray);
                }
                bundle2.putInt("play", 1);
                bundle2.putBoolean("subscribe", false);
                intent2.putExtras(bundle2);
                intent2.addFlags(603979776);
                // The third intent asks to subscribe (play -1, subscribe true).
                Intent intent3 = new Intent(context, MainPage.class);
                Bundle bundle3;
                if (isSong) {
                    bundle3 = NotificationBundles.forSong((SongItem) (Object) playlistItem, jSONArray);
                } else {
                    bundle3 = NotificationBundles.forPlaylist(playlistItem, jSONArray);
                }
                bundle3.putInt("play", -1);
                bundle3.putBoolean("subscribe", true);
                intent3.putExtras(bundle3);
                intent3.addFlags(603979776);
                // 201326592 is FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE; the request codes are the
                // current time truncated to int, plus 0, 1 and 2.
                int requestCode = (int) System.currentTimeMillis();
                // The three intents differ only in extras, and PendingIntent matching ignores
                // extras, so distinct request codes keep them from replacing one another. For
                // example, a time of t gives codes t, t+1 and t+2.
                PendingIntent activity = PendingIntent.getActivity(context, requestCode, intent, 201326592);
                PendingIntent playActivity = PendingIntent.getActivity(context, requestCode + 1, intent2, 201326592);
                PendingIntent.getActivity(context, requestCode + 2, intent3, 201326592);
                // The collapsed layout shows only the text. The expanded layout adds the play
                // button and hides the subscribe button.
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_push_notification_original);
                remoteViews.setTextViewText(R.id.notification_text, finalNotificationContent);
                RemoteViews remoteViews2 = new RemoteViews(context.getPackageName(), R.layout.layout_push_notification_playlist);
                remoteViews2.setTextViewText(R.id.notification_text, finalNotificationContent);
                remoteViews2.setOnClickPendingIntent(R.id.notification_rl_btn_play, playActivity);
                remoteViews2.setViewVisibility(R.id.notification_rl_btn_subscribe, 8);
                // Starts on the localNotification channel; on API 26 and later the high-importance
                // channel created below replaces it.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "localNotification");
                builder.setSmallIcon(2131230778);
                builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
                builder.setContentIntent(activity);
                builder.setContentTitle(context.getResources().getString(R.string.aaa_local_notification_small_title_playlist));
                builder.setContentText(finalNotificationContent);
                builder.setContent(remoteViews);
                builder.setCustomContentView(remoteViews);
                builder.setCustomBigContentView(remoteViews2);
                builder.setTicker(finalNotificationContent);
                builder.setAutoCancel(true);
                // This second icon call overrides the icon set earlier in the builder.
                builder.setSmallIcon(2131230779);
                if (Build.VERSION.SDK_INT >= 26) {
                    // made here as the pushes make theirs (PushNotificationBuilder): a day later it is posted on it
                    ((android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                            AndroidApiHelper3.createChannel("MixerBox_level_0", "MixerBox_level_0", android.app.NotificationManager.IMPORTANCE_HIGH));
                    builder.setChannelId("MixerBox_level_0");
                }
                // The item is logged as shown now, when the alarm is scheduled, not when the
                // broadcast later arrives.
                MessageStore.getInstance(context.getApplicationContext()).logNotificationShown(0, playlistItem.id, playlistItem.name);
                // The built Notification travels as an extra of the broadcast intent, together
                // with the id taken from notificationIds[9].
                Notification notification = builder.build();
                Intent intent4 = new Intent(context, LocalNotificationReceiver.class);
                intent4.setAction("PersonalizedLocalNotification");
                intent4.putExtra("notification", notification);
                int[] iArr = notificationIds;
                intent4.putExtra("notification-id", iArr[9]);
                // The request code is fixed and FLAG_UPDATE_CURRENT is used, so running this again
                // updates the same PendingIntent. The alarm set with it then replaces any earlier
                // alarm for that intent.
                PendingIntent broadcast = PendingIntent.getBroadcast(context, iArr[2], intent4, 201326592);
                Calendar instance = Calendar.getInstance();
                // Field 12 is the minute. Adding 1380 minutes moves the time 23 hours ahead, and
                // the lenient Calendar carries the overflow into hours and days. For example,
                // 10:30 becomes 09:30 the next day.
                instance.set(12, instance.get(12) + 1380);
                AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
                // Without an AlarmManager nothing is scheduled, though the item has already been
                // logged as shown.
                if (alarmManager != null) {
                    alarmManager.set(1, instance.getTimeInMillis(), broadcast);
                }
                break;
            }
        }
    }
}
