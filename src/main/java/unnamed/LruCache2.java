/*
 * Size-bounded cache that evicts the least recently used entries. put wraps each value in an Entry
 * carrying its sizeOf weight, adds that weight to currentSize, and then evicts from the eldest end
 * until the total fits within maxSize. Every public operation is synchronized on the instance.
 * Subclasses override sizeOf to give values weights and entryRemoved to observe evictions and
 * replacements.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache2 <T, Y> {

	public final LinkedHashMap map;
	public long currentSize;
	public final long maxSize;

	public LruCache2(final long size) {
		// True selects access order, so get and put move a key to the tail and iteration starts at
		// the least recently used entry.
		this.map = new LinkedHashMap(100, 0.75F, true);
		this.maxSize = size;
	}

	@Nullable
	public final synchronized Y get(@NonNull T key) {
		final Entry<Y> entry = (Entry) this.map.get(key);
		return entry == null ? null : entry.value;
	}

	public int sizeOf(@Nullable Y value) {
		return 1;
	}

	public void entryRemoved(@NonNull T key, @Nullable Y value) {}

	@Nullable
	public final synchronized Y put(@NonNull T key, @Nullable Y value) {
		final int size = this.sizeOf(value);
		final long l = (long) size;
		// A value whose own weight reaches maxSize is never stored. With maxSize 10 and sizeOf 10,
		// the value goes straight to entryRemoved and put returns null.
		if (l >= this.maxSize) {
			this.entryRemoved(key, value);
			return null;
		} else {
			if (value != null) {
				this.currentSize += l;
			}

			final Entry<Y> entry = (Entry) (this.map.put((T) key, value != null ? new Entry(value, size) : null));
			if (entry != null) {
				this.currentSize -= entry.size;
				// entryRemoved runs for a replaced value only when it differs by equals, so
				// putting an equal value swaps the entries without a callback.
				if (!entry.value.equals(value)) {
					this.entryRemoved((T) key, entry.value);
				}
			}

			this.trimToSize(this.maxSize);
			return (Y) (entry == null ? null : entry.value);
		}
	}

	/** Evicts least recently used entries until the total size is at most the given size */
	public final synchronized void trimToSize(long byteCount) {
		while (this.currentSize > byteCount) {
			final Map.Entry toEvict = (Map.Entry) this.map.entrySet().iterator().next();
			final Entry<Y> entry = (Entry<Y>) toEvict.getValue();
			this.currentSize -= entry == null ? 0 : entry.size;
			final T key = (T) toEvict.getKey();
			this.map.remove(key);
			this.entryRemoved((T) key, entry == null ? null : entry.value);
		}
	}

	public static final class Entry<Y> {
		public final Y value;
		public final int size;

		public Entry(Y value, int size) {
			this.value = value;
			this.size = size;
		}
	}
}
