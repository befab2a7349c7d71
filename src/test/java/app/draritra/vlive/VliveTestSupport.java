package app.draritra.vlive;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.function.BooleanSupplier;

import backend.LocalBackend;
import lanmevia.mb32.MainPage;

/** Starts the local backend and the module from the app's main page, and waits for replies. */
final class VliveTestSupport {
    private VliveTestSupport() {
    }

    /** A returning user: created and logged in from this device before, onboarding done. */
    static void returningUser(String userId, String name) throws Exception {
        LocalBackend.start();
        device();
        post("pui/v1/user/create", null, "{\"userId\":\"" + userId + "\",\"userName\":\"" + name + "\"}");
        post("pui/v1/user/login", null, "{\"userId\":\"" + userId + "\",\"deviceId\":\""
                + app.draritra.vlive.utils.AnalyticUtils.getDeviceId(RuntimeEnvironment.getApplication()) + "\"}");
        RuntimeEnvironment.getApplication().getSharedPreferences("sp-draritra-sdk", 0).edit()
                .putBoolean("key-onboarding-finish", true).putBoolean("key-onboarding-join-room", false).putString("key-user-id", userId)
                .putString("key-user-name", name).commit();
    }

    /** Another user's room, made through the backend as that user's app would. */
    static String roomOf(String ownerId, String roomName) throws Exception {
        post("pui/v1/user/create", null, "{\"userId\":\"" + ownerId + "\",\"userName\":\"" + ownerId + "\"}");
        String login = post("pui/v1/user/login", null, "{\"userId\":\"" + ownerId + "\",\"deviceId\":\"d\"}");
        String token = com.google.gson.JsonParser.parseString(login).getAsJsonObject()
                .getAsJsonObject("data").get("userToken").getAsString();
        String room = post("pui/v1/room", token, "{\"roomName\":\"" + roomName + "\",\"type\":1}");
        return com.google.gson.JsonParser.parseString(room).getAsJsonObject().get("data").getAsString();
    }

    static String post(String path, String token, String json) throws Exception {
        okhttp3.Request.Builder b = new okhttp3.Request.Builder()
                .url(System.getProperty(LocalBackend.PROPERTY) + path)
                .post(okhttp3.RequestBody.create(json, okhttp3.MediaType.get("application/json")));
        if (token != null) {
            b.header("token", token);
        }
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(b.build()).execute()) {
            return r.body().string();
        }
    }

    /** A user's profile as the server has it. */
    static com.google.gson.JsonObject profileOf(String userId) throws Exception {
        okhttp3.Request r = new okhttp3.Request.Builder()
                .url(System.getProperty(LocalBackend.PROPERTY) + "pui/v1/user/" + userId.replace("@", "%40") + "/profile").build();
        try (okhttp3.Response resp = new okhttp3.OkHttpClient().newCall(r).execute()) {
            return com.google.gson.JsonParser.parseString(resp.body().string()).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /** A device has an ANDROID_ID (the module sends it); Robolectric's settings start without one. */
    private static void device() {
        android.content.ContentResolver settings = RuntimeEnvironment.getApplication().getContentResolver();
        if (android.provider.Settings.Secure.getString(settings, android.provider.Settings.Secure.ANDROID_ID) == null) {
            android.provider.Settings.Secure.putString(settings, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef");
        }
    }

    /** Opens the module as the app does: MainPage, then its live-room tab (MainPageClickListener kind 1). */
    static ActivityController<MainPage> start() throws Exception {
        LocalBackend.start();
        device();
        // the user has allowed the microphone (hosts need it before the room starts)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        resetModule();
        // the remote settings turn the live-room tab on (read once, when the page is made)
        lanmevia.mb32.model.Sysinfo settings = new lanmevia.mb32.model.Sysinfo();
        settings.setShowDraritra(true);
        unnamed.AdConfig.save(settings);
        ActivityController<MainPage> page = Robolectric.buildActivity(MainPage.class).setup();
        unnamed.AdConfig.save(null);
        click(page.get(), mb32r.musica.gratis.music.player.free.download.R.id.btn_draritra);
        waitFor(() -> page.get().getSupportFragmentManager().findFragmentByTag("crTag") != null);
        return page;
    }

    /**
     * Drops what the module and the music app's side of it keep in singletons (main fragment,
     * listeners, login flags, identity token), as a new process would: before and after each test.
     */
    static void resetModule() throws Exception {
        reset(DraritraManager.getInstance(), "mMainFragment");
        reset(null, app.draritra.vlive.protocol.ClientProxy.class.getDeclaredField("sInstance"));
        reset(null, org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance"));
        java.lang.reflect.Field listeners = app.draritra.vlive.agora.rtm.RtmMessageManager.class.getDeclaredField("mListeners");
        listeners.setAccessible(true);
        ((java.util.List<?>) listeners.get(app.draritra.vlive.agora.rtm.RtmMessageManager.instance())).clear();
        app.draritra.vlive.utils.Global.isLogin = false;
        app.draritra.vlive.utils.Global.isUserInsideRoom = false;
        app.draritra.vlive.utils.Global.isNetworkConnected = true;
        unnamed.DraritraManager2.getInstance().reset();
        unnamed.DraritraManager2.instance = null;
        unnamed.DraritraManager2.enabled = true;
    }

    /** The view with this id on screen: in the latest showing dialog first, else in the activity. */
    static android.view.View find(android.app.Activity activity, int id) {
        List<android.app.Dialog> dialogs = new java.util.ArrayList<>(org.robolectric.shadows.ShadowDialog.getShownDialogs());
        java.util.Collections.reverse(dialogs);
        for (android.app.Dialog dialog : dialogs) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog.findViewById(id);
            }
        }
        return shown(activity.getWindow().getDecorView(), id);
    }

    private static android.view.View shown(android.view.View v, int id) {
        if (v.getVisibility() != android.view.View.VISIBLE) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                android.view.View found = shown(g.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A power user's admin login as the module offers it: settings (from the header, through the
     * user's profile) › admin login, the password typed and confirmed, once the challenge that the
     * module asks for after its login is in.
     */
    static void adminLogin(android.app.Activity activity, String password) throws InterruptedException {
        waitFor(() -> DraritraManager.getInstance().config().getUserSettings().getChallengeInfo() != null);
        if (find(activity, app.draritra.R.id.cr_settings_admin_login) == null) {
            click(activity, app.draritra.R.id.cr_header_settings_icon_layout);
            click(activity, app.draritra.R.id.cr_user_profile_links_layout);
        }
        click(activity, app.draritra.R.id.cr_settings_admin_login);
        ((android.widget.TextView) find(activity, app.draritra.R.id.cr_dialog_message)).setText(password);
        click(activity, app.draritra.R.id.cr_dialog_positive_button);
    }

    /** Taps the item with this title in the popup menu shown last (its window's list). */
    static void tapMenuItem(String title) {
        List<android.view.View> windows = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        android.widget.ListView list = listIn(windows.get(windows.size() - 1));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.contentEquals(((android.view.MenuItem) list.getAdapter().getItem(i)).getTitle())) {
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getAdapter().getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    private static android.widget.ListView listIn(android.view.View v) {
        if (v instanceof android.widget.ListView) {
            return (android.widget.ListView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.ListView found = listIn(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the view is on screen, then clicks it. */
    static void click(android.app.Activity activity, int id) throws InterruptedException {
        waitFor(() -> find(activity, id) != null);
        find(activity, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void reset(Object owner, String field) throws Exception {
        reset(owner, owner.getClass().getDeclaredField(field));
    }

    private static void reset(Object owner, java.lang.reflect.Field field) throws Exception {
        field.setAccessible(true);
        field.set(owner, null);
    }

    /** Runs the main looper until the condition holds (replies arrive on Retrofit's threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }
}
