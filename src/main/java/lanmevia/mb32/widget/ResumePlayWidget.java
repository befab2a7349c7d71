/*
 * Home screen widget provider that shows the current or last played song and playlist, a
 * play/pause image, and buttons wired to the app. Song details and play state live in static
 * fields shared by every widget instance. onReceive fills these fields from update broadcast
 * extras, and updateWidget falls back to the last played song when nothing is cached yet.
 * updateWidget builds a RemoteViews for one widget id and hands it to a WidgetUpdateTask posted to
 * the main looper.
 */
package lanmevia.mb32.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MixerBox;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MessageStore;
import lanmevia.mb32.utils.MixerBoxUtils;

import unnamed.AdConfig;
import unnamed.MixerBoxApi;
import unnamed.PreferenceCache;
import unnamed.WidgetUpdateTask;

public class ResumePlayWidget extends AppWidgetProvider {

    /**
     * Static, so these values last as long as the process; in a new process songName is null again
     * and updateWidget reloads them.
     */
    public static String songName;
    public static String songThumbnail;
    public static String playlistName;
	public static boolean isPlaying;
    /**
     * When false, the play, previous and next buttons get no click actions.
     */
    public static boolean hasSong;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetId);
        }
    }

    public static void updateWidget(final Context context, final int widgetId) {
        // The cache is filled only once. With no last played song, the hint text is stored as
        // songName, so this branch is not entered again unless songName is cleared.
        if (songName == null) {
            SongItem songItem = MessageStore.getInstance(context).getLastPlayedSong();
            if (songItem != null) {
                songName = songItem.getName();
                songThumbnail = songItem.thumbnailUrl;
                // Falls back to a thumbnail URL built from the song's youtubeId when the item has
                // none.
                if (songThumbnail == null || songThumbnail.length() == 0) {
                    songThumbnail = MixerBoxApi.thumbnailUrl(songItem.youtubeId);
                }
                playlistName = PreferenceCache.getString(context, "lastplayedplaylistname", null);
                hasSong = true;
            } else {
                songName = context.getResources().getString(R.string.widget_hint_empty);
                songThumbnail = "";
                playlistName = "";
                hasSong = false;
            }
        }

        RemoteViews widgetView = new RemoteViews(context.getPackageName(), R.layout.widget_resume_play);

        int[] widgetIds = {widgetId};
        // onUpdate and onReceive run on the main thread, so when called from them this posted task
        // runs after the method returns. By then widgetView already carries the text and click
        // settings made below. This method never pushes the views to AppWidgetManager itself.
        new Handler(Looper.getMainLooper()).post(new WidgetUpdateTask(widgetView, context, widgetIds));
        widgetView.setTextViewText(R.id.tv_playlist_maintext, songName);
        widgetView.setTextViewText(R.id.tv_playlist_subtext, playlistName);
        // isPlaying picks one of two image resources for the play button.
        if (isPlaying) {
            widgetView.setImageViewResource(R.id.btn_play, 2131231816);
        } else {
            widgetView.setImageViewResource(R.id.btn_play, 2131231818);
        }

        if (hasSong) {
            Intent playIntent = new Intent(context, MixerBox.class);
            Bundle playExtras = new Bundle();
            playExtras.putBoolean("widgetTrigger", true);
            playExtras.putInt("widgetAction", AppUtils.WidgetAction.WIDGET_ACTION_RESUME_PLAY_PLAY.ordinal());
            playExtras.putBoolean("startInBackground", true);
            playIntent.putExtras(playExtras);
            playIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // PendingIntents whose intents differ only in extras count as the same one, so using
            // the action's ordinal as the request code keeps each button's PendingIntent apart.
            // FLAG_UPDATE_CURRENT refreshes the extras of an existing one. A mutability flag is
            // required when targeting Android 12 or later.
            widgetView.setOnClickPendingIntent(R.id.btn_play, PendingIntent.getActivity(context, AppUtils.WidgetAction.WIDGET_ACTION_RESUME_PLAY_PLAY.ordinal(), playIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

            // Implicit broadcast named by its action string, carrying the player action's ordinal
            // as the "player" extra. Its own ordinal is the request code, for the reason given
            // above.
            Intent prevIntent = new Intent("PlayerBroadcastReceiver");
            prevIntent.putExtra("player", AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_PREV.ordinal());
            widgetView.setOnClickPendingIntent(R.id.btn_prev, PendingIntent.getBroadcast(context, AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_PREV.ordinal(), prevIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

            Intent nextIntent = new Intent("PlayerBroadcastReceiver");
            nextIntent.putExtra("player", AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_NEXT.ordinal());
            widgetView.setOnClickPendingIntent(R.id.btn_next, PendingIntent.getBroadcast(context, AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_NEXT.ordinal(), nextIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }

        Intent searchIntent = new Intent(context, MixerBox.class);
        Bundle searchExtras = new Bundle();
        searchExtras.putBoolean("widgetTrigger", true);
        searchExtras.putInt("widgetAction", AppUtils.WidgetAction.WIDGET_ACTION_RESUME_PLAY_SEARCH.ordinal());
        searchIntent.putExtras(searchExtras);
        searchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        widgetView.setOnClickPendingIntent(R.id.btn_search, PendingIntent.getActivity(context, AppUtils.WidgetAction.WIDGET_ACTION_RESUME_PLAY_SEARCH.ordinal(), searchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        // The recognition button gets a click action and is shown only when AdConfig enables music
        // recognition. GONE also removes its space from the layout.
        if (AdConfig.get().getEnableMusicRecognition()) {
            Intent recogIntent = new Intent(context, MixerBox.class);
            Bundle recogExtras = new Bundle();
            recogExtras.putBoolean("widgetTrigger", true);
            recogExtras.putInt("widgetAction", AppUtils.WidgetAction.WIDGET_ACTION_RESUME_PLAY_RECOG.ordinal());
            recogIntent.putExtras(recogExtras);
            recogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            widgetView.setOnClickPendingIntent(R.id.btn_recog, PendingIntent.getActivity(context, AppUtils.WidgetAction.WIDGET_ACTION_RESUME_PLAY_RECOG.ordinal(), recogIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            widgetView.setViewVisibility(R.id.container_recog, View.VISIBLE);
        } else {
            widgetView.setViewVisibility(R.id.container_recog, View.GONE);
        }

        Intent launchIntent = new Intent(context, MixerBox.class);
        launchIntent.putExtra("simpleTrace", "LaunchThroughWidget");
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Tapping the song image opens the app with a simpleTrace extra, using request code 0.
        widgetView.setOnClickPendingIntent(R.id.iv_song, PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive already routes an update broadcast that carries widget ids to onUpdate,
        // which runs before the extras below are copied. The loop at the end redraws the same ids
        // with the new values.
        super.onReceive(context, intent);
        if (intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE))
        {
            // A broadcast with songName updates the song fields and ignores any isPlaying extra,
            // so a play state change needs a broadcast without songName.
            if(intent.hasExtra("songName")) {
                songName = intent.getStringExtra("songName");
                songThumbnail = intent.getStringExtra("songThumbnail");
                playlistName = intent.getStringExtra("playlistName");
                hasSong = true;
            }
			else if(intent.hasExtra("isPlaying")) {
                boolean newState = intent.getBooleanExtra("isPlaying", false);
                isPlaying = newState;
			}
            // Without EXTRA_APPWIDGET_IDS the fields are updated, but no widget is redrawn here.
            int[] appWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
            if (appWidgetIds != null) {
                for (int i : appWidgetIds) {
                    AppWidgetManager.getInstance(context);
                    updateWidget(context, i);
                }
            }
        }
    }

    @Override
    public void onEnabled(Context context) {
        // AppWidgetProvider calls onEnabled when the first instance of this widget is placed and
        // onDisabled when the last is removed. Each of these is logged as an event.
        MixerBoxUtils.trackEvent(context, "EnableWidget", null);
    }

    @Override
    public void onDisabled(Context context) {
        MixerBoxUtils.trackEvent(context, "DisableWidget", null);
    }

}
