package app.fennetia.sdk;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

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

    /** Whether the view lies whole on the module's page, between its top bar and its tab bar, once a frame has laid it out. */
    public static boolean onPage(MainPageV4Activity activity, View view) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        View page = activity.findViewById(R.id.mainpage_fragment_container_fl);
        int[] at = new int[2];
        int[] bounds = new int[2];
        view.getLocationInWindow(at);
        page.getLocationInWindow(bounds);
        return view.isShown() && view.getHeight() > 0 && at[0] >= bounds[0] && at[1] >= bounds[1]
                && at[0] + view.getWidth() <= bounds[0] + page.getWidth() && at[1] + view.getHeight() <= bounds[1] + page.getHeight();
    }

    /** A finger's tap on the middle of the view, which lies whole on the page: a touch on the window, not a click called on the view. */
    public static void tap(MainPageV4Activity activity, View view) {
        assertTrue(onPage(activity, view));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View screen = activity.getWindow().getDecorView();
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }
}
