package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Pattern;

/**
 * Reads and removes a stored token through a TokenCache backed by shared preferences. initCache
 * must run before the other two methods, since tokenCache is null until then. All three methods
 * lock on the instance.
 */
public final class TokenStorage {
    /**
     * Access is guarded by the class lock, per the annotation.
     */
    @GuardedBy("TokenStorage.class")
    public static WeakReference<TokenStorage> instanceRef;
    public final Executor executor;
    public TokenCache tokenCache;
    public final SharedPreferences preferences;

    public TokenStorage(SharedPreferences sharedPreferences, ScheduledExecutorService executor) {
        this.executor = executor;
        this.preferences = sharedPreferences;
    }

    @WorkerThread
    public final synchronized void initCache() {
        this.tokenCache = TokenCache.create(this.preferences, this.executor);
    }

    @Nullable
    public final synchronized StoredToken getStoredToken() {
        String value = this.tokenCache.peek();
        Pattern pattern = StoredToken.NAME_PATTERN;
        if (!TextUtils.isEmpty(value)) {
            // stored as two parts joined by '!'
            String[] parts = value.split("!", -1);
            if (parts.length == 2) {
                return new StoredToken(parts[0], parts[1]);
            }
        }
        return null;
    }

    public final synchronized void clearToken(StoredToken storedToken) {
        // Removes the token's raw value from the cache.
        this.tokenCache.remove(storedToken.rawValue);
    }
}
