/*
 * Stacks an optional cached background, the video TextureView, a screenshot ImageView and an
 * overlay view inside a container, then switches them as playback changes. Each public method
 * posts its view work to one main-thread Handler, so calls from any thread run on the UI thread in
 * the order they were posted. Pause, stop, end screen and release copy the current video frame
 * into the screenshot view so that frame stays on screen. A failed capture is sent to the error
 * listener as an AdError.
 */
package com.elvovia.ad.internal.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvovia.ad.AdEventListener;
import com.elvovia.ad.internal.AdError;
import com.elvovia.ad.internal.AdErrorType;
import com.elvovia.ad.internal.ad.AdContent;
import com.elvovia.ad.internal.cache.AdViewProvider;
import com.elvovia.ad.internal.util.OperationResult;

public final class AdVideoOverlayController {
    @NonNull
    public final Handler mainHandler;
    @NonNull
    public final ViewGroup rootView;
    @NonNull
    public final ViewGroup contentContainer;
    @NonNull
    public final TextureView videoView;
    @NonNull
    public final ImageView screenshotView;
    @NonNull
    public final OverlayView overlayView;
    /**
     * Receives screenshot failures. captureScreenshot casts it to AdEventListener, so the object
     * passed in must also implement that interface.
     */
    @NonNull
    public final ErrorListener errorListener;
    public interface ErrorListener {}

    public AdVideoOverlayController(
            @NonNull Context context,
            @NonNull ErrorListener errorListener,
            @NonNull ViewGroup rootView,
            @NonNull ViewGroup contentContainer,
            @NonNull AdViewProvider cacheViewProvider,
            @Nullable AdContent adContent,
            @NonNull TextureView videoView
    ) {
        System.identityHashCode(this);
        this.errorListener = errorListener;
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.videoView = videoView;
        // Every view change in this class goes through this handler. The runnables run one after
        // another on the main thread in the order they were posted.
        this.mainHandler = new Handler(Looper.getMainLooper());
        // screenshotView
        {
            ImageView image = new ImageView(context);
            // The screenshot and overlay views start GONE and appear only after a successful
            // capture or an explicit overlay call.
            image.setVisibility(View.GONE);
            this.screenshotView = image;
        }
        // overlayView
        {
            this.overlayView = new OverlayView(context);
            this.overlayView.setVisibility(View.GONE);
        }
        // background
        if (adContent != null) {
            View cacheImageView = cacheViewProvider.createView(context, adContent);
            addViewToContainer(cacheImageView);
        }
        // video view
        addViewToContainer(videoView);
        // screenshot view
        addViewToContainer(screenshotView);
        // overlay
        addViewToContainer(overlayView);
    }

    public final void addViewToContainer(@NonNull View view) {
        // The view is added through a post, even when the caller is already on the main thread, so
        // the add happens after the current message finishes.
        mainHandler.post(() -> {
            this.contentContainer.addView(view);
        });
    }

    public final void onVideoPlaying() {
        mainHandler.post(() -> {
            this.rootView.setKeepScreenOn(true);
            this.overlayView.setVisibility(View.GONE);
            this.screenshotView.setVisibility(View.GONE);
        });
    }

    public final void onVideoPaused() {
        mainHandler.post(() -> {
            this.rootView.setKeepScreenOn(false);
            // The captured frame is shown in the screenshot view, which lies over the TextureView,
            // so the paused frame stays visible.
            captureScreenshot(this);
        });
    }

    public final void onVideoStopped() {
        mainHandler.post(() -> {
            this.rootView.setKeepScreenOn(false);
            this.overlayView.setVisibility(View.GONE);
            captureScreenshot(this);
        });
    }

    public final void onVideoError() {
        mainHandler.post(() -> {
            this.rootView.setKeepScreenOn(true);
            this.overlayView.setVisibility(View.GONE);
            this.screenshotView.setVisibility(View.GONE);
        });
    }

    public final void showEndScreen() {
        mainHandler.post(() -> {
            this.rootView.setKeepScreenOn(false);
            // The capture runs before the overlay is shown. The overlay was added after the
            // screenshot view, so it draws above the frozen frame.
            captureScreenshot(this);
            this.overlayView.setVisibility(View.VISIBLE);
        });
    }

    public final void showOverlay() {
        mainHandler.post(() -> {
            this.overlayView.setVisibility(View.VISIBLE);
        });
    }

    public final void releaseScreenAndCapture() {
        mainHandler.post(() -> {
            rootView.setKeepScreenOn(false);
            captureScreenshot(this);
        });
    }

    /**
     * Reads and changes views, so it must run on the main thread. Every caller here invokes it
     * from a posted runnable.
     */
    public static void captureScreenshot(@NonNull AdVideoOverlayController self)
    {
        OperationResult<Bitmap> bitmapResult;
        // The do/while(false) block gives one exit point. Each break skips ahead to the reporting
        // step with bitmapResult already set.
        do {
            Bitmap bitmap;
            try {
                // The bitmap matches the view's current size and uses RGB_565, which is 2 bytes
                // per pixel, so 1080x1920 needs about 4 MB. If the view has no size yet,
                // createBitmap throws IllegalArgumentException, which the generic Exception branch
                // catches.
                bitmap = Bitmap.createBitmap(
                        self.videoView.getWidth(), self.videoView.getHeight(), Bitmap.Config.RGB_565);
                // getBitmap returns null when the surface texture is not available, and that case
                // is handled below.
                bitmap = self.videoView.getBitmap(bitmap);
            } catch (OutOfMemoryError e) {
                bitmapResult = OperationResult.failure(new AdError(AdErrorType.RESIZABLE_AD_VIDEO_VIEW_TAKE_SCREENSHOT_FAILED_OUT_OF_MEMORY, null, e, null));
                break;
            } catch (Exception e) {
                bitmapResult = OperationResult.failure(new AdError(AdErrorType.RESIZABLE_AD_VIDEO_VIEW_TAKE_SCREENSHOT_FAILED_OTHER_EXCEPTION, null, e, null));
                break;
            }
            if (bitmap == null) {
                bitmapResult = OperationResult.failure(new AdError(AdErrorType.RESIZABLE_AD_VIDEO_VIEW_TAKE_SCREENSHOT_FAILED_SURFACE_UNAVAILABLE));
            } else {
                bitmapResult = OperationResult.success(bitmap);
            }
        } while (false);
        // On failure only the listener is told, and the screenshot view keeps whatever it showed
        // before.
        if (!bitmapResult.success) {
            ((AdEventListener) self.errorListener).onError(bitmapResult.error);
        } else {
            self.screenshotView.setImageBitmap(bitmapResult.value);
            self.screenshotView.setVisibility(View.VISIBLE);
        }
    }
}
