/*
 * Customises how OneSignal pushes are shown and can schedule an early-show alarm. h parses each
 * payload and, for pushes the manager accepts, brackets display with its callbacks. It shows the
 * push through buildNotification when the category is allowed or display is forced, then records
 * the display time. Silent pushes only store player-reload flags. When an early-show delay and a
 * last-active time are stored, onStartCommand sets a one-shot alarm for
 * EarlyShowNotificationReceiver instead of passing the intent on.
 */
package lanmevia.mb32.notifications;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.widget.RemoteViews;

import com.onesignal.NotificationExtenderService;

import java.util.Calendar;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.receivers.EarlyShowNotificationReceiver;

import unnamed.AliasDao;
import unnamed.DisplayedResult;
import unnamed.NotificationBuilder;
import unnamed.NotificationJob;
import unnamed.NotificationProcessor;
import unnamed.PushData;
import unnamed.PushDataParser;
import unnamed.PushNotificationManager;
import unnamed.PushPrefs;
import unnamed.PushSdk;
import unnamed.ReceivedResult;
import unnamed.ThemePrefs;

public class OneSignalNotificationService extends NotificationExtenderService {

    @Override
    public boolean h(ReceivedResult result) {
        PushData pushData = PushDataParser.parse(this, result.payload);
        final PushNotificationManager nm = PushNotificationManager.getInstance(this);
        // onReceived and beforeDisplay run before any building, and afterDisplay runs after. All
        // three run even when the category check below shows nothing.
        if (nm.shouldShow(pushData)) {
            nm.onReceived(this, pushData);
            nm.beforeDisplay(this, pushData);
            // The sound preference is saved as false whenever the push SDK holds an app context.
            if (PushSdk.appContext != null) {
                boolean soundEnabled = false;
                PushPrefs.saveBoolean(PushPrefs.prefsFile, "GT_SOUND_ENABLED", soundEnabled);
            }
            NotificationExtenderService.a overrideSettings = new NotificationExtenderService.a();
            // Builder setup is deferred: the lambda runs when the job is processed and fills the
            // builder from this pushData.
            overrideSettings.a = builder -> buildNotification(pushData, builder);
            boolean showWhenNeeded = pushData.forceDisplay;
            boolean canScrobble = PushDataParser.shouldDisplay(getApplicationContext(), pushData.category);
            // A push is shown when its category is allowed for this context or when it forces
            // display.
            if (canScrobble || showWhenNeeded) {
                // Display once per job, reusing the base notification id when one is set
                DisplayedResult nd;
                // i holds the displayed result. When none is held yet, any notification id from
                // the base settings is reused, so the new notification replaces the one with that
                // id.
                if (this.i == null) {
                    NotificationExtenderService.a baseSettings = this.m;
                    if (baseSettings != null) {
                        Integer baseNotificationId = baseSettings.b;
                        if (baseNotificationId != null) {
                            overrideSettings.b = baseNotificationId;
                        }
                    }
                    this.i = new DisplayedResult();
                    NotificationJob job = f();
                    job.overrideSettings = overrideSettings;
                    this.i.notificationId = NotificationProcessor.processJobForDisplay(job);
                    nd = this.i;
                } else {
                    nd = null;
                }
                pushData.notificationId = nd.notificationId;
                // The last display time is stored only when the push was shown.
                ThemePrefs.putLong(this.getApplicationContext(), "lasttimedisplaypush", Calendar.getInstance().getTimeInMillis());
            }
            nm.afterDisplay(this, pushData);
        } else if (pushData.silentData != null) {
            // Both reload flags are stored as received, for the player to read later.
            boolean shouldForceReload = pushData.shouldForceReloadPlayer;
            ThemePrefs.putBoolean(this, "shouldreloadplayer", pushData.shouldReloadPlayer);
            ThemePrefs.putBoolean(this, "shouldforecereloadplayer", shouldForceReload);
        }
        return true;
    }

    /**
     * Fills the OneSignal builder from the push. It picks thumbnail or plain remote views, falls
     * back to a playlist title when the push has none, sets the icons, text and ticker, and on
     * Android 8 and later picks a channel.
     */
    public NotificationBuilder buildNotification(PushData pushData, NotificationBuilder nb) {
        String text = pushData.getMessage();
        RemoteViews views, bigViews;

        if (AliasDao.ThumbnailStyle.THUMBNAIL_WHITE == AliasDao.ThumbnailStyle.ORIGINAL){
            views = pushData.createThumbnailView(false);
            bigViews = pushData.createThumbnailView(true);
        } else {
            views = pushData.createContentView();
            bigViews = pushData.createBigContentView();
        }

        String title = pushData.getTitle();
        if (title.isEmpty()){
            title = getResources().getString(R.string.aaa_local_notification_small_title_playlist);

        }

        // This small icon is replaced below before the method returns, so only the later value
        // reaches the notification.
        nb.notification.icon = 2131230727;
        nb.setLargeIcon(BitmapFactory.decodeResource(getResources(), 2131230726));
        nb.setContentTitle(title);
        nb.setContentText(text);
        // The same collapsed view fills the notification, builder and heads-up slots. Only the
        // expanded slot gets bigViews.
        nb.notification.contentView = views;
        nb.contentView = views;
        nb.bigContentView = bigViews;
        nb.headsUpContentView = views;
        nb.setTicker(text);

        nb.notification.icon = 2131230728;

        // Channels exist from API 26. The two flags map to four levels: both set gives level 3,
        // sound only gives 1, scrobble only gives 2, and neither gives 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channel;
            boolean isScrobbleEnabled = pushData.scrobbleEnabled;
            boolean isSoundEnabled = pushData.soundEnabled;
            if (isScrobbleEnabled && isSoundEnabled) {
                channel = "MixerBox_level_3";
            } else if (isSoundEnabled) {
                channel = "MixerBox_level_1";
            } else if (isScrobbleEnabled) {
                channel = "MixerBox_level_2";
            } else {
                channel = "MixerBox_level_0";
            }

            nb.channelId = channel;
        }

        return nb;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With a null intent, startAgain stays false. With an intent that lacks the extra, it
        // defaults to true.
        boolean startAgain = false;
        if (intent != null)
            startAgain = intent.getBooleanExtra("shouldCheckReschedule", true);


        int delay = ThemePrefs.getInt(getApplicationContext(), "earlydurationshowpush", 0);
        long setTime = ThemePrefs.getLong(this, "lastactivetime", 0L);
        // Rescheduling needs the flag plus non-zero stored values for both the delay and the
        // last-active time.
        if (startAgain && delay != 0 && setTime != 0) {

            Calendar cNow = Calendar.getInstance();
            Calendar cSet = Calendar.getInstance();
            cSet.setTimeInMillis(setTime);

            // The last-active time is rolled forward by whole days until it is no longer in the
            // past, then the delay is subtracted. Example: active at 20:00 three days ago, now
            // 10:00, delay 30 gives 19:30 today. If now were 19:50, the result would be 19:30,
            // which is already past, and AlarmManager fires at once for past times.
            while (cSet.getTimeInMillis() < cNow.getTimeInMillis()) {
                cSet.add(Calendar.DATE, 1);
            }
            cSet.add(Calendar.MINUTE, -1 * delay);

            Intent mueIntent = new Intent(this, EarlyShowNotificationReceiver.class);
            // Copies every extra of the incoming intent, so the receiver sees the same push data.
            mueIntent.putExtras(intent);
            PendingIntent sender = PendingIntent.getBroadcast(this, 1, mueIntent, PendingIntent.FLAG_ONE_SHOT);
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null)
                alarmManager.set(AlarmManager.RTC_WAKEUP, cSet.getTimeInMillis(), sender);
            // On the alarm path the base service never sees this intent, and START_NOT_STICKY
            // keeps the system from restarting the service to redeliver it.
            return START_NOT_STICKY;
        }
        super.onStartCommand(intent, flags, startId);
        // Otherwise the base service handles the intent, and START_REDELIVER_INTENT asks the
        // system to resend it if the process dies before the work finishes.
        return START_REDELIVER_INTENT;
    }
}
