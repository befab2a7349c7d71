/*
 * Turns a notification request from an SDK callback into a local push. It fills in a default
 * title, packs display flags and a link URL into a JSON payload, and hands a
 * PushNotificationBuilder to a DispatchRunnable on a new thread.
 */
package unnamed;

import android.content.Context;

import app.draritra.vlive.DraritraSDK;

import java.util.Map;
import java.util.Random;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;

import org.json.JSONObject;

public final class DraritraNotificationListener implements DraritraSDK.NotificationListener {

    public final MainPage activity;
    public final DraritraManager2 manager;

    public DraritraNotificationListener(DraritraManager2 manager, MainPage activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void sendNotification(Context context, String title_, String message, String action, Map<String, String> extras) {

        String title = title_;


        // A null or empty title falls back to a string resource of the activity, not of the passed
        // context.
        if (title == null || title.isEmpty()) {
            title = activity.getResources().getString(R.string.aaa_local_notification_small_title_playlist);
        }

        JSONObject json = new JSONObject();
        try {
            json = new JSONObject();
            json.put("title", title);
            json.put("showTitle", true);
            json.put("tab", "search");
            json.put("push_sound", false);
            json.put("push_vibration", false);
            json.put("category", "dailypush");
            json.put("debug", true);

            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append("www.sampleapp.example://draritra");
            // The action, keys and values go in without URL encoding; for action open and extras
            // {id=5} the query becomes ?action=open&id=5.
            urlBuilder.append("?action=").append(action);
            if (extras != null) {
                for (Map.Entry<String, String> e : extras.entrySet()) {
                    urlBuilder.append("&").append(e.getKey()).append("=").append(e.getValue());
                }
            }
            json.put("url", urlBuilder.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The id is cr_ plus a random number from 0 to 999, so two notifications can get the same
        // id.
        String pushId = "cr_"+new Random().nextInt(1000);
        PushNotificationBuilder event = new PushNotificationBuilder(json, activity);
        event.pushId = pushId;
        event.message = message;
        event.title = title;

        // The callback returns without waiting for the dispatch.
        new Thread(new DispatchRunnable(22, activity, event)).start();
    }
}
