package app.draritra.vlive;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import backend.LocalBackend;

/** Starts the local backend and the module inside its host, and waits for replies. */
final class VliveTestSupport {
    private VliveTestSupport() {
    }

    static ActivityController<VliveHostActivity> start() throws Exception {
        LocalBackend.start();
        // a device has an ANDROID_ID; Robolectric's settings start without one
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef");
        DraritraSDK.getInstance().init(RuntimeEnvironment.getApplication(), "com.clubroomchat.android", "1.0", null);
        return Robolectric.buildActivity(VliveHostActivity.class).setup();
    }

    /** Runs the main looper until the condition holds (replies arrive on Retrofit's threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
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
