/*
 * Gives tests outside this package access to the package-private VliveTestSupport, mostly by
 * passing each call straight through. A few helpers add steps of their own: waitForLogin polls for
 * a full login plus the room list, profileField reads one profile member with a fallback, and
 * asAdmin runs the admin login and then closes the two screens it leaves open.
 */
package app.draritra.vlive;

import lanmevia.mb32.MainPage;
import java.util.function.BooleanSupplier;

import org.robolectric.android.controller.ActivityController;

/** VliveTestSupport for tests in the module's other packages. */
public final class VliveTestAccess {
    /**
     * Only static helpers are offered; the private constructor stops instances being made.
     */
    private VliveTestAccess() {
    }

    public static void returningUser(String userId, String name) throws Exception {
        VliveTestSupport.returningUser(userId, name);
    }

    public static String roomOf(String ownerId, String roomName) throws Exception {
        return VliveTestSupport.roomOf(ownerId, roomName);
    }

    public static ActivityController<MainPage> start() throws Exception {
        return VliveTestSupport.start();
    }

    public static void resetModule() throws Exception {
        VliveTestSupport.resetModule();
    }

    public static android.view.View find(android.app.Activity activity, int id) {
        return VliveTestSupport.find(activity, id);
    }

    public static void click(android.app.Activity activity, int id) throws InterruptedException {
        VliveTestSupport.click(activity, id);
    }

    /** Waits until the module has logged its user in and shows its room list (set from the reply's thread). */
    public static void waitForLogin() throws InterruptedException {
        // The profile object is fetched once outside the lambda, so every poll checks the token of
        // that same object.
        Config.UserProfile profile = DraritraManager.getInstance().config().getUserProfile();
        // Every part must hold together: the login flag, a token that begins with tok-, and a
        // RoomListFragment among the main fragment's children.
        VliveTestSupport.waitFor(() -> app.draritra.vlive.utils.Global.isLogin
                && profile.getToken() != null && profile.getToken().startsWith("tok-")
                && DraritraManager.getInstance().getFragment().getChildFragmentManager().getFragments().stream()
                        .anyMatch(f -> f instanceof app.draritra.vlive.ui.main.fragments.RoomListFragment));
    }

    /** A field of a user's profile as the server has it ("" when absent). */
    public static String profileField(String userId, String field) {
        try {
            com.google.gson.JsonObject p = VliveTestSupport.profileOf(userId);
            // A missing member and a JSON null both give the empty string; any other value is read
            // as a string.
            return p.has(field) && !p.get(field).isJsonNull() ? p.get(field).getAsString() : "";
        } catch (Exception e) {
            // Checked failures from the backend call become an AssertionError, so callers fail the
            // test without declaring exceptions.
            throw new AssertionError(e);
        }
    }

    public static void adminLogin(android.app.Activity activity, String password) throws InterruptedException {
        VliveTestSupport.adminLogin(activity, password);
    }

    /** The power user of stubs/backend/vlive_admins.json logs in as admin, then closes the settings and their profile. */
    public static void asAdmin(android.app.Activity activity) throws InterruptedException {
        VliveTestSupport.adminLogin(activity, "night-watch");
        // The admin flag is polled rather than checked once, since adminLogin returns right after
        // confirming the dialog.
        VliveTestSupport.waitFor(() -> DraritraManager.getInstance().config().isAdmin());
        // Closes the settings dialog first and then the profile, the reverse of the order in which
        // adminLogin opens them through the header.
        VliveTestSupport.click(activity, app.draritra.R.id.cr_dialog_settings_close);
        VliveTestSupport.click(activity, app.draritra.R.id.cr_user_profile_close);
    }

    public static void tapMenuItem(String title) {
        VliveTestSupport.tapMenuItem(title);
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        VliveTestSupport.waitFor(condition);
    }
}
