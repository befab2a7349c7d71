/*
 * Runs the performance monitoring setup in one constructor. It makes the config source available
 * and sets the debug-logging flag. It passes the context to the settings cache and registers the
 * shared AppStateMonitor for activity lifecycle callbacks, guarded by its registered flag. It then
 * adds a listener, starts app-start tracing on the executor when a time source is given, and
 * starts gauge collection.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.SessionManager;

import java.util.concurrent.Executor;

public final class PerformanceInitializer {
    public PerformanceInitializer(ConfigSource configSource, @Nullable TimeSource timeSource, Executor executor) {
        configSource.ensureAvailable();
        Context context = configSource.context;
        SettingsSource settings = SettingsSource.getInstance();
        SettingsSource.logState.enabled = DebugFlags.isEnabled(context);
        settings.cache.setContext(context);
        AppStateMonitor monitor = AppStateMonitor.getInstance();
        // Checking and setting registered under the monitor's lock makes sure concurrent callers
        // cannot both register the same callbacks.
        synchronized (monitor) {
            if (!monitor.registered) {
                Context applicationContext = context.getApplicationContext();
                // If the application context is not an Application, nothing is registered and
                // registered stays false, so a later construction tries again.
                if (applicationContext instanceof Application) {
                    ((Application) applicationContext).registerActivityLifecycleCallbacks(monitor);
                    monitor.registered = true;
                }
            }
        }
        monitor.addListener(new PerformanceStateListener());
        // App-start tracing happens only when a time source is given. Its value is not otherwise
        // read here.
        if (timeSource != null) {
            final AppStartTrace appStartTrace = AppStartTrace.b();
            appStartTrace.f(context);
            executor.execute(new AppStartTrace.b(appStartTrace));
        }
        SessionManager.getInstance().initializeGaugeCollection();
    }
}
