/*
 * Holds the settings collaborators and serves settings either from an in-memory default or from
 * the cached settings JSON. The constructor seeds cachedSettings with a default config built from
 * the AppInfo, which getCachedSettings returns. readSettings reads the JSON through cacheManager,
 * parses it with a parser chosen by settings_version, and returns the result only when the cache
 * behavior allows it and its timestamp has not passed.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class CachedSettingsLoader implements SettingsProvider2 {
    public final Context context;

    public final KeyMaterial cacheManager;

    public final SettingsJsonTransform settingsJsonTransform;

    public final CurrentTimeProvider currentTimeProvider;

    public final SettingsRequest settingsRequest;

    public final AppInfo dependency;

    public final MockMakerSettings settingsSpi;

    public final AtomicReference<TaskCompletionSource<TaskResult>> settingsTaskSource =
            new AtomicReference<>(new TaskCompletionSource<>());

    public final AtomicReference<TaskResult> cachedSettings = new AtomicReference<>();

    public CachedSettingsLoader(
            Context context,
            SettingsRequest settingsRequest,
            AppInfo dependency,
            SettingsJsonTransform settingsJsonTransform,
            KeyMaterial cacheManager,
            MockMakerSettings settingsSpi,
            CurrentTimeProvider currentTimeProvider) {
        this.context = context;
        this.settingsRequest = settingsRequest;
        this.dependency = dependency;
        this.settingsJsonTransform = settingsJsonTransform;
        this.cacheManager = cacheManager;
        this.settingsSpi = settingsSpi;
        this.currentTimeProvider = currentTimeProvider;

        // Seeded before any read, so getCachedSettings has the default config right after
        // construction.
        cachedSettings.set(DefaultConfigProvider.createDefaultConfig(dependency));
    }

    /**
     * Returns null when the behavior is SKIP_CACHE_LOOKUP, no JSON is cached, parsing throws, or
     * the settings are expired; a JSON without an int settings_version throws in getInt and also
     * ends in null.
     */
    public final TaskResult readSettings(SettingsCacheBehavior cacheBehavior) {
        TaskResult settings = null;


        try {
            if (!SettingsCacheBehavior.SKIP_CACHE_LOOKUP.equals(cacheBehavior)) {
                JSONObject settingsJson = cacheManager.readSettingsJson();
                if (settingsJson != null) {
                    // Version 3 settings have their own format; anything else uses the default parser.
                    TaskResult cachedSettings = (settingsJson.getInt("settings_version") != 3
                            ? new DefaultConfigProvider()
                            : new SettingsV3JsonTransform()).buildFromJson(settingsJsonTransform.timeSource, settingsJson);
                    if (cachedSettings != null) {
                        settingsJson.toString();
                        Log.isLoggable("FirebaseCrashlytics", 3);

                        dependency.getClass();
                        final long now = System.currentTimeMillis();

                        // Expired means the timestamp is before the current wall-clock time:
                        // timestamp 1000 with now at 2000 is expired and is returned only under
                        // IGNORE_CACHE_EXPIRATION.
                        final boolean expired =
                                (cachedSettings.timestamp < now);
                        if (SettingsCacheBehavior.IGNORE_CACHE_EXPIRATION.equals(cacheBehavior) || !expired) {

                            settings = cachedSettings;
                            Log.isLoggable("FirebaseCrashlytics", 2);

                        } else {
                            Log.isLoggable("FirebaseCrashlytics", 2);
                        }
                    }
                } else {
                    Log.isLoggable("FirebaseCrashlytics", 3);
                }
            }
        } catch (Exception e) {

        }

        return settings;
    }

    public final TaskResult getCachedSettings() {
        return cachedSettings.get();
    }
}
