/*
 * Turns incoming GCM data messages into the app's push notifications. Instabug messages go
 * straight to Instabug. Messages with "forceDisplay" true are parsed for trace callbacks and for
 * playlist, music, iaa and tab fields. When the tab maps to a nonzero type, the message becomes a
 * custom notification with collapsed and expanded RemoteViews and tap intents into MainPage; it is
 * also stored in the mailbox and announced by a "RECEIVE_MESSAGE" broadcast. All other messages
 * only set player-reload preferences.
 */
package lanmevia.mb32.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.google.android.gms.gcm.GcmListenerService;
import com.instabug.library.Instabug;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxConstants;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.KeyValuePair;
import unnamed.NotificationHelper;
import unnamed.MailboxStore;
import unnamed.PrefsHelper;

public class GcmMsgListenerService extends GcmListenerService
{
	/**
	 * Set only on the display path, just before the notify call below that uses it.
	 */
	private NotificationManager notificationManager;
	@Override
	public void onMessageReceived(String from, Bundle data)
	{
		if (Instabug.isInstabugNotification(data))
		{
			Instabug.showNotification(data);
		}
		else
		{
			// The flag arrives as a string: anything but a case-insensitive "true", including a
			// missing key, counts as false.
			boolean isForceDisplay = false;
			if (data.containsKey("forceDisplay"))
				isForceDisplay = Boolean.parseBoolean(data.getString("forceDisplay"));
			if (isForceDisplay)
			{
				notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
				// Debug messages bypass the canShowPush gate below and report debug=true with the
				// receive trace.
				boolean isDebug = data.containsKey("debug") ? Boolean.parseBoolean(data.getString("debug")) : false;

				String onClick = null;
				String onPlay = null;
				String onSubscribe = null;

				// The "onReceiveResponse" trace is sent at once. The onClick, onPlay and
				// onSubscribe arrays are kept as JSON strings for the matching tap intents. Any
				// exception, such as a missing or malformed trace, stops parsing there and leaves
				// any callbacks not yet read as null.
				try
				{
					String trace = data.getString("trace");
					JSONObject traceJSON = new JSONObject(trace);
					if (!traceJSON.isNull("onReceiveResponse"))
					{
						JSONArray onReceiveResponse = traceJSON.getJSONArray("onReceiveResponse");
						List<KeyValuePair> list = new ArrayList<>();
						list.add(new KeyValuePair("debug", String.valueOf(isDebug)));
						MixerBoxUtils.sendTrace(this, onReceiveResponse, list);
					}
					if (!traceJSON.isNull("onClick"))
						onClick = traceJSON.getJSONArray("onClick").toString();
					if (!traceJSON.isNull("onPlay"))
						onPlay = traceJSON.getJSONArray("onPlay").toString();
					if (!traceJSON.isNull("onSubscribe"))
						onSubscribe = traceJSON.getJSONArray("onSubscribe").toString();
				}
				catch (Exception ignored){}

				String playlistID = "";
				String playlistName = "";
				String musicID = "";
				String iaaID = "";
				String iaaLink = "";
				int tabType = 0;
				String userId = "";
				String userName = "";
				String thumbnail = "";
				String itemCount = "";
				Intent i = new Intent(this, MainPage.class);
				if (data.containsKey("playlist"))
					playlistID = data.getString("playlist");

				if (data.containsKey("playlistName"))
					playlistName = data.getString("playlistName");

				if (data.containsKey("music"))
					musicID = data.getString("music");

				if (data.containsKey("iaa"))
				{
					try
					{
						// "iaa" is a JSON object with "id" and "link". If the JSON is malformed or
						// either key is missing, both values end up empty.
						JSONObject object = new JSONObject(data.getString("iaa"));
						iaaID = object.getString("id");
						iaaLink = object.getString("link");
					}
					catch (Exception ignored){iaaID = "";}

				}

				if (data.containsKey("tab"))
				{
					// Without a "tab" key tabType stays 0, and a type of 0 skips the whole
					// notification and mailbox block.
					tabType = NotificationHelper.getTabType(data.getString("tab"));
				}

				if (tabType != 0)
				{
					if (data.containsKey("itemCount"))
						itemCount = data.getString("itemCount");

					if (data.containsKey("ownerId"))
						userId = data.getString("ownerId");

					if (data.containsKey("ownerName"))
						userName = data.getString("ownerName");

					if (data.containsKey("thumbnail"))
						thumbnail = data.getString("thumbnail");


					// The content tap carries the onClick trace and passes -1 and false, which
					// differ from the play button (1, false) and the subscribe button (-1, true)
					// below.
					Bundle extras = NotificationHelper.createExtras(tabType, -1, false, playlistID, playlistName, musicID, iaaID, iaaLink, onClick);
					i.putExtras(extras);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
					// Each PendingIntent gets its own request code (1234583, 1234585, 1234586).
					// Intents that differ only in extras would otherwise match, and
					// FLAG_UPDATE_CURRENT would overwrite one target's extras with another's.
					final PendingIntent pendingIntent = PendingIntent.getActivity(this, 1234583, i, PendingIntent.FLAG_UPDATE_CURRENT);
					String message = data.getString("message");

					int collapseLayoutID = R.layout.layout_push_notification_collapse;
					RemoteViews collapseView = new RemoteViews(getPackageName(),collapseLayoutID);
					collapseView.setTextViewText(R.id.notification_text,message);

					boolean needLoadPhoto = false;
					int expandLayoutID = 0;
					// Expanded layout choice: playlist with thumbnail uses playlist_with_img;
					// playlist alone uses playlist; thumbnail alone uses thumbnail; neither uses
					// extend. Only the two thumbnail layouts set needLoadPhoto.
					if (NotificationHelper.hasPlaylist(playlistID, playlistName, itemCount, userId, userName))//notificationHasPlayList
					{
						if (thumbnail != null && !thumbnail.equals(""))
						{
							expandLayoutID = R.layout.layout_push_notification_playlist_with_img;
							needLoadPhoto = true;
						}
						else
						{
							expandLayoutID = R.layout.layout_push_notification_playlist;
						}

						customBigView = new RemoteViews(getPackageName(), expandLayoutID);
						customBigView.setTextViewText(R.id.notification_text,message);

						// The Play and Subscribe buttons open MainPage with playlist extras that
						// carry the onPlay or onSubscribe trace.
						Intent tapPlayIntent = new Intent(getApplicationContext(), MainPage.class);
						Bundle extras2 = NotificationHelper.createPlaylistExtras(tabType, 1, false, playlistID, playlistName, musicID,
								itemCount, userId, userName, thumbnail, iaaID, iaaLink,
								onPlay
						);
						tapPlayIntent.putExtras(extras2);
						tapPlayIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
						PendingIntent pendingPlayIntent = PendingIntent.getActivity(getApplicationContext(), 1234585, tapPlayIntent, PendingIntent.FLAG_UPDATE_CURRENT);
						Intent tapSubscribeIntent = new Intent(getApplicationContext(), MainPage.class);
						Bundle extras3 = NotificationHelper.createPlaylistExtras(
								tabType, -1, true, playlistID, playlistName, musicID,
								itemCount, userId, userName, thumbnail, iaaID, iaaLink, onSubscribe
						);
						tapSubscribeIntent.putExtras(extras3);
						tapSubscribeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
						PendingIntent pendingSubscribeIntent = PendingIntent.getActivity(getApplicationContext(), 1234586, tapSubscribeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
						customBigView.setOnClickPendingIntent(R.id.notification_rl_btn_play,pendingPlayIntent);
						customBigView.setOnClickPendingIntent(R.id.notification_rl_btn_subscribe,pendingSubscribeIntent);
					}
					else
					{
						if (thumbnail != null && !thumbnail.equals(""))
						{
							expandLayoutID = R.layout.layout_push_notification_thumbnail;
							needLoadPhoto = true;

							customBigView = new RemoteViews(getPackageName(), expandLayoutID);

							customBigView.setTextViewText(R.id.notification_text,message);
						}
						else
						{
							expandLayoutID = R.layout.layout_push_notification_extend;

							customBigView = new RemoteViews(getPackageName(), expandLayoutID);
							customBigView.setTextViewText(R.id.notification_text,message);
						}
					}


					// The collapsed view goes to both setContent and setCustomContentView. The
					// message is also set as plain text and as big text.
					final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
							.setSmallIcon(R.drawable.ic_status_bar)
							.setContentTitle("Tunewave 3")
							.setContentIntent(pendingIntent)
							.setStyle(new NotificationCompat.BigTextStyle().bigText(message))
							.setContent(collapseView)
							.setCustomContentView(collapseView)
							.setCustomBigContentView(customBigView)
							.setContentText(message);

					// On API 21 and above the white status-bar icon replaces the one set in the
					// builder.
					if (Build.VERSION.SDK_INT >= 21) notificationBuilder.setSmallIcon(R.drawable.ic_status_bar_white);

					notificationBuilder.setContentIntent(pendingIntent);
					final Notification notification = notificationBuilder.build();

					// Defaults are assigned, not combined: when push_sound is true, the sound
					// default replaces the lights default.
					notification.defaults = Notification.DEFAULT_LIGHTS;

					if (data.containsKey("push_sound") && Boolean.parseBoolean(data.getString("push_sound")))
						notification.defaults = Notification.DEFAULT_SOUND;

					// The pattern {0,150} means no delay, then 150 ms of vibration.
					if (data.containsKey("push_vibrate") && Boolean.parseBoolean(data.getString("push_vibrate")))
						notification.vibrate = new long[]{0,150};

					if (NotificationHelper.canShowPush(getApplicationContext()) || isDebug)
					{
						// The id 12321 is fixed, so each push replaces the previous one. The
						// Picasso target uses the same id to repost the notification with the
						// image.
						notificationManager.notify(12321, notification);
						// Records the display time in epoch milliseconds.
						PrefsHelper.putLong(getApplicationContext(), "lasttimedisplaypush", Calendar.getInstance().getTimeInMillis());
						if (needLoadPhoto)
						{
							final String thumbnailURL = thumbnail;
							// Picasso must be called on the main thread, so the load is posted to
							// the main looper. It runs after notify and updates the notification
							// once the image arrives.
							new Handler(Looper.getMainLooper()).post(new Runnable() {
								@Override
								public void run() {
									Picasso.with(getApplicationContext())
											.load(thumbnailURL)
											.into(customBigView, R.id.notification_image,12321, notification);
								}
							});
						}
					}


					//公告
					Bundle checkin = extras;
					// The push is saved to the mailbox even when canShowPush blocked its display.
					// The extras bundle, converted to JSON, becomes the message content.
					// hasnewmessage is set only when addMessage returns true.
					MailboxStore messagebox = MailboxStore.getInstance(getApplicationContext());
					JSONObject content = MixerBoxUtils.bundleToJson(checkin);
					if(messagebox.addMessage(thumbnail, message, MixerBoxConstants.MailBoxMsgType.MAILBOX_MESSAGE_TYPE_PUSH.ordinal(), content.toString(), null))
						PrefsHelper.putBoolean(getApplication(), "hasnewmessage", true);

					Intent msgIntent = new Intent("RECEIVE_MESSAGE");
					sendBroadcast(msgIntent);
				}
				// Scheduling depends only on setLocalNotification, so it also runs when tabType is
				// 0.
				boolean shouldSetLocalNotification = data.containsKey("setLocalNotification") ? Boolean.parseBoolean(data.getString("setLocalNotification")) : false;
				if (shouldSetLocalNotification) NotificationHelper.scheduleLocalNotification(this);
			}
			else
			{
				// reloadPlayer takes precedence; forceReloadPlayer is read only when reloadPlayer
				// is absent.
				if (data.containsKey("reloadPlayer"))
					PrefsHelper.putBoolean(this, "shouldreloadplayer", Boolean.parseBoolean(data.getString("reloadPlayer")));
				else
					if (data.containsKey("forceReloadPlayer"))
						PrefsHelper.putBoolean(this, "shouldforecereloadplayer", Boolean.parseBoolean(data.getString("forceReloadPlayer")));
			}
			new StringBuilder("gcm Received: ").append(data.toString());
		}
	}

	/**
	 * Holds the expanded view built for the latest displayed message. The posted image loader
	 * reads this field when it runs.
	 */
	RemoteViews customBigView;
}
