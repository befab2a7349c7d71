/*
 * Drives FirebaseNotificationService under Robolectric by giving it RemoteMessage bundles built
 * from string keys, then reading back what the shadowed NotificationManager holds: how many
 * notifications were posted, their text and channel, and the intent a tap would start. Several
 * tests feed that saved tap intent to a MainPage activity backed by LocalBackend to check where
 * the tap lands: a playlist's songs, the focused search field, a playing song, or the gift
 * module's ad campaign. The tests share process-wide singletons, so tearDown ends background work
 * before it nulls the push manager and the preference cache, in that order.
 */
package lanmevia.mb32.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import lanmevia.mb32.MainPage;
import mb32r.musica.gratis.music.player.free.download.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebaseNotificationServiceTest {
    @After
    public void tearDown() throws Exception {
        // a push's saving and the page's answers end first: one run after the reset made the preferences anew from this
        // test's, with the time its push was shown, and the next test's push was held back as too soon
        unnamed.MusicTestSupport.endBackgroundWork();
        // This is cleared only after the background work above has ended, so nothing still running
        // can use the old manager once it is reset.
        unnamed.PushManager.instance = null;
        unnamed.PreferenceCache.instance = null; // its in-memory values outlive the test
    }

    /**
     * The same string is used as the message id and the text, so each distinct text is also a
     * distinct id, and an empty text gives an empty id.
     */
    private static RemoteMessage push(String category, String message) {
        Bundle bundle = new Bundle();
        bundle.putString("google.message_id", message);
        bundle.putString("category", category);
        bundle.putString("message", message);
        return new RemoteMessage(bundle);
    }

    @Test
    public void pushIsShownAndOthersWithinTenMinutesOrWithoutTextAreNot() {
        // create() runs the service's onCreate. The tests then call onMessageReceived directly, so
        // no messaging connection is involved.
        FirebaseNotificationService service = Robolectric.buildService(FirebaseNotificationService.class).create().get();
        NotificationManager manager = (NotificationManager) service.getSystemService(NotificationManager.class);

        // The first push is shown, with its text taken from the bundle's message key.
        service.onMessageReceived(push("editorPick", "New songs for you"));
        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New songs for you", shown.extras.getString(Notification.EXTRA_TEXT));
        assertTrue(manager.getNotificationChannel(shown.getChannelId()) != null); // a device shows nothing on a channel never made

        // This push has another category and arrives within the ten-minute gap, and the next push
        // has empty text. Neither sets the debug key that the playlist test uses to skip the gap,
        // so both are dropped and the count stays at one.
        service.onMessageReceived(push("dailyPush", "Your daily mix"));
        service.onMessageReceived(push("editorPick", ""));
        assertEquals(1, shadowOf(manager).size());
    }

    @Test
    public void aPushedPlaylistOpensWithItsSongsAndItsCommentCount() throws Exception {
        // The backend answers the playlist request that the tapped page makes, and the assertions
        // below depend on its answer.
        backend.LocalBackend.start();
        FirebaseNotificationService service = Robolectric.buildService(FirebaseNotificationService.class).create().get();
        Bundle data = new Bundle();
        data.putString("google.message_id", "dj1-list");
        data.putString("message", "Aurora Lane's songs");
        data.putString("category", "editorPick");
        data.putString("playlist", "dj1");
        service.onMessageReceived(new RemoteMessage(data));
        Notification shown = shadowOf((NotificationManager) service.getSystemService(NotificationManager.class)).getAllNotifications().get(0);

        // The tap's saved intent starts MainPage, which has to route it to a SongFragment for the
        // playlist named by the push's playlist key.
        MainPage page = Robolectric.buildActivity(MainPage.class, shadowOf(shown.contentIntent).getSavedIntent()).setup().get();
        // The one-element array lets the lambda pass out the fragment it matched. await repeats
        // the check until that fragment has both songs loaded.
        lanmevia.mb32.fragments.SongFragment[] list = new lanmevia.mb32.fragments.SongFragment[1];
        unnamed.MusicTestSupport.await(() -> page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof lanmevia.mb32.fragments.SongFragment
                && (list[0] = (lanmevia.mb32.fragments.SongFragment) f).songItems.size() == 2));
        // the list's answer gives its comment count as the page reads it (a number, none yet)
        assertEquals("0", list[0].playlist.commentCount);
    }

    @Test
    public void aDjPushOpensTheSearchOnThePageAsTheAppsDjTabDoes() throws Exception {
        backend.LocalBackend.start();
        FirebaseNotificationService service = Robolectric.buildService(FirebaseNotificationService.class).create().get();
        Bundle data = new Bundle();
        data.putString("google.message_id", "dj1");
        data.putString("message", "DJs to follow");
        data.putString("category", "editorPick");
        data.putString("tab", "dj");
        service.onMessageReceived(new RemoteMessage(data));
        Notification shown = shadowOf((NotificationManager) service.getSystemService(NotificationManager.class)).getAllNotifications().get(0);

        MainPage page = Robolectric.buildActivity(MainPage.class, shadowOf(shown.contentIntent).getSavedIntent()).setup().get();
        // Idling the main looper runs the posted work that moves focus to the search field, so the
        // focus check only holds after this step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(page.findViewById(R.id.search_edittext).hasFocus());
    }

    @Test
    public void twoPushesShownTogetherEachOpenTheirOwnPlaylist() {
        FirebaseNotificationService service = Robolectric.buildService(FirebaseNotificationService.class).create().get();
        // Both pushes arrive one right after the other. The debug key set below is what lets the
        // second one through despite the gap.
        for (String id : new String[] {"dj1", "dj2"}) {
            Bundle data = new Bundle();
            data.putString("google.message_id", id + "-list");
            data.putString("message", id + "'s songs");
            data.putString("category", "editorPick");
            data.putString("debug", "true"); // shown however soon after the last
            data.putString("playlist", id);
            service.onMessageReceived(new RemoteMessage(data));
        }
        NotificationManager manager = (NotificationManager) service.getSystemService(NotificationManager.class);
        assertEquals(2, shadowOf(manager).size());
        for (Notification shown : shadowOf(manager).getAllNotifications()) {
            String text = shown.extras.getString(Notification.EXTRA_TEXT);
            // Each text begins with its own three-character playlist id, for example "dj2's songs"
            // gives "dj2". Each notification's intent must therefore carry its own playlistId, not
            // one value shared by both.
            assertEquals(text.substring(0, 3), shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("playlistId"));
        }
    }

    @Test
    public void aPushWithAnEmptyInAppAdIsStillShown() {
        FirebaseNotificationService service = Robolectric.buildService(FirebaseNotificationService.class).create().get();
        Bundle data = new Bundle();
        data.putString("google.message_id", "no-iaa");
        data.putString("message", "New songs for you");
        data.putString("category", "editorPick");
        // An empty iaa value must not stop the push from being shown. The tap still targets
        // MainPage, which the check below compares by class name.
        data.putString("iaa", ""); // no campaign
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) service.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(manager).size());
        assertEquals(MainPage.class.getName(), shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** The push with these keys (and a text) as FirebaseNotificationService shows it: the intent its notification's tap starts. */
    private static android.content.Intent pushTap(String... keysAndValues) {
        // keysAndValues is read as key, value pairs, so it needs an even length. The result is the
        // tap intent of the first notification the manager holds.
        FirebaseNotificationService service = Robolectric.buildService(FirebaseNotificationService.class).create().get();
        Bundle data = new Bundle();
        data.putString("google.message_id", "m1");
        data.putString("message", "Listen now");
        data.putString("category", "editorPick");
        for (int i = 0; i < keysAndValues.length; i += 2) data.putString(keysAndValues[i], keysAndValues[i + 1]);
        service.onMessageReceived(new RemoteMessage(data));
        Notification shown = shadowOf((NotificationManager) service.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        return shadowOf(shown.contentIntent).getSavedIntent();
    }

    @Test
    public void aPushNamingASongPlaysItWhenTapped() throws Exception {
        backend.LocalBackend.start();
        // The music key names the song id that the tap should start playing.
        android.content.Intent tap = pushTap("music", "yt9");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Robolectric runs no service on bindService: each one MainPage binds is created here.
        for (Class<? extends android.app.Service> type : java.util.Arrays.asList(lanmevia.mb32.player.WindowMusicService.class,
                lanmevia.mb32.player.LocalMusicService.class, lanmevia.mb32.player.MixerBoxMusicPlayerService.class)) {
            // Each service is registered with the shadow application under the intent MainPage
            // binds with, and its binder comes from a service instance built here.
            android.content.Intent intent = new android.content.Intent(app, type);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new android.content.ComponentName(app, type),
                    Robolectric.buildService(type, intent).create().get().onBind(intent));
        }
        MainPage page = Robolectric.buildActivity(MainPage.class, tap).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Once the main looper has idled, the bound player service's current song must be the one
        // named in the push.
        assertEquals("yt9", page.playerBinder.getService().currentSong().youtubeId);
    }

    @Test
    public void aLotteryPushsInAppAdIsTheCampaignTheGiftModuleShows() throws Exception {
        backend.LocalBackend.start();
        // a device new to the ad server, whose next campaign by its own choice would be the first (charts)
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "device-" + System.nanoTime());
        unnamed.AcpsWebHelper.INSTANCE.setAndroidId("");
        // The tap carries the lottery tab and an iaa JSON naming campaign 2, and MainPage is
        // expected to start the gift module from it.
        MainPage page = Robolectric.buildActivity(MainPage.class, pushTap("tab", "lottery", "iaa", "{\"id\":\"2\",\"link\":\"https://radio.example/iaa/2\"}")).setup().get();
        org.robolectric.android.controller.ActivityController<app.fennetia.sdk.MainPageV4Activity> gift =
                Robolectric.buildActivity(app.fennetia.sdk.MainPageV4Activity.class, shadowOf(page).getNextStartedActivity()).setup();
        try {
            app.fennetia.sdk.GiftTestSupport.await(() -> unnamed.SdkPreferences.isLoggedIn(page)); // a new user is registered
            gift.pause().stop().restart().resume(); // the user comes back to the module
            app.fennetia.sdk.GiftTestSupport.await(() -> unnamed.AcpsWebHelper.INSTANCE.isAdLoaded());
            // The ad in the primary slot must be the pushed campaign, not the campaign the ad
            // server would choose for a new device.
            assertEquals("https://radio.example/iaa/2", ((unnamed.IaaWebDialog) unnamed.AdSlots.primaryIaaHolder.iaa).config.url);
        } finally {
            // Ad loaders, the slot and the helper's android id are static, so they are reset here
            // whatever the assertions did, or they would carry into the next test.
            gift.pause().stop().destroy();
            unnamed.AcpsWebHelper.releaseAdLoaders();
            unnamed.AdSlots.primaryIaaHolder.iaa = null;
            unnamed.AcpsWebHelper.INSTANCE.setAndroidId("");
        }
    }
}
