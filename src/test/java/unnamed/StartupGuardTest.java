/*
 * Checks StartupGuard.check against the Robolectric application. With the real package name it
 * returns false and leaves the reason reference empty. When the context reports a package name
 * that is not installed, it returns true and stores a message naming that package. The
 * AtomicReference is how the guard hands back its reason.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContextWrapper;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartupGuardTest {

    @Test
    public void theInstalledAppGoesOnStartingUp() {
        Application app = RuntimeEnvironment.getApplication();
        AtomicReference<Object> reason = new AtomicReference<>();
        assertFalse(new StartupGuard(app, Runtime.getRuntime(), new PackageCheck(app.getPackageManager(), app), reason).check());
        assertNull(reason.get());
    }

    @Test
    public void aPackageThatIsNotInstalledStopsStartUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Only getPackageName is overridden. The wrapper goes to both the guard and PackageCheck,
        // while PackageCheck still queries the real package manager.
        ContextWrapper copy = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.example.repackaged";
            }
        };
        AtomicReference<Object> reason = new AtomicReference<>();
        assertTrue(new StartupGuard(copy, Runtime.getRuntime(), new PackageCheck(app.getPackageManager(), copy), reason).check());
        assertEquals("package not installed: com.example.repackaged", reason.get());
    }
}
