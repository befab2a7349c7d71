/*
 * Runs one of five MainPage jobs, chosen by the action id fixed at construction. The jobs are
 * syncing user data, registering the stored user id with Intercom, turning off the restore
 * reminder, sending the page's push extras as an analytics event, and rescanning local songs. The
 * switch has no default branch, so any id outside 0 to 4 makes run do nothing. Each branch reads
 * its state from the page passed in, and case 4 also writes a new song list back to it.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.identity.Registration;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.LocalSongScanner;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/**
 * Performs one MainPage action chosen by actionId (0 to 4).
 */
public final class MainPageAction2 implements Runnable {
    public final int actionId;
    public final MainPage page;

    public MainPageAction2(final int actionId, final MainPage page) {
        this.actionId = actionId;
        this.page = page;
    }

    @Override
    public final void run() {
        switch (actionId) {
            case 0:
                int sessionCount = MainPage.sessionCount;
                MixerBoxUtils.syncUserData(page, false);
                break;
            case 1:
                sessionCount = MainPage.sessionCount;
                // The stored unique id is used as the Intercom user id, with "NO_UUID_USER" given
                // as the fallback value for getString.
                Registration registration = Registration.create()
                        .withUserId(PreferenceCache.getString(page, "uniqueuuidv2", "NO_UUID_USER"));
                Intercom.client().registerIdentifiedUser(registration);
                // The launcher is hidden only after the identified user has been registered, in
                // the same call sequence.
                Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE);
                break;
            case 2:
                sessionCount = MainPage.sessionCount;
                // The flag is persisted as false before the reminder is hidden, so the stored
                // setting and the visible state agree.
                PreferenceCache.putBoolean(page, "shouldremindrestore", false);
                page.setRestoreReminderVisible(false);
                break;
            case 3:
                sessionCount = MainPage.sessionCount;
                try {
                    JSONObject object = new JSONObject();
                    // Each push extra is converted with JSONObject.wrap, so nested or non-JSON
                    // values are turned into JSON-compatible ones before being put.
                    for (String key : page.pushExtras.keySet()) {
                        object.put(key, JSONObject.wrap(page.pushExtras.get(key)));
                    }
                    Analytics.triggerEvent("IAAFromPush", object);
                } catch (Exception e) {
                    // Any exception while building the object or sending the event is recorded to
                    // Crashlytics, and no event is sent in that case.
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
            case 4:

                sessionCount = MainPage.sessionCount;
                // A fresh list is assigned to page.mp3Songs and the same list is passed to the
                // scanner, so the scanner fills the page's field directly.
                LocalSongScanner.scanSongs(page, page.mp3Songs = new ArrayList<>());
                break;
        }
    }
}
