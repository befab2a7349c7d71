/*
 * Value holder for fifteen image-request settings, any of which may be null, with equality and
 * hashing over all of them. Two option sets therefore match only when every field matches. Most
 * reference fields go through Intrinsics.areEqual, while scale, precision, bitmap config and the
 * three cache policies are compared with != by identity. hashCode folds the field hashes in
 * declaration order with multiplier 31 and counts null as 0, so objects that match field by field
 * hash alike.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.lifecycle.Lifecycle;

public final class ImageLoaderOptions {

    public final Lifecycle lifecycle;
    /**
     * lifecycle and sizeResolver are the first two terms of the hash fold, so they are multiplied
     * by the largest powers of 31.
     */
    public final SizeSource sizeResolver;
    public final ScaleMode scale;
    /**
     * The four RequestSetting fields share one type but sit at different hash positions, so
     * swapping values between placeholder and error can change the hash even though the same
     * objects are present.
     */
    public final RequestSetting placeholder;
    public final RequestSetting error;
    public final RequestSetting fallback;
    public final RequestSetting transformations;
    public final EventHooks.Factory eventListenerFactory;
    public final PrecisionLevel precision;
    public final Bitmap.Config bitmapConfig;
    /**
     * Boxed so that null can mean unset, apart from true and false; hashCode keeps the three apart
     * as 0, 1231 and 1237.
     */
    public final Boolean allowHardware;
    public final Boolean allowRgb565;
    /**
     * The three cache policies are independent and are compared with != rather than equals, so
     * only the identical instance counts as a match.
     */
    public final CachePolicyMode memoryCachePolicy;
    public final CachePolicyMode diskCachePolicy;
    public final CachePolicyMode networkCachePolicy;

    /**
     * Stores each argument as given, with no null checks or defaults, so callers decide which
     * settings stay null.
     */
    public ImageLoaderOptions(final Lifecycle lifecycle,
            final SizeSource sizeResolver,
            final ScaleMode scale,
            final RequestSetting placeholder,
            final RequestSetting error,
            final RequestSetting fallback,
            final RequestSetting transformations,
            final EventHooks.Factory eventListenerFactory,
            final PrecisionLevel precision,
            final Bitmap.Config bitmapConfig,
            final Boolean allowHardware,
            final Boolean allowRgb565,
            final CachePolicyMode memoryCachePolicy,
            final CachePolicyMode diskCachePolicy,
            final CachePolicyMode networkCachePolicy) {
        this.lifecycle = lifecycle;
        this.sizeResolver = sizeResolver;
        this.scale = scale;
        this.placeholder = placeholder;
        this.error = error;
        this.fallback = fallback;
        this.transformations = transformations;
        this.eventListenerFactory = eventListenerFactory;
        this.precision = precision;
        this.bitmapConfig = bitmapConfig;
        this.allowHardware = allowHardware;
        this.allowRgb565 = allowRgb565;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
    }

    @Override
    public final boolean equals(final Object other) {
        // Identity short-circuits to true; any object that is not an ImageLoaderOptions, including
        // null, is unequal.
        if (this == other) {
            return true;
        } else if (!(other instanceof ImageLoaderOptions)) {
            return false;
        } else {
            final ImageLoaderOptions o = (ImageLoaderOptions) other;
            // Fields are checked in declaration order and the first mismatch returns false; the
            // last comparison's result is returned directly.
            if (!Intrinsics.areEqual(this.lifecycle, o.lifecycle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sizeResolver, o.sizeResolver)) {
                return false;
            } else if (this.scale != o.scale) {
                return false;
            } else if (!Intrinsics.areEqual(this.placeholder, o.placeholder)) {
                return false;
            } else if (!Intrinsics.areEqual(this.error, o.error)) {
                return false;
            } else if (!Intrinsics.areEqual(this.fallback, o.fallback)) {
                return false;
            } else if (!Intrinsics.areEqual(this.transformations, o.transformations)) {
                return false;
            } else if (!Intrinsics.areEqual(this.eventListenerFactory, o.eventListenerFactory)) {
                return false;
            } else if (this.precision != o.precision) {
                return false;
            } else if (this.bitmapConfig != o.bitmapConfig) {
                return false;
            } else if (!Intrinsics.areEqual(this.allowHardware, o.allowHardware)) {
                return false;
            } else if (!Intrinsics.areEqual(this.allowRgb565, o.allowRgb565)) {
                return false;
            } else if (this.memoryCachePolicy != o.memoryCachePolicy) {
                return false;
            } else if (this.diskCachePolicy != o.diskCachePolicy) {
                return false;
            } else {
                return this.networkCachePolicy == o.networkCachePolicy;
            }
        }
    }

    @Override
    public final int hashCode() {
        // A null field contributes 0, so a field that is unset on both sides hashes the same.
        final int n = (this.lifecycle != null) ? this.lifecycle.hashCode() : 0;
        final int n2 = (this.sizeResolver != null) ? this.sizeResolver.hashCode() : 0;
        int hashCode;
        if (this.scale != null) {
            hashCode = this.scale.hashCode();
        } else {
            hashCode = 0;
        }
        int hashCode2;
        if (this.placeholder != null) {
            hashCode2 = this.placeholder.hashCode();
        } else {
            hashCode2 = 0;
        }
        int hashCode3;
        if (this.error != null) {
            hashCode3 = this.error.hashCode();
        } else {
            hashCode3 = 0;
        }
        int hashCode4;
        if (this.fallback != null) {
            hashCode4 = this.fallback.hashCode();
        } else {
            hashCode4 = 0;
        }
        int hashCode5;
        if (this.transformations != null) {
            hashCode5 = this.transformations.hashCode();
        } else {
            hashCode5 = 0;
        }
        int hashCode6;
        if (this.eventListenerFactory != null) {
            hashCode6 = this.eventListenerFactory.hashCode();
        } else {
            hashCode6 = 0;
        }
        int hashCode7;
        if (this.precision != null) {
            hashCode7 = this.precision.hashCode();
        } else {
            hashCode7 = 0;
        }
        int hashCode8;
        if (this.bitmapConfig != null) {
            hashCode8 = this.bitmapConfig.hashCode();
        } else {
            hashCode8 = 0;
        }
        int hashCode9;
        if (this.allowHardware != null) {
            hashCode9 = this.allowHardware.hashCode();
        } else {
            hashCode9 = 0;
        }
        int hashCode10;
        if (this.allowRgb565 != null) {
            hashCode10 = this.allowRgb565.hashCode();
        } else {
            hashCode10 = 0;
        }
        int hashCode11;
        if (this.memoryCachePolicy != null) {
            hashCode11 = this.memoryCachePolicy.hashCode();
        } else {
            hashCode11 = 0;
        }
        int hashCode12;
        if (this.diskCachePolicy != null) {
            hashCode12 = this.diskCachePolicy.hashCode();
        } else {
            hashCode12 = 0;
        }
        int hashCode13;
        if (this.networkCachePolicy != null) {
            hashCode13 = this.networkCachePolicy.hashCode();
        } else {
            hashCode13 = 0;
        }
        // The result is the sum of field_i * 31^(14 - i) with lifecycle as field 0, and int
        // overflow wraps silently. Example: with only allowRgb565 = false and every other field
        // null, the result is 1237 * 31^3 = 1237 * 29791 = 36,851,467.
        return (((((((((((((n * 31 + n2) * 31 + hashCode) * 31 + hashCode2) * 31
                + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31 + hashCode7)
                * 31 + hashCode8) * 31 + hashCode9) * 31 + hashCode10) * 31 + hashCode11) * 31
                + hashCode12) * 31 + hashCode13;
    }
}
