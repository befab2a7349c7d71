package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.services.GetSysInfoService;

import org.robolectric.Robolectric;

/** Starts MainPage against the local backend and waits for the app's network answers. */
public final class MusicTestSupport {
    private MusicTestSupport() {
    }

    /** Serves a service of the app to bindService (Robolectric binds nothing on its own). */
    static void serve(Class<? extends android.app.Service> type) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.Intent intent = new android.content.Intent(app, type);
        android.app.Service created = Robolectric.buildService(type, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new android.content.ComponentName(app, type), created.onBind(intent));
    }

    /** Starts the local backend, then serves the player services (which read the server's address) to bindService. */
    static void servePlayers() throws Exception {
        backend.LocalBackend.start();
        serve(lanmevia.mb32.player.WindowMusicService.class);
        serve(lanmevia.mb32.player.LocalMusicService.class);
        serve(lanmevia.mb32.player.MixerBoxMusicPlayerService.class);
    }

    /** Starts MainPage and runs the GetSysInfoService it starts, until the server's settings and the user's record (getMyInfo) are applied. */
    public static MainPage startMainPage() throws Exception {
        return startMainPage(null);
    }

    /** Starts MainPage with the intent that started it (null: the launcher's), as startMainPage() does. */
    static MainPage startMainPage(android.content.Intent intent) throws Exception {
        backend.LocalBackend.start();
        running = Robolectric.buildActivity(MainPage.class, intent).setup();
        MainPage main = running.get();
        android.content.Intent started;
        while (!(started = shadowOf(main).getNextStartedService()).getComponent().getClassName().equals(GetSysInfoService.class.getName())) {
        }
        GetSysInfoService service = Robolectric.buildService(GetSysInfoService.class, started).create().startCommand(0, 1).get();
        await(() -> shadowOf(service).isStoppedBySelf() && PreferenceCache.contains(main, "myinfo"));
        return main;
    }

    /** Runs the main looper until the condition holds, 60 s at most (the server answers on OkHttp's threads; a loaded machine runs eight test forks). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("condition not reached");
    }

    /**
     * Lets the test's own work end before its @After resets the app's statics: its requests to the server (cancelled,
     * their answers handled), the tasks on the app's shared background thread (the application's start opens the
     * message store and the Room database there) and the threads still running the app's code (the player's write of
     * the played song's history, the discover page's save of the artists it loaded). One that ran after the reset opened
     * the store or cache again on this test's context and files, and the next test took it as its own.
     */
    static void finishTheTestsWork() throws InterruptedException {
        MixerBoxApi.client.dispatcher().cancelAll();
        java.util.concurrent.CountDownLatch background = new java.util.concurrent.CountDownLatch(1);
        MainThreadDispatcher.execute(background::countDown);
        await(() -> background.getCount() == 0
                && MixerBoxApi.client.dispatcher().runningCallsCount() + MixerBoxApi.client.dispatcher().queuedCallsCount() == 0
                && Thread.getAllStackTraces().entrySet().stream().noneMatch(t -> t.getKey() != Thread.currentThread()
                        && java.util.Arrays.stream(t.getValue()).anyMatch(f -> f.getClassName().startsWith("unnamed.") || f.getClassName().startsWith("lanmevia."))));
    }

    /** The newest page of the given class that MainPage shows and that holds (ready), once it does. */
    static <T extends androidx.fragment.app.Fragment> T shown(MainPage main, Class<T> type, java.util.function.Predicate<T> ready) throws Exception {
        Object[] found = new Object[1];
        await(() -> {
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && ready.test(type.cast(f))) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The music tab's pager page of the given class, once the tab shows it. */
    static <T extends androidx.fragment.app.Fragment> T page(MainPage main, Class<T> type) throws Exception {
        Object[] found = new Object[1];
        await(() -> {
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MusicTabFragment && f.isAdded()) {
                    for (androidx.fragment.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                        if (type.isInstance(c) && c.getView() != null) {
                            found[0] = c;
                        }
                    }
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The toolbar's search box (its search item's box), once the page shows it. */
    static lanmevia.mb32.search.SearchEditText searchBox(MainPage main) throws InterruptedException {
        await(() -> main.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.search_edittext) != null
                && main.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.search_edittext).isShown());
        return main.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.search_edittext);
    }

    /** The MainPage that startMainPage started last. */
    static org.robolectric.android.controller.ActivityController<MainPage> running;

    /** Logs in with the e-mail code (the login prompt's e-mail row, the address, the code sent) and starts the MainPage the login opens. */
    static MainPage startSignedIn(String email) throws Exception {
        backend.LocalBackend.start();
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        return startMainPage(logIn(host, email));
    }

    /**
     * Logs in as startSignedIn does from the running MainPage (the last started): its screens cover the page, and the login
     * brings the page back (singleTask: onNewIntent with the login's intent), shown again.
     */
    public static MainPage logInOnTheRunningPage(String email) throws Exception {
        android.content.Intent back = logIn(running.get(), email);
        return running.pause().stop().newIntent(back).restart().resume().get();
    }

    /** The e-mail code login from host's login prompt; the intent it starts MainPage with. */
    static android.content.Intent logIn(androidx.appcompat.app.AppCompatActivity host, String email) throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.app.AlertDialog prompt = DialogFactory.createSelectLoginDialog(host, "log in", "myPage");
        prompt.show();
        prompt.findViewById(mb32r.musica.gratis.music.player.free.download.R.id.ll_dialog_mail).performClick();
        lanmevia.mb32.account.EmailLoginActivity address = Robolectric.buildActivity(lanmevia.mb32.account.EmailLoginActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        address.binding.emailInput.setText(email);
        address.binding.continueButton.performClick();
        android.content.Intent[] next = new android.content.Intent[1];
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        lanmevia.mb32.account.MBEmailVerifyActivity code = Robolectric.buildActivity(lanmevia.mb32.account.MBEmailVerifyActivity.class, next[0]).setup().get();
        String digits = backend.AccountRoutes.sentCodes.get(email).code;
        android.widget.EditText[] inputs = {code.codeInput1, code.codeInput2, code.codeInput3, code.codeInput4, code.codeInput5, code.codeInput6};
        for (int i = 0; i < 6; i++) {
            inputs[i].requestFocus();
            inputs[i].setText(digits.substring(i, i + 1));
        }
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Types query into the toolbar's search box and taps the add button of the first song found. */
    public static void tapAddOnFoundSong(MainPage main, String query) throws Exception {
        lanmevia.mb32.search.SearchEditText box = searchBox(main);
        box.setText(query);
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        SearchResultsFragment results = shown(main, SearchResultsFragment.class, f -> f.loadProgress == 100);
        int found = 0;
        while (!(results.items.get(found) instanceof SearchMusicItem)) found++;
        results.adapter.getView(found, null, results.binding.listView).findViewById(mb32r.musica.gratis.music.player.free.download.R.id.btn_add_song).performClick();
    }

    /** The device's media store (the player test's MediaStoreRows) with two songs, "Morning Drive" and "Night Bus". */
    public static void putDeviceSongs() {
        org.robolectric.Robolectric.setupContentProvider(lanmevia.mb32.player.MixerBoxMusicPlayerServiceTest.MediaStoreRows.class, android.provider.MediaStore.AUTHORITY);
        for (String title : new String[] {"Morning Drive", "Night Bus"}) {
            android.content.ContentValues song = new android.content.ContentValues();
            song.put(android.provider.MediaStore.Audio.Media.TITLE, title);
            song.put(android.provider.MediaStore.Audio.Media.DURATION, 180000L);
            song.put(android.provider.MediaStore.Audio.Media.DATA, "/sdcard/Music/" + title + ".mp3");
            org.robolectric.RuntimeEnvironment.getApplication().getContentResolver().insert(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song);
        }
    }
}
