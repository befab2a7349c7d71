/*
 * Wraps Glide calls that load a bundled drawable or a URL into an ImageView, with cropping,
 * blurring, circle or rounded-corner transformations. Most loaders turn an ImageType ordinal into
 * placeholder and error drawables through getPlaceholderResId. They convert dp sizes to pixels
 * with the system display metrics, pick a circle or rounded transformation by image type, and hand
 * the request to Glide. The class keeps no state, so the methods can be called in any order. Every
 * loader swallows any exception thrown while building the request, so such a failure is silent.
 */
package lanmevia.mb32.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.AppUtils.ImageType;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public final class ImageLoader {

    /**
     * Maps an ImageType ordinal to the drawable used as placeholder and error image. Branches are
     * checked top to bottom and the first match wins. Several types share one result; for example,
     * IMAGE_TYPE_MESSAGE_THUMBNAIL returns the same value as IMAGE_TYPE_PLAYLIST_THUMBNAIL_BLUE.
     * Any int that matches no listed ordinal, including negative or out-of-range values, falls
     * through to bg_dark_gray. Some branches return fixed integer literals instead of R
     * references.
     */
    public static int getPlaceholderResId(int imageType) {

        if (imageType == ImageType.IMAGE_TYPE_PLAYLIST_THUMBNAIL.ordinal()) {
            return 2131232317;
        }
        else if (imageType == ImageType.IMAGE_TYPE_PLAYLIST_THUMBNAIL_BLUE.ordinal() ||
                imageType == ImageType.IMAGE_TYPE_MESSAGE_THUMBNAIL.ordinal()) {
            return 2131232318;
        }
        else if (imageType ==ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal()) {
            return 2131232315;
        }
        else if (imageType == ImageType.IMAGE_TYPE_MUSIC_THUMBNAIL.ordinal() ||
                imageType == ImageType.IMAGE_TYPE_HISTORY_THUMBNAIL.ordinal() ||
                imageType == ImageType.IMAGE_TYPE_MP3_PLAYLIST_THUMBNAIL.ordinal() ||
                imageType == ImageType.IMAGE_TYPE_AD_PLACEHOLDER.ordinal() ||
                imageType == ImageType.IMAGE_TYPE_ROUNDED_GRAY.ordinal()) {
            return R.drawable.bg_dark_gray_rounded;
        }
        else if (imageType == ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal()) {
            return 2131232316;
        }
        else if (imageType == ImageType.IMAGE_TYPE_LOGIN_FB_PLAYLIST_THUMBNAIL.ordinal()) {
            return R.drawable.bg_fb_blue;
        }
        else if (imageType == ImageType.IMAGE_TYPE_NO_PREVIEW.ordinal()) {
            return R.drawable.bg_totally_transparent;
        }
        else if (imageType == ImageType.IMAGE_TYPE_GRID_GENRE.ordinal()) {
            return R.drawable.bg_blue;
        }
        else if (imageType == ImageType.IMAGE_TYPE_CIRCLE.ordinal()) {
            return R.drawable.bg_circle_shadow;
        }
        else if (imageType == ImageType.IMAGE_TYPE_PROFILE.ordinal()) {
            return 2131231939;
        }
        else if (imageType == ImageType.IMAGE_TYPE_RECOMMEND.ordinal()) {
            return R.drawable.recommend_image_loading_gray;
        }
        else if (imageType == ImageType.IMAGE_TYPE_PROFILE_SQUARE.ordinal()) {
            return 2131231940;
        }
        else if (imageType == ImageType.IMAGE_TYPE_BANNER.ordinal()) {
            return R.drawable.banner_background;
        }
        else if (imageType == ImageType.IMAGE_TYPE_SPONSOR_CARD.ordinal()) {
            return R.drawable.bg_dark_gray_rounded_10dp;
        }
        else {
            return R.drawable.bg_dark_gray;
        }
    }

    /**
     * Loads the bundled mixer_thumbnail drawable centre-cropped, blurred and decoded at width by
     * height pixels. bg_dark_gray serves as both placeholder and error image, so no ImageType is
     * involved.
     */
    public static void loadMixerThumbnail(Context context, ImageView imageView, int width, int height) {
        try {
            // BlurTransformation(5, 8) blurs with radius 5 after the bitmap is scaled down by a
            // sampling factor of 8.
            Glide.with(context)
                    .load(R.drawable.mixer_thumbnail)
                    .centerCrop()
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(5, 8)))
                    .placeholder(R.drawable.bg_dark_gray)
                    .error(R.drawable.bg_dark_gray)
                    .override(width, height)
                    .into(imageView);
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the same blurred, centre-cropped request as loadMixerThumbnail, but for a URL, with a
     * decode size the caller supplies.
     */
    public static void loadImage(Context context, String imageUrl, ImageView imageView, int decodeWidth,
                          int decodeHeight) {
        try {
            // An empty URL returns early and leaves the view's current drawable untouched. A null
            // URL goes on to Glide, which treats a null model as a failed load and shows the error
            // drawable.
            if (imageUrl != null && imageUrl.equals("")) {
                return;
            }
            Glide.with(context)
                    .load(imageUrl)
                    .centerCrop()
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(5, 8)))
                    .placeholder(R.drawable.bg_dark_gray)
                    .error(R.drawable.bg_dark_gray)
                    .override(decodeWidth, decodeHeight)
                    .into(imageView);
        } catch (Exception ignored) {
        }
    }

    /**
     * Loads a bundled drawable either as a bordered circle or as a centre-cropped image with all
     * four corners rounded. Only IMAGE_TYPE_DJ_THUMBNAIL, IMAGE_TYPE_CIRCLE and IMAGE_TYPE_PROFILE
     * take the circle branch. diameter is used only by the rounded branch, where it becomes the
     * corner radius.
     */
    public static void loadResourceRounded(Context context, int resourceId, ImageView imageView,
                                    int diameter, int borderColor, int borderThickness,
                                    int imageType) {

        int placeholderResId = getPlaceholderResId(imageType);

        try {
            // applyDimension converts dp to px with the system density, and the cast truncates.
            // For example, 10 dp at density 2.75 gives 27.5, stored as 27.
            int diameterInPx = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, diameter,
                    Resources.getSystem().getDisplayMetrics());

            int borderInPx = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, borderThickness,
                    Resources.getSystem().getDisplayMetrics());

            // The circle branch applies CropCircleWithBorderTransformation alone, with no
            // CenterCrop before it. The rounded branch passes borderInPx as the second argument of
            // RoundedCornersTransformation, which that library treats as a margin.
            MultiTransformation transformation
                    = imageType == ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal() ||
                    imageType == ImageType.IMAGE_TYPE_CIRCLE.ordinal() ||
                    imageType == ImageType.IMAGE_TYPE_PROFILE.ordinal() ?

                    new MultiTransformation<>(
                            new CropCircleWithBorderTransformation(borderInPx, borderColor))
                    :

                    new MultiTransformation<>(
                            new CenterCrop(),
                            new RoundedCornersTransformation(diameterInPx, borderInPx,
                                    RoundedCornersTransformation.CornerType.ALL));

            // Placeholder and error share the drawable chosen from imageType, so a failed load
            // looks the same as the loading state.
            Glide.with(context)
                    .load(resourceId)
                    .apply(RequestOptions.bitmapTransform(transformation))
                    .placeholder(placeholderResId)
                    .error(placeholderResId)
                    .into(imageView);
        } catch (Exception ignored) {
        }

    }

    /**
     * Loads a bundled drawable with its own radius for each corner, given in dp in the order
     * top-left, top-right, bottom-left, bottom-right. Circle types get a centre-cropped circle
     * instead and ignore radius.
     */
    public static void loadCornerRounded(Context context, int resourceId, ImageView imageView,
                                  int[] radius, int borderColor, int imageType) {

        // Any array without exactly four entries makes the method return without touching the
        // view. A null array throws here, outside the try block.
        if (radius.length != 4) {
            return;
        }

        int placeholderResId = getPlaceholderResId(imageType);

        try {
            int topLeftInPx = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, radius[0],
                    Resources.getSystem().getDisplayMetrics());

            int topRightInPx = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, radius[1],
                    Resources.getSystem().getDisplayMetrics());

            int bottomLeftInPx = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, radius[2],
                    Resources.getSystem().getDisplayMetrics());

            int bottomRightInPx = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, radius[3],
                    Resources.getSystem().getDisplayMetrics());

            // Converts 0 dp, so the circle border width is always 0 px whatever borderColor is.
            int borderThickness = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 0,
                    Resources.getSystem().getDisplayMetrics());

            // The rounded branch chains four single-corner transformations after CenterCrop, each
            // with margin 0, so each corner is cut with its own radius. For example, radius {8, 8,
            // 0, 0} rounds only the top edge.
            MultiTransformation transformation
                    = imageType == ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal() ||
                    imageType == ImageType.IMAGE_TYPE_CIRCLE.ordinal() ||
                    imageType == ImageType.IMAGE_TYPE_PROFILE.ordinal() ?
                    new MultiTransformation<>(
                            new CenterCrop(),
                            new CropCircleWithBorderTransformation(borderThickness, borderColor)
                    )
                    :

                    new MultiTransformation<>(
                            new CenterCrop(),
                            new RoundedCornersTransformation(topLeftInPx, 0, RoundedCornersTransformation.CornerType.TOP_LEFT),
                            new RoundedCornersTransformation(topRightInPx, 0, RoundedCornersTransformation.CornerType.TOP_RIGHT),
                            new RoundedCornersTransformation(bottomLeftInPx, 0, RoundedCornersTransformation.CornerType.BOTTOM_LEFT),
                            new RoundedCornersTransformation(bottomRightInPx, 0, RoundedCornersTransformation.CornerType.BOTTOM_RIGHT));

            Glide.with(context)
                    .load(resourceId)
                    .apply(RequestOptions.bitmapTransform(transformation))
                    .placeholder(placeholderResId)
                    .error(placeholderResId)
                    .into(imageView);
        } catch (Exception ignored) {
        }

    }

    /**
     * Same circle-or-rounded choice as loadResourceRounded, but for a URL. Non-circular types use
     * a single-argument RoundedCornersTransformation, so borderThickness only affects the circular
     * case.
     */
    public static void loadUrlRounded(Context context, String imageUrl, ImageView imageView,
                               int diameter, int borderColor, int borderThickness, int imageType) {

        int placeholderResId = getPlaceholderResId(imageType);

        try {
            // An empty URL becomes null instead of returning early. Glide then treats it as a
            // failed load and shows the type's error drawable instead of keeping the old image.
            if (imageUrl != null && imageUrl.equals("")) {
                imageUrl = null;
            }

            int diameterInPx = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, diameter,
                    Resources.getSystem().getDisplayMetrics());

            int borderInPx = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, borderThickness,
                    Resources.getSystem().getDisplayMetrics());

            MultiTransformation transformation
                    = imageType == ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal() ||
                    imageType == ImageType.IMAGE_TYPE_CIRCLE.ordinal() ||
                    imageType == ImageType.IMAGE_TYPE_PROFILE.ordinal() ?
                    new MultiTransformation<>(
                            new CenterCrop(),
                            new CropCircleWithBorderTransformation(borderInPx, borderColor)
                    )
                    :
                    new MultiTransformation<>(
                            new CenterCrop(),
                            new RoundedCorners(diameterInPx)
                    );

            Glide.with(context)
                    .load(imageUrl)
                    .apply(RequestOptions.bitmapTransform(transformation))
                    .placeholder(placeholderResId)
                    .error(placeholderResId)
                    .into(imageView);
        } catch (Exception ignored) {
        }

    }

    /**
     * Loads a bundled drawable with no transformation and no placeholder. The drawable derived
     * from imageType is used only if the load fails.
     */
    public static void loadResourceImage(Context context, int resourceId, ImageView imageView,
                                  int imageType) {

        int placeholderResId = getPlaceholderResId(imageType);
        try {
            Glide.with(context)
                    .load(resourceId)
                    .error(placeholderResId)
                    .into(imageView);
        } catch (Exception ignored) {
        }
    }

    /**
     * Loads a URL centre-cropped at the given decode size, with placeholder and error drawables
     * chosen by type. The optional ProgressBar is hidden once the request ends, whether it
     * succeeds or fails.
     */
    public static void loadImageWithProgress(Context context, String imageUrl, ImageView imageView,
                                      int imageType, int decodeWidth, int decodeHeight,
                                      final ProgressBar progressBar) {

        int placeholderResId = getPlaceholderResId(imageType);
        // The listener hides progressBar on both failure and success. A null progressBar is
        // allowed and simply skipped.
        RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                // Returning false lets Glide carry on as normal, so the error drawable is still
                // set on the view.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                // Returning false lets Glide still put the loaded drawable into the view.
                return false;
            }

        };

        try {
            // A decodeHeight of 0 is replaced by Integer.MIN_VALUE, the value of Glide's
            // Target.SIZE_ORIGINAL, so the original height is requested. For example, (300, 0)
            // asks for width 300 at the original height.
            Glide.with(context)
                    .load(imageUrl)
                    .centerCrop()
                    .override(decodeWidth, decodeHeight == 0 ? Integer.MIN_VALUE : decodeHeight)
                    .placeholder(placeholderResId)
                    .error(placeholderResId)
                    .listener(requestListener)
                    .into(imageView);
        } catch (Exception ignored) {
        }

    }

    /**
     * Loads a URL with placeholder and error drawables chosen by type. The withCrossFade flag only
     * controls whether the options request a centre crop; no transition is configured here.
     */
    @SuppressWarnings("SameParameterValue")
    public static void loadImageOptionalCrossFade(Context context, String imageUrl, ImageView imageView,
                                                   int imageType, boolean withCrossFade) {

        int placeholderResId = getPlaceholderResId(imageType);

        try {
            // Fresh options are made on each call, so the centre crop set below affects only this
            // request.
            BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
            if (withCrossFade) {
                requestOptions.centerCrop();
            }

            Glide.with(context)
                    .load(imageUrl)
                    .apply(requestOptions)
                    .placeholder(placeholderResId)
                    .error(placeholderResId)
                    .into(imageView);
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the same circle-or-rounded request as loadUrlRounded, with empty URLs turned into
     * null the same way. The error drawable is fixed: it is the same integer getPlaceholderResId
     * returns for IMAGE_TYPE_PROFILE_SQUARE, whatever imageType is passed.
     */
    public static void loadImageWithFallback(Context context, String imageUrl, ImageView imageView,
                                      int diameter, int borderColor, int borderThickness,
                                      int imageType) {

        int placeholderResId = getPlaceholderResId(imageType);

        try {

            if (imageUrl != null && imageUrl.equals("")) {
                imageUrl = null;
            }

            int diameterInPx = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, diameter,
                    Resources.getSystem().getDisplayMetrics());

            int borderInPx = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, borderThickness,
                    Resources.getSystem().getDisplayMetrics());

            MultiTransformation transformation
                    = imageType == ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal() ||
                    imageType == ImageType.IMAGE_TYPE_CIRCLE.ordinal() ||
                    imageType == ImageType.IMAGE_TYPE_PROFILE.ordinal() ?
                    new MultiTransformation<>(
                            new CenterCrop(),
                            new CropCircleWithBorderTransformation(borderInPx, borderColor))
                    :
                    new MultiTransformation<>(
                            new CenterCrop(),
                            new RoundedCorners(diameterInPx));

            Glide.with(context)
                    .load(imageUrl)
                    .apply(RequestOptions.bitmapTransform(transformation))
                    .placeholder(placeholderResId)
                    .error(2131231940)
                    .into(imageView);
        } catch (Exception ignored) {
        }

    }

    /**
     * Calls loadImageOptionalCrossFade with the flag set, so the image is always centre-cropped.
     */
    public static void loadImageDefault(Context context, String imageUrl, ImageView imageView, int imageType) {
        loadImageOptionalCrossFade(context, imageUrl, imageView, imageType, true);
    }
}
