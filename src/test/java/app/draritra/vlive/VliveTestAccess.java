package app.draritra.vlive;

import java.util.function.BooleanSupplier;

import org.robolectric.android.controller.ActivityController;

/** VliveTestSupport for tests in the module's other packages. */
public final class VliveTestAccess {
    private VliveTestAccess() {
    }

    public static void returningUser(String userId, String name) throws Exception {
        VliveTestSupport.returningUser(userId, name);
    }

    public static String roomOf(String ownerId, String roomName) throws Exception {
        return VliveTestSupport.roomOf(ownerId, roomName);
    }

    public static ActivityController<VliveHostActivity> start() throws Exception {
        return VliveTestSupport.start();
    }

    public static android.view.View find(android.app.Activity activity, int id) {
        return VliveTestSupport.find(activity, id);
    }

    public static void click(android.app.Activity activity, int id) throws InterruptedException {
        VliveTestSupport.click(activity, id);
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        VliveTestSupport.waitFor(condition);
    }
}
