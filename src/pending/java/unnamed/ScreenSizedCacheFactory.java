/*
 * Creates size constraints that fix both dimensions to the screen's larger side in pixels, and
 * ignores the key. Equality and the hash depend only on the context.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenSizedCacheFactory implements CacheFactory {

    public final Context context;

    public ScreenSizedCacheFactory(Context context) {
        this.context = context;
    }

    @Override
    public Object create(ExecuteMainContinuation key) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        // For example, a 1080×2340 display gives 2340, which is used for both width and height.
        int size = Math.max(m.widthPixels, m.heightPixels);
        Size3.FixedSize dim = new Size3.FixedSize(size);
        return new Constraints2(dim, dim);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ScreenSizedCacheFactory
                && EqualityHelper.areEqual(context, ((ScreenSizedCacheFactory) other).context);
    }

    @Override
    public int hashCode() { return context.hashCode(); }
}
