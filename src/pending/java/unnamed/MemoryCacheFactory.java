/*
 * Builds the image memory cache: a strong cache sized as a share of the app's heap class, backed
 * by one weak cache that both parts share. The share is 15% on a low-RAM device, and 20% otherwise
 * or when the check fails.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.content.ContextCompat;

public final class MemoryCacheFactory extends Lambda implements Supplier2 {
    public final ImageLoaderConfig.Builder parameters;

    @Override
    public final Object invoke() {
        Context context = this.parameters.context;
        Bitmap.Config[] configArr = BitmapUtils2.bitmapConfigs;

        double percent;
        try {
            Object systemService = ContextCompat.getSystemService(context, ActivityManager.class);
            KotlinIntrinsics.checkNotNull(systemService);
            if (((ActivityManager) systemService).isLowRamDevice()) {
                percent = 0.15;
            } else {
                percent = 0.2;
            }
        } catch (Exception unused) {
            percent = 0.2;
        }

        coil.memory.RealWeakMemoryCache weakMemoryCache = new coil.memory.RealWeakMemoryCache();
        int maxSize = 0;
        if (percent > 0.0) {
            Bitmap.Config[] configArr2 = BitmapUtils2.bitmapConfigs;
            // Used as the size in megabytes when the memory class can't be read.
            int memoryClass = 256;
            try {
                Object systemService2 = ContextCompat.getSystemService(context, ActivityManager.class);
                KotlinIntrinsics.checkNotNull(systemService2);
                ActivityManager activityManager = (ActivityManager) systemService2;
                // FLAG_LARGE_HEAP
                boolean largeHeap = (context.getApplicationInfo().flags & 1048576) != 0;
                memoryClass = largeHeap ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
            } catch (Exception unused2) {
            }
            double d3 = 1024;
            // Converts megabytes to bytes: 0.2 × 256 × 1024 × 1024 = 53687091.2, truncated to
            // 53687091.
            maxSize = (int) (percent * memoryClass * d3 * d3);
        }

        // A size of 0 or less gets EmptyStrongMemoryCache instead; either way, the strong cache
        // and RealMemoryCache share the one weak cache.
        coil.memory.StrongMemoryCache strongMemoryCache = maxSize > 0
                ? new coil.memory.RealStrongMemoryCache(maxSize, weakMemoryCache)
                : new coil.memory.EmptyStrongMemoryCache(weakMemoryCache);
        return new coil.memory.RealMemoryCache(strongMemoryCache, weakMemoryCache);
    }

    public MemoryCacheFactory(ImageLoaderConfig.Builder aVar) {
        super(0);
        this.parameters = aVar;
    }
}
