/*
 * Holds one shared, process-wide LRU cache of typefaces keyed by string, with room for four
 * entries.
 */
package unnamed;

import android.graphics.Typeface;
import android.util.LruCache;

public final class TypefaceCache
{
	public static final LruCache<String, Typeface> cache;
	
	static 
	{
		cache = new LruCache<>(4);
	}
}
