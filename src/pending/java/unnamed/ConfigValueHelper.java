/*
 * Reads config results out of ConfigCache objects and holds an executor, a fetched cache, a
 * default cache and a set of listeners. getConfig returns a cache's result directly when its
 * cached task has already succeeded. Otherwise it waits on the cache's task and returns null if
 * the wait fails. getKeys builds on getConfig to list the config's keys, and the two patterns
 * define which strings count as true or false.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

public final class ConfigValueHelper {

    static {
        Charset.forName("UTF-8");
    }

    public final Executor executor;
    public final ConfigCache fetchedConfig;
    public final ConfigCache defaultConfig;
    public final java.util.HashSet listeners = new java.util.HashSet<>();

    public ConfigValueHelper(ScheduledExecutorService executor, ConfigCache fetchedConfig,
                      ConfigCache defaultConfig) {
        this.executor = executor;
        this.fetchedConfig = fetchedConfig;
        this.defaultConfig = defaultConfig;
    }

    /** Returns the config held by the given cache, waiting for it if it is not loaded yet. */
    @Nullable
    public static ConfigFetchResult getConfig(ConfigCache configCache) {
        // The cached task is read under the cache's own monitor, and the lock is released before
        // any waiting below.
        synchronized (configCache) {
            Task<ConfigFetchResult> configTask = configCache.cachedTask;
            if (configTask != null && configTask.isSuccessful()) {
                return configCache.cachedTask.getResult();
            }
        }
        try {
            // Interruption, a failed task or a timeout all give null, so callers must handle a
            // missing config.
            return (ConfigFetchResult) ConfigCache.awaitTask(configCache.get(), TimeUnit.SECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            return null;
        }
    }

    /** Returns the keys of the config held by the given cache. */
    public static HashSet getKeys(ConfigCache configCache) {
        HashSet keys = new HashSet();
        ConfigFetchResult container = getConfig(configCache);
        // A null config gives an empty set rather than null.
        if (container == null) {
            return keys;
        }

        // The keys come from the configs JSON object; their order is lost once they go into a
        // HashSet.
        Iterator<String> firstSharedPreferencesKeys = container.configs.keys();

        while (firstSharedPreferencesKeys.hasNext()) {
            keys.add(firstSharedPreferencesKeys.next());
        }

        return keys;
    }

    public final void addListener(ConfigListener listener) {
        // Locks on the set itself because HashSet has no synchronization of its own.
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /**
     * Matches the whole string, ignoring case; for example, "Yes" and "ON" match, but "yes " with
     * a trailing space does not.
     */
    public static final Pattern TRUE_PATTERN =
            Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    /**
     * The empty alternative at the end means an empty string matches as false.
     */
    public static final Pattern FALSE_PATTERN =
            Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
}
