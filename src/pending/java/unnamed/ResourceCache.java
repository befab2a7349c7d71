/*
 * LRU cache of Resource values, each weighed by its getSize, with null counting as 1. Removed
 * entries are handed to the listener's recycler when a listener is set, and trimMemory shrinks the
 * cache by trim level.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ResourceCache extends LruCache2 implements ResourceMemoryCache {

    public ResourceMemoryCache.RemovalListener listener;

    public ResourceCache(long initialSize) {
        super(initialSize);
    }

    @Override
    public final int sizeOf(@Nullable Object value) {
        Resource resource = (Resource) value;
        return resource == null ? 1 : resource.getSize();
    }

    @Override
    public final void entryRemoved(
            @NonNull Object key, @Nullable Object value) {
        Resource resource = (Resource) value;
        ResourceMemoryCache.RemovalListener listener = this.listener;
        if (listener != null && resource != null) {
            ((ResourceEngine) listener).recycler.recycle(resource, true);
        }
    }

    @SuppressLint("InlinedApi")
    public final void trimMemory(int level) {
        long size;
        // Levels 40 and above empty the cache, levels 20 to 39 and level 15 halve maxSize (1000
        // becomes 500), and any other level, such as 10, changes nothing.
        if (level >= 40) {
            size = 0L;
        } else {
            if (level < 20 && level != 15) {
                return;
            }
            synchronized (this) {
                size = this.maxSize;
            }
            size /= 2;
        }
        trimToSize(size);
    }
}
