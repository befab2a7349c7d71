package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import mb32r.musica.gratis.music.player.free.download.R;

/**
 * Kind 5: the local notification that recommends a playlist (VectorPlaylistCallback): the message
 * as its text; a tap opens the main page on that playlist, with the extras LocalNotificationService
 * gives its playlist notifications. Same channel and id as those, so one replaces the other.
 */
public final class NotificationRunnable implements Runnable {
    public final int kind;
    public final Context context;
    public final PlaylistItem playlist;
    public final String message;

    public NotificationRunnable(int kind, Context context, PlaylistItem playlist, String message) {
        this.kind = kind;
        this.context = context;
        this.playlist = playlist;
        this.message = message;
    }

    @Override
    public void run() {
        Context app = context.getApplicationContext();
        Bundle bundle = new Bundle();
        bundle.putString("from", "local");
        bundle.putInt("tab", 2);
        bundle.putString("playlistId", playlist.id);
        bundle.putString("playlistName", playlist.name);
        bundle.putString("itemCount", playlist.itemCount);
        bundle.putString("artistId", playlist.ownerId);
        bundle.putString("artist", playlist.ownerName);
        bundle.putString("url", playlist.cover);
        bundle.putInt("play", -1);
        bundle.putBoolean("subscribe", false);
        Intent intent = new Intent(app, MainPage.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(app, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app, "MixerBox_level_0");
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle(app.getResources().getString(R.string.aaa_local_notification_small_title_playlist));
        builder.setContentText(message);
        builder.setTicker(message);
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setChannelId("MixerBox_level_0");
        }
        Notification notification = builder.build();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(11102, notification);
        }
    }
}
