package lanmevia.mb32;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric's plugin (META-INF/services) that gives each test a new default EventBus before its application starts:
 * Robolectric clears the main looper between tests, and a delivery to the main thread still pending there is lost
 * while the static bus takes it as on its way, so that bus would hand nothing to the main thread again; the pages of
 * earlier tests would also stay subscribed. It also drops the view-model factory that lifecycle keeps for the process
 * (AndroidViewModelFactory.getInstance), which holds the first test's application: the pages' view models of later
 * tests (DiscoverViewModel, MyPageViewModel) read that test's preferences and files.
 */
public class NewEventBusPerTest implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
