/*
 * Runs one of several deferred UI or preference actions, chosen by the integer code given at
 * construction, so one Runnable type can be posted for different jobs. Depending on the code, the
 * context is used as the main page, as a preference store target or as the source for a toast.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeferredTask4 implements Runnable {
    public final int action;
    public final Context context;

    public DeferredTask4(Context p, int ac) {
        action = ac;
        context = p;
    }

    @Override
    public final void run() {
        // Codes 1 to 5 have their own cases; any other value, including 0 or a negative number,
        // falls through to the push-failure toast.
        switch (action) {
            case 1:
                ((MainPage) context).refreshContainer.swipeRefreshLayout.setRefreshing(true);
                break;
            case 2:
                // The session id is the current time in milliseconds, written as decimal digits.
                String sessionId = "" + Calendar.getInstance().getTimeInMillis();
                if (context != null) {
                    // The stored pending list is read, the new id is appended, and the whole list
                    // is written back, so earlier pending ids are kept.
                    ArrayList<String> list = MixerBoxUtils.getPendingSessionTraces(context);
                    list.add(sessionId);
                    PreferenceCache.putJsonArray(context, "pendingsessiontrace", new JSONArray(list));
                }

                break;
            case 3:
                PreferenceCache.putBoolean(context, "shouldsynctonewaccount", false);
                PreferenceCache.putString(context, "oldaccountuseridtosync", "");
                // Any exception from building or tracking the cancel event is swallowed, so the
                // preference reset above still stands.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("action", "cancel");
                    jsonObject.put("doubleConfirmed", true);
                    MixerBoxUtils.trackEvent(context, "CopyUser", jsonObject);
                } catch (Exception e) {
                }
                break;
            case 4:
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again), Toast.LENGTH_LONG);
                break;
            case 5:
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again), Toast.LENGTH_LONG);
                break;
            default:
                Toast.makeText(context, context.getString(R.string.push_fail), Toast.LENGTH_LONG).show();
                break;
        }

    }
}
