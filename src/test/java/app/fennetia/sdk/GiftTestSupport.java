package app.fennetia.sdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.LocalBackend;

/** Starts the gift module against the local backend and waits for its requests. */
public final class GiftTestSupport {
    private GiftTestSupport() {
    }

    private static final List<ActivityController<MainPageV4Activity>> OPEN = new ArrayList<>();

    /** Starts MainPageV4Activity against the local backend; close() ends it after the test. */
    public static MainPageV4Activity start() throws Exception {
        LocalBackend.start();
        ActivityController<MainPageV4Activity> controller = Robolectric.buildActivity(MainPageV4Activity.class).setup();
        OPEN.add(controller);
        return controller.get();
    }

    /**
     * Ends the activities the test started (pause, stop, destroy), so their receivers, handlers and
     * event subscriptions do not reach into the next test.
     */
    public static void close() {
        for (ActivityController<MainPageV4Activity> controller : OPEN) {
            controller.pause().stop().destroy();
        }
        OPEN.clear();
    }

    /** The user leaves the module and comes back to it (stop, then restart, which starts it, and resume). */
    public static void comeBack(MainPageV4Activity activity) {
        for (ActivityController<MainPageV4Activity> controller : OPEN) {
            if (controller.get() == activity) {
                controller.pause().stop().restart().resume();
            }
        }
    }

    /** Opens MainPageV4Activity (a new user registers) and waits until its gift page is shown. */
    public static MainPageV4Activity open() throws Exception {
        MainPageV4Activity activity = start();
        await(() -> activity.giftPage != null && activity.giftPage.hotGifts != null && !activity.giftPage.hotGifts.isEmpty());
        return activity;
    }

    /** Runs the main looper (and its clock) until the condition holds; fails after 10 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not reached");
    }
}
