package app.fennetia.sdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.LocalBackend;

/** Starts the gift module against the local backend and waits for its requests. */
public final class GiftTestSupport {
    private GiftTestSupport() {
    }

    /** Opens MainPageV4Activity (a new user registers) and waits until its gift page is shown. */
    public static MainPageV4Activity open() throws Exception {
        LocalBackend.start();
        ActivityController<MainPageV4Activity> controller = Robolectric.buildActivity(MainPageV4Activity.class).setup();
        MainPageV4Activity activity = controller.get();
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
