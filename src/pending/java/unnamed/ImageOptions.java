/*
 * Immutable bundle of image request options compared by value. withConfig derives a copy that
 * differs only in the bitmap config, which is how a caller changes one option without touching the
 * rest. equals and hashCode both combine every field, with equals skipping colorSpace before API
 * 26.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.os.Build;

import okhttp3.Headers;

public final class ImageOptions {
    public final Context context;
    public final Bitmap.Config config;
    public final ColorSpace colorSpace;
    public final ItemKind scale;
    public final Precision precision;
    public final boolean allowRgb565;
    public final boolean premultipliedAlpha;
    public final boolean allowHardware;
    public final String diskCacheKey;
    public final Headers headers;
    public final Parameters parameters;
    public final CachePolicy diskCachePolicy;
    public final ValueHolder memoryCachePolicy;
    public final ValueHolder networkCachePolicy;
    public final ValueHolder placeholderDrawable;

    public ImageOptions(Context context, Bitmap.Config config, ColorSpace colorSpace, ItemKind scale, Precision precision, boolean allowRgb565, boolean premultipliedAlpha, boolean allowHardware, String diskCacheKey, Headers headers, Parameters parameters, CachePolicy diskCachePolicy, ValueHolder memoryCachePolicy, ValueHolder networkCachePolicy, ValueHolder placeholderDrawable) {
        this.context = context;
        this.config = config;
        this.colorSpace = colorSpace;
        this.scale = scale;
        this.precision = precision;
        this.allowRgb565 = allowRgb565;
        this.premultipliedAlpha = premultipliedAlpha;
        this.allowHardware = allowHardware;
        this.diskCacheKey = diskCacheKey;
        this.headers = headers;
        this.parameters = parameters;
        this.diskCachePolicy = diskCachePolicy;
        this.memoryCachePolicy = memoryCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
        this.placeholderDrawable = placeholderDrawable;
    }

    /**
     * Copies every field but config, which takes the given value; the source is left unchanged,
     * and passing its own config yields an equal object.
     */
    public static ImageOptions withConfig(ImageOptions imageOptions, Bitmap.Config config) {
        Context context = imageOptions.context;
        ColorSpace colorSpace = imageOptions.colorSpace;
        ItemKind scale = imageOptions.scale;
        Precision precision = imageOptions.precision;
        boolean allowRgb565 = imageOptions.allowRgb565;
        boolean premultipliedAlpha = imageOptions.premultipliedAlpha;
        boolean allowHardware = imageOptions.allowHardware;
        String diskCacheKey = imageOptions.diskCacheKey;
        Headers headers = imageOptions.headers;
        Parameters parameters = imageOptions.parameters;
        CachePolicy diskCachePolicy = imageOptions.diskCachePolicy;
        ValueHolder memoryCachePolicy = imageOptions.memoryCachePolicy;
        ValueHolder networkCachePolicy = imageOptions.networkCachePolicy;
        ValueHolder placeholderDrawable = imageOptions.placeholderDrawable;
        return new ImageOptions(context, config, colorSpace, scale, precision, allowRgb565, premultipliedAlpha, allowHardware, diskCacheKey, headers, parameters, diskCachePolicy, memoryCachePolicy, networkCachePolicy, placeholderDrawable);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ImageOptions) {
            ImageOptions options = (ImageOptions) obj;
            // config, precision, the three booleans and the three ValueHolder fields are compared
            // with ==, the remaining object fields through KotlinIntrinsics.areEqual, and before
            // API 26 colorSpace is not compared at all.
            if (KotlinIntrinsics.areEqual(this.context, options.context) && this.config == options.config && (Build.VERSION.SDK_INT < 26 || KotlinIntrinsics.areEqual(this.colorSpace, options.colorSpace)) && KotlinIntrinsics.areEqual(this.scale, options.scale) && this.precision == options.precision && this.allowRgb565 == options.allowRgb565 && this.premultipliedAlpha == options.premultipliedAlpha && this.allowHardware == options.allowHardware && KotlinIntrinsics.areEqual(this.diskCacheKey, options.diskCacheKey) && KotlinIntrinsics.areEqual(this.headers, options.headers) && KotlinIntrinsics.areEqual(this.parameters, options.parameters) && KotlinIntrinsics.areEqual(this.diskCachePolicy, options.diskCachePolicy) && this.memoryCachePolicy == options.memoryCachePolicy && this.networkCachePolicy == options.networkCachePolicy && this.placeholderDrawable == options.placeholderDrawable) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash to the running value and multiplies by 31, with int
        // overflow simply wrapping.
        int hashCode = this.context.hashCode() * 31;
        int hashCode1 = (this.config.hashCode() + hashCode) * 31;
        ColorSpace colorSpace = this.colorSpace;
        // Only colorSpace and diskCacheKey may be null, counting as 0; every other field is
        // dereferenced, so a null in any of them makes hashCode throw.
        int hashCode2 = (hashCode1 + (colorSpace != null ? colorSpace.hashCode() : 0)) * 31;
        int hashCode3 = (this.scale.hashCode() + hashCode2) * 31;
        // Booleans add 1231 for true and 1237 for false, as Boolean.hashCode does; with a running
        // value h, allowRgb565 true gives h + 1231 before the next multiply by 31.
        int hashCode4 = ((((this.precision.hashCode() + hashCode3) * 31 + (this.allowRgb565 ? 1231 : 1237)) * 31 + (this.premultipliedAlpha ? 1231 : 1237)) * 31 + (!this.allowHardware ? 1237 : 1231)) * 31;
        String diskCacheKey = this.diskCacheKey;
        int hashCode5 = (hashCode4 + (diskCacheKey != null ? diskCacheKey.hashCode() : 0)) * 31;
        int hashCode6 = (this.headers.hashCode() + hashCode5) * 31;
        int hashCode7 = (this.parameters.hashCode() + hashCode6) * 31;
        int hashCode8 = (this.diskCachePolicy.hashCode() + hashCode7) * 31;
        int hashCode9 = (this.memoryCachePolicy.hashCode() + hashCode8) * 31;
        int hashCode10 = (this.networkCachePolicy.hashCode() + hashCode9) * 31;
        return this.placeholderDrawable.hashCode() + hashCode10;
    }
}
