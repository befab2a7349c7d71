/*
 * Narrows the return type of GlideImageRequest's fluent builder methods to TypedGlideRequest, so
 * chained calls keep this type. Each override forwards to the matching superclass method, to
 * loadModel or to the two-argument transform, then casts the result. Those calls must therefore
 * return this object or another TypedGlideRequest, or the cast throws ClassCastException. Only
 * lock sets state itself and returns this uncast.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import java.io.File;

import lanmevia.mb32.utils.ImageUtils$ImageModel;

public final class TypedGlideRequest<TranscodeType> extends GlideImageRequest {
    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions transform(@NonNull ImageTransformation transformation) {
        // Delegates to the two-argument transform overload, passing true as the second argument.
        return (TypedGlideRequest) transform(transformation, true);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideImageRequest load(@Nullable LoadModel model) {
        // The LoadModel, File and String overloads all go through loadModel rather than
        // super.load, so they share one path.
        return (TypedGlideRequest) loadModel(model);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideImageRequest load(@Nullable File file) {
        return (TypedGlideRequest) loadModel(file);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideImageRequest load(@Nullable String str) {
        return (TypedGlideRequest) loadModel(str);
    }

    /**
     * Passes glide, the request manager, the target class and the context straight to the
     * superclass; cls is a raw Class.
     */
    public TypedGlideRequest(@NonNull com.bumptech.glide.Glide glide, @NonNull ImageRequestManager requestManager, @NonNull Class cls, @NonNull Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions fitCenter() {
        return (TypedGlideRequest) super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideImageRequest listener(@Nullable LoadCallback3 loadCallback3) {
        return (TypedGlideRequest) super.listener(loadCallback3);
    }

    @Override
    @CheckResult
    public final GlideImageRequest copyRequest() {
        // clone and copyOptions below return this same super.copyRequest() result, so all three
        // copy the same way.
        return (TypedGlideRequest) super.copyRequest();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideImageRequest load(@Nullable Bitmap bitmap) {
        // Unlike the File, String and LoadModel overloads, the Bitmap and Integer loads go through
        // super.load.
        return (TypedGlideRequest) super.load(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideImageRequest load(@DrawableRes @Nullable @RawRes Integer num) {
        // The Integer is a drawable or raw resource id, as its annotations declare, and may be
        // null.
        return (TypedGlideRequest) super.load(num);
    }

    @Override
    @Deprecated
    @CheckResult
    @NonNull
    public final GlideImageRequest legacyRequest() {
        // Marked deprecated here too; callers still get the narrowed type.
        return (TypedGlideRequest) super.legacyRequest();
    }

    @CheckResult
    @NonNull
    public final TypedGlideRequest<TranscodeType> apply(@NonNull GlideRequestOptions<?> options) {
        // Declared without @Override. It returns the generic TypedGlideRequest<TranscodeType>,
        // while the cast is to the raw type.
        return (TypedGlideRequest) super.apply(options);
    }

    @Override
    @CheckResult
    @NonNull
    public final TypedGlideRequest<TranscodeType> centerCrop() {
        return (TypedGlideRequest) super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public final TypedGlideRequest<TranscodeType> centerInside() {
        return (TypedGlideRequest) super.centerInside();
    }

    @Override
    @CheckResult
    @NonNull
    public final TypedGlideRequest<TranscodeType> error(@DrawableRes int i) {
        // The int must be a drawable resource id, per @DrawableRes.
        return (TypedGlideRequest) super.error(i);
    }

    @Override
    @CheckResult
    @NonNull
    public final TypedGlideRequest load(@Nullable ImageUtils$ImageModel imageModel) {
        return (TypedGlideRequest) super.load(imageModel);
    }

    @Override
    @CheckResult
    @NonNull
    public final TypedGlideRequest<TranscodeType> override(int i, int i2) {
        // Both ints pass unchanged to the superclass override.
        return (TypedGlideRequest) super.override(i, i2);
    }

    @Override
    @CheckResult
    @NonNull
    public final TypedGlideRequest<TranscodeType> placeholder(@DrawableRes int i) {
        // As with error, the int must be a drawable resource id.
        return (TypedGlideRequest) super.placeholder(i);
    }

    @Override
    @CheckResult
    public final Object clone() throws CloneNotSupportedException {
        // Calls copyRequest instead of Object.clone, so the declared CloneNotSupportedException
        // does not come from this body.
        return (TypedGlideRequest) super.copyRequest();
    }

    @Override
    @CheckResult
    public final GlideRequestOptions copyOptions() {
        return (TypedGlideRequest) super.copyRequest();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions decode(@NonNull Class cls) {
        // cls is a raw Class, so the decode target type is not checked at compile time.
        return (TypedGlideRequest) super.decode(cls);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions diskCacheStrategy(@NonNull CacheStrategy cacheStrategy) {
        return (TypedGlideRequest) super.diskCacheStrategy(cacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions downsample(@NonNull DownsampleMode downsampleMode) {
        return (TypedGlideRequest) super.downsample(downsampleMode);
    }

    @Override
    @NonNull
    public final GlideRequestOptions lock() {
        // Sets isLocked directly rather than calling super.lock, and returns this without a cast
        // because no copy is made.
        isLocked = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions optionalCenterCrop() {
        return (TypedGlideRequest) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions optionalCenterInside() {
        return (TypedGlideRequest) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions optionalFitCenter() {
        return (TypedGlideRequest) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions priority(@NonNull LoadPriority loadPriority) {
        return (TypedGlideRequest) super.priority(loadPriority);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions set(@NonNull RequestOption option, @NonNull Object value) {
        // The option and value go to the superclass unchanged; nothing here checks that they agree
        // in type.
        return (TypedGlideRequest) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions signature(@NonNull SignatureKey signatureKey) {
        return (TypedGlideRequest) super.signature(signatureKey);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions sizeMultiplier(@FloatRange float f) {
        // @FloatRange is given without bounds, so it declares no range here.
        return (TypedGlideRequest) super.sizeMultiplier(f);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions dontAnimate() {
        return (TypedGlideRequest) super.dontAnimate();
    }
}
