/*
 * Handles local-notification broadcasts in one of two ways. An intent with action
 * PersonalizedLocalNotification carries a ready-built Notification, which is posted right away and
 * then reported as a ReceiveLocalNotification action dated today. Any other intent, with all its
 * extras, is forwarded to LocalNotificationService to build a notification there.
 */
package lanmevia.mb32.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Date;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocalNotificationReceiver extends BroadcastReceiver {
	public final static int DEFAULT_ID = 0;

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action!=null && action.equals("PersonalizedLocalNotification")) {
			Notification note = intent.getParcelableExtra("notification");

			// Falls back to id 0 when the extra is missing; posting with an id already in use
			// replaces that notification.
			int notification_id = intent.getIntExtra("notification-id", DEFAULT_ID);

			NotificationManager mNotificationManager =
					(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

			if(mNotificationManager != null) {
				mNotificationManager.notify(notification_id, note);
				try {
					// Builds a one-element action list with the id, the context and today's date
					// as yyyy-MM-dd in the device's default time zone; any failure here is
					// dropped, so the notification stays posted.
					JSONArray inputJson = new JSONArray();
					JSONObject actionJson = new JSONObject();
					JSONObject arguments = new JSONObject();
					Date date = new Date();
					arguments.put("date", new SimpleDateFormat("yyyy-MM-dd").format(date));
					arguments.put("context", "localPlaylist");
					actionJson.put("id", "ReceiveLocalNotification");
					actionJson.put("arguments", arguments);

					inputJson.put(actionJson);
					MixerBoxUtils.handleUpdateActions(context,inputJson);
				} catch (Exception e) {}
			}
		}
		else {
			Intent serviceIntent = new Intent(context, LocalNotificationService.class);
			// Copies all extras so the service sees the same inputs this broadcast carried.
			serviceIntent.putExtras(intent);
			// LocalNotificationService is a plain background service (it never calls startForeground);
			// on Android 8+ the system refuses to start it while the app is in the background, and
			// this broadcast is then dropped instead of crashing the receiver.
			try {
				context.startService(serviceIntent);
			} catch (IllegalStateException e) {}
		}
	}
}
