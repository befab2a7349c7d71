/*
 * Builds a fullscreen dialog that wraps a caller-supplied content layout in a root FrameLayout
 * painted with a background color. show hides the status and navigation bars in a way that depends
 * on the API level, displays the dialog and stretches its window to fill the screen. When the
 * dialog is dismissed, the callback is told as a FullscreenAdController. computeSafeInsets reports
 * the display-cutout safe insets of the shown window.
 */
package com.elvovia.ad.internal.view;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.elvovia.ad.AdLogger;
import com.elvovia.ad.FullscreenAdController;
import com.safedk.android.internal.special.SpecialsBridge;

import unnamed.InsetsControllerHelper;
import unnamed.LayoutParamsHelper;
import unnamed.WindowHelper;

public final class FullscreenDialogHelper {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final FullscreenDialog dialog;
    /**
     * Cast to FullscreenAdController when the dialog is dismissed, so the object passed in must be
     * of that type.
     */
    @NonNull
    public final FullscreenCallback callback;
    public interface FullscreenCallback {}

    @UiThread
    public FullscreenDialogHelper(
            @NonNull Activity activity,
            @NonNull FullscreenCallback callback,
            @NonNull FrameLayout contentLayout,
            int backgroundColor) {
        this.callback = callback;
        this.rootLayout = new FrameLayout(activity);
        // The root layout paints the background color behind the content layout.
        this.rootLayout.setBackgroundColor(backgroundColor);
        this.contentLayout = contentLayout;
        this.dialog = new FullscreenDialog(activity, callback);
    }

    @UiThread
    public void show() {
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // requestWindowFeature must run before content is set on the dialog, so it comes ahead of
        // setContentView below.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // On API 30 and above, the bars are hidden through the WindowInsetsController instead of
        // the deprecated system UI flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attr = window.getAttributes();
            LayoutParamsHelper.configure(attr);
            WindowHelper.configure(window);
            window.getDecorView().getWindowInsetsController().hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
            WindowInsetsController controller = window.getInsetsController();
            InsetsControllerHelper.configure(controller);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attr = window.getAttributes();
            LayoutParamsHelper.configure(attr);
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            View view = window.getDecorView();
            // IMMERSIVE keeps the bars hidden until the user swipes them in. The LAYOUT flags let
            // content extend into the bar areas.
            int flag = View.SYSTEM_UI_FLAG_IMMERSIVE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            view.setSystemUiVisibility(flag);
            // The listener built from the window is called each time the system UI visibility
            // changes.
            view.setOnSystemUiVisibilityChangeListener(new FullscreenUiListener(window));
        } else {
            // Below API 28 the steps match the previous branch, except that LayoutParamsHelper is
            // not applied.
            Window window = dialog.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            View view = window.getDecorView();
            int flag = View.SYSTEM_UI_FLAG_IMMERSIVE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            view.setSystemUiVisibility(flag);
            view.setOnSystemUiVisibilityChangeListener(new FullscreenUiListener(window));
        }

        // addView throws IllegalStateException if contentLayout already has a parent, so show can
        // run only once per helper.
        rootLayout.addView(contentLayout);
        dialog.setContentView(rootLayout);
        // Exceptions from the dismissal callback are logged rather than thrown from the dismiss
        // listener.
        dialog.setOnDismissListener(dialogInterface -> {
            FullscreenAdController controller = (FullscreenAdController) this.callback;
            try {
                controller.onDialogDismissed();
            } catch (Exception e) {
                AdLogger.logException(e);
            }
        });

        // Show the dialog while it is temporarily not focusable.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // Shows the dialog while the not-focusable flag set just above is still in place.
        SpecialsBridge.dialogShow(dialog);
        // Clearing the flag after show lets the shown window take focus and receive input.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        // copyFrom keeps the attributes set earlier, so only the width and height change, to
        // MATCH_PARENT.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
    }

    @NonNull
    public SafeInsets computeSafeInsets() {
        Window window = dialog.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
            if (windowInsets != null) {
                DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                if (displayCutout != null) {
                    return new SafeInsets(
                            displayCutout.getSafeInsetLeft(),
                            displayCutout.getSafeInsetTop(),
                            displayCutout.getSafeInsetRight(),
                            displayCutout.getSafeInsetBottom());
                }
            }
        }
        return new SafeInsets(0, 0, 0, 0);
    }

    /**
     * Safe-inset distances from each screen edge, in pixels. As a non-static inner class it can
     * only be created through a FullscreenDialogHelper instance.
     */
    public final class SafeInsets {
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;

        public SafeInsets(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }
}
