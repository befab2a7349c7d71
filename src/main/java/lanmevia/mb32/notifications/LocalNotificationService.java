/*
 * Builds and posts one recommendation notification that points to a playlist or a song.
 * onStartCommand only launches an asynchronous system-info request with a
 * NotificationConfigCallback bound to this service, then returns. Candidate items come from the
 * recommendation endpoint in fetchRecommendations, which sets sourceType to 0 before dispatching a
 * found playlist, or from the local playlist tables read by findFirstPlaylist. showNotification
 * reads the shared fields sourceType, serverTitle and titles to choose its text and rebuilds trace
 * for the launch intents. It then logs the shown item in MessageStore, whose isNotified check both
 * finders use to skip items already shown.
 */
package lanmevia.mb32.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;
import lanmevia.mb32.utils.MessageStore;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DispatchRunnable5;
import unnamed.DispatchRunnable8;
import unnamed.MixerBoxApi;
import unnamed.NotificationConfigCallback;
import unnamed.PreferenceCache;
import unnamed.RequestCallbackBase;
import unnamed.StringBuilderFactory;

public class LocalNotificationService extends Service {
    public final static int DEFAULT_VALUE = 0;
    /**
     * Action trail passed as a string extra in every launch intent; showNotification replaces it
     * with a fresh one-entry array before it builds the bundles.
     */
    public JSONArray trace = new JSONArray();
    /**
     * Chooses the title source in showNotification: 0 uses the server title, and 1, 2 and 3 use
     * the playlist, subscription or history text. -1 or any other value leaves the title as
     * Undefined.
     */
    public int sourceType = -1;
    /**
     * An empty value makes showNotification fall back to the packaged server string resource.
     */
    public String serverTitle = "";
    /**
     * Entries 0, 1 and 2 serve sourceType 1, 2 and 3 when present; showNotification covers the
     * fallbacks when the list is shorter.
     */
    public final ArrayList<String> titles = new ArrayList<>();
    /**
     * Filled lazily by getDatabase and cleared by releaseAndStop.
     */
    public MessageStore database = null;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    public static PlaylistItem parsePlaylist(LocalNotificationService service, JSONObject j) {
        PlaylistItem item = null;
        // Any missing or mistyped required field ends in the catch, and the method returns null,
        // so callers must skip null results.
        try {
            item = new PlaylistItem(
                    j.getString("ref"),
                    j.getString("title"),
                    j.getString("ownerId"),
                    j.getString("owner"),
                    j.getString("size"),
                    "",
                    j.getString("thumbnailHQ"),
                    j.getBoolean("isAlbum"));
        } catch (JSONException e) {
        }
        return item;
    }

    /**
     * Fills the #Playlist# and #Song# placeholders in a template. The placeholder that matches the
     * item's type gets the quoted name, and the other is removed. For an album, owner "A" and name
     * "B" give "A - B" in quotes; a plain playlist gives just "B". A template without placeholders
     * comes back unchanged.
     */
    public static String formatMessage(final Parcelable item, String from) {
        String message = from;
        if (item instanceof PlaylistItem) {
            PlaylistItem parsed = (PlaylistItem) item;
            message = message.replace("#Playlist#", "\"" + (parsed.isAlbum?parsed.ownerName + " - " + parsed.name : parsed.name) + "\"");
        }
        else {
            message = message.replace("#Playlist#", "");
        }

        if (item instanceof SongItem){
            SongItem song = (SongItem)item;
            message = message.replace("#Song#","\"" + song.getName() + "\"");
        }
        else{
            message = message.replace("#Song#","");
        }

        return message;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // The first-launch time defaults to 0 when never stored. START_NOT_STICKY means the system
        // does not recreate the service if it is killed before the asynchronous work finishes.
        MixerBoxApi.getIgnoringResult(MixerBoxApi.sysInfoUrl(PreferenceCache.getLong(0L,"firstlaunchtime",this)), new NotificationConfigCallback(this, this));
        return START_NOT_STICKY;
    }

    public final void releaseAndStop(){
        // Drops the cached store reference before stopping, so a restarted service fetches it
        // again through getDatabase.
        database = null;
        stopSelf();
    }

    public final Bundle playlistBundle(PlaylistItem parsed) {
        // Extras that open MainPage on tab 2 for this playlist and carry the current trace string;
        // showNotification adds play and subscribe afterwards.
        Bundle b = new Bundle();
        b.putString("from", "local");
        b.putInt("tab", 2);
        b.putString("trace",trace.toString());
        b.putString("playlistId", parsed.id);
        b.putString("playlistName", parsed.name);
        b.putString("itemCount", parsed.itemCount);
        b.putString("artistId", parsed.ownerId);
        b.putString("artist", parsed.ownerName);
        b.putString("url", parsed.cover);
        return b;
    }

    public final Bundle songBundle(SongItem song){
        // The same launch extras as playlistBundle, but the song is identified only by its
        // youtubeId.
        Bundle b = new Bundle();
        b.putString("from","local");
        b.putInt("tab",2);
        b.putString("trace",trace.toString());
        b.putString("musicId",song.youtubeId);
        return b;
    }

    public final MessageStore getDatabase() {
        // Every database reader in this class goes through this accessor, so the field is filled
        // again after releaseAndStop.
        if (database == null) {
            database = MessageStore.getInstance(getApplicationContext());
        }
        return database;
    }

    // First playlist with more than 4 items that has not been notified yet
    public final PlaylistItem findFirstPlaylist(boolean isMyPlaylist) {
        MessageStore _database = getDatabase();
        // Holds the total row count of the chosen table, or zero when the database is closed; zero
        // makes the method return null without running the second query.
        int firstGreaterThan4Count = 0;
        if (isMyPlaylist) {
            if (_database.db.isOpen()) {
                Cursor cursor = _database.db.rawQuery("SELECT * FROM tableMyPlaylist", null);
                firstGreaterThan4Count = cursor.getCount();
                cursor.close();
            }
        } else {
            if (_database.db.isOpen()) {
                Cursor cursor = _database.db.rawQuery("SELECT * FROM tablePlaylist", null);
                firstGreaterThan4Count = cursor.getCount();
                cursor.close();
            }
        }

        if (firstGreaterThan4Count > 0) {
            Cursor cursor;
            if (isMyPlaylist) {
                // ORDERS decides which qualifying row wins, because the loop stops at the first
                // match.
                cursor = _database.db.rawQuery("SELECT * FROM tableMyPlaylist ORDER BY ORDERS", null);
            } else {
                cursor = _database.db.rawQuery("SELECT * FROM tablePlaylist ORDER BY ORDERS", null);
            }

            PlaylistItem parsed = null;
            // Only the filter columns are looked up by name; the PlaylistItem below reads fixed
            // positions 1 to 7 and 9, so it depends on the table's column order.
            int index = cursor.getColumnIndex("ITEM_COUNT");
            int mbIdIndex = cursor.getColumnIndex("MB_ID");
            int nameIndex = cursor.getColumnIndex("NAME");
            while (cursor.moveToNext()) {
                // Example: rows with item counts 3, 6 and 8, where the 6-item playlist was already
                // notified under type 0 with its MB_ID and NAME, yield the 8-item playlist.
                if(cursor.getInt(index) > 4){
                    if(!_database.isNotified(0, cursor.getString(mbIdIndex), cursor.getString(nameIndex))){
                        // The album flag comes from column 9 only for tablePlaylist; rows from
                        // tableMyPlaylist always get false.
                        parsed = new PlaylistItem(
                                cursor.getString(1),
                                cursor.getString(2),
                                cursor.getString(3),
                                cursor.getString(4),
                                cursor.getString(5),
                                cursor.getString(6),
                                cursor.getString(7),
                                !isMyPlaylist && cursor.getInt(9) == 1);
                        break;
                    }
                }
            }
            // Closed on both the found and not-found paths; parsed stays null when no row passes
            // both checks.
            cursor.close();
            return parsed;
        }
        return null;

    }

    // OpenLocalNotification
    public final void showNotification(final Parcelable itemToBePlayed, String action) {
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            // Resets trace to a single OpenLocalNotification entry with today's date and the
            // action as context. This must run before the bundles below, which copy
            // trace.toString().
            trace = new JSONArray();
            JSONObject oneTrace = new JSONObject();
            JSONObject arguments = new JSONObject();
            Date date = new Date();
            arguments.put("date", new SimpleDateFormat("yyyy-MM-dd").format(date));
            arguments.put("context", action);
            oneTrace.put("id", "OpenLocalNotification");
            oneTrace.put("arguments", arguments);
            trace.put(oneTrace);
        } catch (Exception e) {}
        Intent resultIntent = new Intent(getApplicationContext(), MainPage.class);
        // Three intents carry the same item extras and differ only in play and subscribe: a tap on
        // the body opens with play -1, the play button sends play 1, and the subscribe button
        // sends play -1 with subscribe true.
        Bundle bundle = null;
        if(itemToBePlayed instanceof SongItem){
            bundle = songBundle((SongItem)itemToBePlayed);
        }
        else if(itemToBePlayed instanceof PlaylistItem) {
            bundle = playlistBundle((PlaylistItem)itemToBePlayed);
        }
        bundle.putInt("play",-1);
        bundle.putBoolean("subscribe",false);
        resultIntent.putExtras(bundle);
        // Together these flags bring an existing MainPage forward, clear the activities above it
        // and deliver the extras to it, instead of starting another copy.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Intent playIntent = new Intent(getApplicationContext(), MainPage.class);
        bundle = null;
        if(itemToBePlayed instanceof SongItem){
            bundle = songBundle((SongItem)itemToBePlayed);

        }
        else if(itemToBePlayed instanceof PlaylistItem) {
            bundle = playlistBundle((PlaylistItem)itemToBePlayed);
        }
        bundle.putInt("play",1);
        bundle.putBoolean("subscribe",false);
        playIntent.putExtras(bundle);
        playIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Intent subscribeIntent = new Intent(getApplicationContext(), MainPage.class);
        bundle = null;
        if(itemToBePlayed instanceof SongItem){
            bundle = songBundle((SongItem)itemToBePlayed);

        }
        else if(itemToBePlayed instanceof PlaylistItem) {
            bundle = playlistBundle((PlaylistItem)itemToBePlayed);
        }
        bundle.putInt("play",-1);
        bundle.putBoolean("subscribe",true);
        subscribeIntent.putExtras(bundle);
        subscribeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Distinct request codes keep the three intents from replacing each other's extras
        int requestCode = (int) System.currentTimeMillis();
        // The millisecond clock cast to int may be negative, which is still a valid request code.
        // UPDATE_CURRENT replaces the extras of a matching earlier PendingIntent with the new
        // ones, and IMMUTABLE stops the receiving side from changing them.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(getApplicationContext(), requestCode,
                resultIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        PendingIntent resultPendingIntentPlay = PendingIntent.getActivity(getApplicationContext(), requestCode + 1,
                playIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        PendingIntent resultPendingIntentSubscribe = PendingIntent.getActivity(getApplicationContext(), requestCode + 2,
                subscribeIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String title = "Undefined";

        // Example when titles is non-empty: sourceType 3 with three titles uses titles[2],
        // sourceType 3 with two titles falls to titles[0], and sourceType 2 with two titles uses
        // titles[1].
        switch (sourceType) {
            case 0:
                // An empty serverTitle falls back to the packaged server text.
                title = formatMessage(itemToBePlayed, serverTitle.equals("")?getApplicationContext().getResources().getString(R.string.local_notification_server):serverTitle);
                break;
            case 1:
            case 2:
            case 3:
                String localTitle;

                // With no titles, the packaged text for the source type is used.
                if (titles.size() <= 0) {
                    if (sourceType == 1) {
                        localTitle = getApplicationContext().getResources().getString(R.string.local_notification_client_playlist);
                    } else if (sourceType == 2) {
                        localTitle = getApplicationContext().getResources().getString(R.string.local_notification_client_subscription);
                    } else {
                        localTitle = getApplicationContext().getResources().getString(R.string.local_notification_client_history);
                    }
                }
                else {
                    localTitle = (sourceType == 3) && (titles.size() > 2) ? titles.get(2) : ((sourceType == 2) && (titles.size() > 1) ? titles.get(1) : titles.get(0));
                }
                title = formatMessage(itemToBePlayed, localTitle);
                break;
            default:
                break;
        }

        // The collapsed view shows only the text. The expanded view adds the play button and, for
        // playlists shown with sourceType other than 1 and 2, a visible subscribe button.
        RemoteViews rv = new RemoteViews(getPackageName(), R.layout.layout_push_notification_original);
        rv.setTextViewText(R.id.notification_text, title);

        RemoteViews rvBig = new RemoteViews(getPackageName(), R.layout.layout_push_notification_playlist);
        rvBig.setTextViewText(R.id.notification_text, title);
        rvBig.setOnClickPendingIntent(R.id.notification_rl_btn_play, resultPendingIntentPlay);
        if ((itemToBePlayed instanceof PlaylistItem) &&(sourceType!=1 && sourceType!=2)) {
            rvBig.setOnClickPendingIntent(R.id.notification_rl_btn_subscribe, resultPendingIntentSubscribe);
            rvBig.setViewVisibility(R.id.notification_rl_btn_subscribe, View.VISIBLE);
        } else {
            rvBig.setViewVisibility(R.id.notification_rl_btn_subscribe, View.GONE);
        }

        // No channel is given here; one is set below only on API 26 and later, where a
        // notification needs a channel to be posted.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, (String) null);
        builder.setOngoing(true);
        builder.setSmallIcon(2131230778);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        builder.setContentIntent(resultPendingIntent);
        builder.setContentTitle(getResources().getString(R.string.aaa_local_notification_small_title_playlist));
        builder.setContentText(title);
        builder.setContent(rv);
        builder.setCustomContentView(rv);
        builder.setCustomBigContentView(rvBig);
        builder.setTicker(title);
        // A later call to the same setter replaces the earlier value, so this icon is the one
        // used.
        builder.setSmallIcon(2131230779);
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setChannelId("MixerBox_level_0");
        }
        Notification notification = builder.build();
        // Assigning replaces every flag the builder produced, including the one set by
        // setOngoing(true), rather than adding to them.
        notification.flags = 16;
        // The fixed id means each new local notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(11102, notification);

        try {
            // Reports the shown notification as a ReceiveLocalNotification action dated today;
            // failures are ignored, so the shown-item logging below still runs.
            JSONArray inputJson = new JSONArray();
            JSONObject actionJson = new JSONObject();
            JSONObject arguments = new JSONObject();
            Date date = new Date();
            arguments.put("date", new SimpleDateFormat("yyyy-MM-dd").format(date));
            arguments.put("context", action);
            actionJson.put("id", "ReceiveLocalNotification");
            actionJson.put("arguments", arguments);

            inputJson.put(actionJson);
            MixerBoxUtils.handleUpdateActions(this,inputJson);
        } catch (Exception ignore) {}

        // Logs type 0 with the playlist id and name, or type 1 with the song id and name;
        // findFirstPlaylist and fetchRecommendations query type 0 with the same keys to skip shown
        // playlists.
        MessageStore database = getDatabase();
        boolean isPlaylist = itemToBePlayed instanceof PlaylistItem;
        boolean isSong = itemToBePlayed instanceof SongItem;
        if(isPlaylist) {
            PlaylistItem item = (PlaylistItem) itemToBePlayed;
            database.logNotificationShown(0,item.id,item.name);
        }
        else if(isSong) {
            SongItem song = (SongItem) itemToBePlayed;
            database.logNotificationShown(1,song.songId,song.getName());
        }
    }

    public final void fetchRecommendations() {
        // Sends each stored artist name as form fields artists[0], artists[1] and so on. With no
        // stored list the body is empty. An entry without a name is logged and skipped, which
        // leaves a gap: if entry 1 fails, the body has artists[0] and artists[2].
        JSONArray artistsUser = PreferenceCache.getJsonArray(getApplicationContext(),"recommendartistsjson");
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        if(artistsUser!=null){
            for(int i=0;i<artistsUser.length();i++){
                try {
                    JSONObject artistUser = (JSONObject)artistsUser.get(i);
                    String key = "artists["+i+"]";
                    bodyBuilder.add(key,(String)artistUser.get("name"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        String apiPathPrefix = MixerBoxApi.apiPathPrefix;
        // Posts the form asynchronously to the getRecommendPlaylists path with limit=25 appended;
        // the outcome arrives at the callback below.
        MixerBoxApi.postBodyAsync(
                StringBuilderFactory.appendJsonField("getRecommendPlaylists", null, new StringBuilder(), "&limit=25"),
                bodyBuilder.build(),
                new RequestCallbackBase(this) {
                    @Override
                    public final void failure(String status, Response response, Throwable t) {
                        super.failure(status, response, t);
                        // Network or HTTP failures post DispatchRunnable5 with code 10 to the main
                        // thread, the same dispatch used for the empty and malformed cases.
                        runOnUIThread(new DispatchRunnable5(LocalNotificationService.this,10));
                    }

                    @Override
                    public final void success(String s, Response response, Request request) {
                        super.success(s, response, request);

                        try {
                            JSONObject root = new JSONObject(s);
                            JSONObject result = root.getJSONObject("getRecommendPlaylists");
                            JSONArray items = result.getJSONArray("items");
                            // Takes the first parsable playlist that has not been notified yet,
                            // sets sourceType to 0 so a later showNotification takes the
                            // server-title branch, and posts it with DispatchRunnable8. The return
                            // stops the scan.
                            for (int i = 0; i < items.length(); ++i) {
                                JSONObject item = items.getJSONObject(i);
                                PlaylistItem parsed = parsePlaylist(LocalNotificationService.this, item);
                                if (parsed != null && !LocalNotificationService.this.getDatabase().isNotified(0, parsed.id, parsed.name)) {
                                    LocalNotificationService.this.sourceType = 0;
                                    runOnUIThread(new DispatchRunnable8(17, LocalNotificationService.this, parsed));
                                    return;
                                }
                            }
                            // Reached when items is empty or when every entry failed to parse or
                            // was already notified.
                            MixerBoxUtils.trackEvent(LocalNotificationService.this.getApplicationContext(),"LocalNotificationServerFailed",null);
                            runOnUIThread(new DispatchRunnable5(LocalNotificationService.this,10));
                        }
                        catch (JSONException e) {
                            // A malformed body, or a missing getRecommendPlaylists or items key,
                            // ends in the same dispatch as a network failure.
                            e.printStackTrace();
                            runOnUIThread(new DispatchRunnable5(LocalNotificationService.this,10));
                        }
                    }
                }
        );
    }
}
