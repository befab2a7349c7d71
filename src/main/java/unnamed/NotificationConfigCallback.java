/*
 * Handles the response of a request that configures a LocalNotificationService. Failure and each
 * success outcome post a runnable to the UI thread, built from the service and a numeric code. On
 * success the JSON "sysinfo" object is checked in order: the object itself, the
 * "useLocalNotification" flag, then the day threshold, which is compared with whole days since the
 * stored launch time. Only when every check passes are the notification strings copied into the
 * service's serverTitle and titles fields before the final runnable is posted.
 */
package unnamed;

import android.content.Context;

import java.util.Calendar;

import lanmevia.mb32.notifications.LocalNotificationService;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the local notification settings from the sysinfo response.
 */
public final class NotificationConfigCallback extends RequestCallbackBase {
    public final LocalNotificationService service;

    public NotificationConfigCallback(LocalNotificationService service, Context context) {
        super(context);
        this.service = service;
    }

    @Override
    public void failure(String json, Response response, Throwable e) {
        super.failure(json, response, e);
        runOnUIThread(new PostRunnable(service, 17));
    }

    @Override
    public void success(String json, Response resOk, Request req) {
        super.success(json, resOk, req);
        // A null response is handled the same way as a missing "sysinfo" object.
        if (resOk == null) {
            runOnUIThread(new NotifyRunnable(service, 18));
            return;
        }

        try {
            JSONObject res = new JSONObject(json);
            if (res.isNull("sysinfo")) {
                runOnUIThread(new NotifyRunnable(service, 18));
                return;
            }

            JSONObject sysinfo = res.getJSONObject("sysinfo");
            // An absent flag counts the same as false.
            if (sysinfo.isNull("useLocalNotification") || !sysinfo.getBoolean("useLocalNotification")) {
                runOnUIThread(new TaskRunnable2(service, 7));
                return;
            }

            if (sysinfo.isNull("localNotificationThresh")) {
                runOnUIThread(new NotifyRunnable(service, 18));
                return;
            }

            int threshold = sysinfo.getInt("localNotificationThresh");
            // Falls back to 0 when no launch time is stored, which makes daysSince the whole time
            // since the epoch and clears any realistic threshold.
            long launchTime = PreferenceCache.getLong(0L, "launchtime", service.getApplicationContext());

            Calendar now = Calendar.getInstance();

            final long millisecondsPerDay = 24 * 60 * 60 * 1000;

            // Integer division truncates partial days: 3.5 days is 302,400,000 ms, divided by
            // 86,400,000 gives 3, so a threshold of 4 still returns early.
            int daysSince = (int) ((now.getTimeInMillis() - launchTime) / millisecondsPerDay);

            if (daysSince < threshold) {
                runOnUIThread(new ScrollToEpisodeTask(service, 17));
                return;
            }

            // When the strings object is absent, serverTitle and titles keep their current values.
            if (!sysinfo.isNull("localNotificationStrings")) {
                JSONObject localNotificationStrings = sysinfo.getJSONObject("localNotificationStrings");

                if (!localNotificationStrings.isNull("serverString")) {
                    service.serverTitle = localNotificationStrings.getString("serverString");
                } else {
                    service.serverTitle = "";
                }

                if (!localNotificationStrings.isNull("clientStrings")) {
                    JSONArray clientStrings = localNotificationStrings.getJSONArray("clientStrings");

                    for (int i = 0; i < clientStrings.length(); ++i) {
                        // Appends to whatever titles already holds; only an absent "clientStrings"
                        // clears the list.
                        service.titles.add(clientStrings.getString(i));
                    }
                } else {
                    service.titles.clear();
                }
            }
            runOnUIThread(new HideProgressTask(service, 19));

        } catch (JSONException ex) {
            ex.printStackTrace();
        }

    }

}
