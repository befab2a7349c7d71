package lanmevia.mb32;

import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

/**
 * The app under Robolectric (robolectric.properties). After each test it drops the EventBus that the test's pages
 * used: Robolectric clears the main looper between tests, and a delivery to the main thread still pending there is
 * lost while the bus takes it as on its way, so the bus would hand nothing to the main thread again; the pages of
 * the test would also stay subscribed.
 */
public class TestMyApplication extends MyApplication implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
