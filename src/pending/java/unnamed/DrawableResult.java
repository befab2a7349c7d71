/*
 * Value object for a request whose image data became a drawable. It carries the drawable, the
 * request, the data source, both cache keys and two flags. equals and hashCode cover all seven
 * fields, so two results match only when every field matches.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import coil.memory.MemoryCache;

/**
 * The result of an image request if the image data was decoded into a drawable.
 */
public final class DrawableResult extends ImageResult2 {
    public final Drawable drawable;
    /**
     * The request that produced this result, returned by getRequest.
     */
    public final RequestMetadata request;

    /**
     * Where the image was loaded from.
     */
    public final DataSource2 dataSource;

    /**
     * The memory cache key of the drawable, if any.
     */
    public final MemoryCache.Key cacheKey;

    /**
     * May be null, like cacheKey; both count as 0 in hashCode.
     */
    public final String diskCacheKey;

    /**
     * If true, the drawable was sampled smaller than its original size.
     */
    public final boolean isSampled;

    /**
     * If true, the placeholder was cached.
     */
    public final boolean isPlaceholderCached;


    public DrawableResult(Drawable drawable, RequestMetadata request, DataSource2 dataSource, MemoryCache.Key cacheKey, String diskCacheKey, boolean isSampled, boolean isPlaceholderCached) {
        super();
        this.drawable=drawable;
        this.request=request;
        this.dataSource=dataSource;
        this.cacheKey=cacheKey;
        this.diskCacheKey=diskCacheKey;
        this.isSampled=isSampled;
        this.isPlaceholderCached=isPlaceholderCached;
    }

    @Override
    public Drawable getDrawable(){
        return drawable;
    }

    @Override
    public RequestMetadata getRequest(){
        return request;
    }

    @Override
    public boolean equals(Object o) {
        boolean result;
        if(this == o) {
            result = true;
        } else if(!(o instanceof DrawableResult)) {
            result = false;
        } else {
            DrawableResult other = (DrawableResult)o;
            // dataSource is compared by reference, while the other object fields go through
            // Intrinsics.areEqual.
            if(!Intrinsics.areEqual(this.drawable, other.drawable) || !Intrinsics.areEqual(this.request, other.request) || this.dataSource != other.dataSource || !Intrinsics.areEqual(this.cacheKey, other.cacheKey) || !Intrinsics.areEqual(this.diskCacheKey, other.diskCacheKey) || this.isSampled != other.isSampled || this.isPlaceholderCached != other.isPlaceholderCached) {
                result = false;
            } else {
                result = true;
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        // drawable, request and dataSource must be non-null here or hashCode throws; only the two
        // cache keys are null-checked.
        int result=drawable.hashCode();
        result=result * 31 + request.hashCode();
        result=result * 31 + dataSource.hashCode();
        int hash = result * 31;
        MemoryCache.Key key = this.cacheKey;
        int keyHash;
        if(key != null) {
            keyHash = key.hashCode();
        } else {
            keyHash = 0;
        }

        // The running hash is multiplied by 31 before each field is added, in the same field order
        // that equals checks.
        hash = (hash + keyHash) * 31;
        String diskKey = this.diskCacheKey;
        keyHash = 0;
        if(diskKey != null) {
            keyHash = diskKey.hashCode();
        }

        hash = hash + keyHash;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return (hash * 31 + (isSampled ? 1231 : 1237)) * 31 + (isPlaceholderCached ? 1231 : 1237);
    }
}
