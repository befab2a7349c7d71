/*
 * Static one-line wrappers, each passing its arguments straight to one framework constructor,
 * setter or field, and returning the result where that call has one. The class holds no state, so
 * the methods can be called in any order. Callers still need a runtime that provides these APIs.
 */
package unnamed;

import android.app.job.JobInfo;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.net.NetworkRequest;
import android.text.StaticLayout;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowManager;
import android.webkit.TracingConfig;

import java.util.Collection;
import java.util.List;

/**
 * Calls into framework APIs added in API level 28.
 */
public final class ViewApiHelper {

    public static DisplayCutout createDisplayCutout(Rect safeInsets, List<Rect> boundingRects) {
        return new DisplayCutout(safeInsets, boundingRects);
    }

    public static TracingConfig.Builder addCategories(TracingConfig.Builder builder) {
        return builder.addCategories((Collection<String>) null);
    }

    public static void applyAmbientShadowColor(int shadowColor, View view) {
        view.setOutlineAmbientShadowColor(shadowColor);
    }

    public static void applyRequiredNetwork(JobInfo.Builder builder, NetworkRequest builder2) {
        builder.setRequiredNetwork(builder2);
    }

    public static void applyAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(3);
    }

    public static void applyLineSpacingFallbacks(StaticLayout.Builder builder, boolean useFallbacks) {
        builder.setUseLineSpacingFromFallbacks(useFallbacks);
    }

    public static void applyLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int value) {
        // This is a plain field write; it affects the window only once these params are applied to
        // it.
        layoutParams.layoutInDisplayCutoutMode = value;
    }
}
