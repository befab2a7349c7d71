/*
 * A do-nothing bitmap transformation: transform returns the given resource unchanged at any size,
 * and updateDiskCacheKey adds nothing to the key; INSTANCE is one shared stateless copy.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class UnitTransformation<T> implements BitmapTransformation2<T> {
    public static final UnitTransformation INSTANCE = new UnitTransformation<>();

    @Override
    @NonNull
    public final Resource transform(@NonNull final com.bumptech.glide.d d, @NonNull final Resource resource, final int outWidth, final int outHeight) {
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(@NonNull final MessageDigest messageDigest) {
    }
}
