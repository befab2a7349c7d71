package com.elvovia.ad.internal.view;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import java.util.HashSet;

public final class ViewUtils2 {

    /**
     * Check whether the view is shown, the screen is on and not locked, the window containing
     * the view is visible, and neither the view nor any of its ancestors has zero alpha.
     *
     * @param view the view which to inspect
     * @return true if the view is visible.
     *
     */
    public static boolean isViewVisible(@NonNull Context context, @NonNull View view) {
        // Cheapest checks come first; any failure short-circuits to false.
        if (!view.isShown()) {
            return false;
        }

        // check power manager
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (!powerManager.isScreenOn()) {
            return false;
        }

        // check keyguard
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager.inKeyguardRestrictedInputMode()) {
            return false;
        }

        if (view.getWindowVisibility() != View.VISIBLE) {
            return false;
        }

        // check for zero alpha value.
        // This check is to detect view hidden by setting zero alpha value.
        Object p = view;
        // Walks up to the root; the walk ends at the first non-View parent, such as ViewRootImpl.
        while (p != null && p instanceof View) {
            float a = ((View) p).getAlpha();
            if (a <= 0.0f) {
                return false;
            }
            p = ((View) p).getParent();
        }
        return true;
    }

    /**
     * Returns a negative or zero result for inverted or empty rects; the int product can overflow
     * for very large rects.
     */
    public static int calculateArea(@NonNull Rect rect) {
        return (rect.bottom - rect.top) * (rect.right - rect.left);
    }

    /**
     *
     * Checks the ratio of the visible area.
     *
     * @param view The view to check area of.
     * @return 1 if no portion of the view is overlapped by other views, 0 if the view is entirely
     *         obstructed by other views, and a value in between depending on the percentage
     *         of the area that is not obstructed.
     */
    public static double getVisibleAreaRatio(@NonNull MeasurableView view, boolean isVideoView, @NonNull HashSet<View> ignoreSet) {
        // The view's area (width * height )
        int viewArea = view.getWidth() * view.getHeight();
        // We will decrease the area for each occluded portion of the view.
        Rect rect = new Rect();
        // The current view is visible.
        if (!view.getGlobalVisibleRect(rect)) {
            return 0;
        }
        // For the video view only the visible rect is compared with the view's area.
        if (isVideoView) {
            // Unscaled ratio: a 400x300 view showing a 400x150 rect gives 0.5. A zero-sized view
            // gives NaN or infinity here, since viewArea is not checked.
            return (double)calculateArea(rect) / viewArea;
        }
        // Product of the scale factors of the view and its ancestors, applied to the view's area.
        double contentScaleProduct = 1;
        View parent = view;
        // iterate through all ancestor views.
        while (parent != null) {
            ViewParent p = parent.getParent();
            // Ancestors in ignoreSet are still walked and their scale is applied, but their
            // children are not tested for occlusion.
            if (p != null && p instanceof ViewGroup && !ignoreSet.contains(p)) {
                ViewGroup parentView = (ViewGroup)p;
                // true until the current view is reached among its siblings.
                boolean viewIsOnTop = true;
                for (int i = 0; i < parentView.getChildCount(); i++) {
                    View visitedView = parentView.getChildAt(i);
                    // Siblings after the current view may draw above it at the same Z.
                    if (visitedView == parent) {
                        viewIsOnTop = false;
                        continue;
                    }
                    // If the visited view is not visible, skip it.
                    if (!visitedView.isShown() || visitedView.getAlpha() <= 0) {
                        continue;
                    }
                    // Skip empty view groups.
                    if (visitedView instanceof ViewGroup && ((ViewGroup) visitedView).getChildCount() == 0) {
                        continue;
                    }
                    // If the current view draws above the visitedView, we don't need to check for occlusion.
                    if ((parent.getZ() > visitedView.getZ()) || (parent.getZ() == visitedView.getZ() && viewIsOnTop)) {
                        continue;
                    }
                    // skip this view.
                    if (ignoreSet.contains(visitedView)) {
                        continue;
                    }
                    // Get the global visible rect of the visited view; skip it if it has none
                    // or does not intersect the remaining visible rect.
                    Rect rootViews = new Rect();
                    // Strict comparisons: rects that only touch at an edge count as not
                    // overlapping.
                    if (!(visitedView.getGlobalVisibleRect(rootViews) && rect.right > rootViews.left && rect.bottom > rootViews.top && rootViews.right > rect.left && rootViews.bottom > rect.top)) {
                        continue;
                    }
                    // Keep the largest part of the rect that the visited view does not cover.
                    Rect max = new Rect(0, 0, 0, 0);
                    if (rect.left < rootViews.left) {
                        max = new Rect(rect.left, rect.top, rootViews.left, rect.bottom);
                    }
                    if (rootViews.right < rect.right) {
                        Rect r = new Rect(rootViews.right, rect.top, rect.right, rect.bottom);
                        if (calculateArea(max) < calculateArea(r)) {
                            max = r;
                        }
                    }
                    if (rootViews.bottom < rect.bottom) {
                        Rect r = new Rect(rect.left, rootViews.bottom, rect.right, rect.bottom);
                        if (calculateArea(max) < calculateArea(r)) {
                            max = r;
                        }
                    }
                    if (rect.top < rootViews.top) {
                        Rect r = new Rect(rect.left, rect.top, rect.right, rootViews.top);
                        if (calculateArea(max) < calculateArea(r)) {
                            // The top strip wins and is assigned directly, skipping the assignment
                            // of max below.
                            rect = r;
                            continue;
                        }
                    }
                    rect = max;
                }
            }
            // The scale of the view itself and of every ancestor is multiplied in; a 0.5x0.5 scale
            // on a parent quarters the expected area.
            contentScaleProduct = contentScaleProduct * (parent.getScaleX() * parent.getScaleY());
            ViewParent next = parent.getParent();

            if (!(next instanceof View)) {
                break;
            }
            parent = (View) next;
        }
        double totalArea = viewArea * contentScaleProduct;
        // A zero scale or zero size returns 0 instead of dividing by zero.
        if (totalArea <= 0) {
            return 0;
        }

        return (double)calculateArea(rect) / totalArea;
    }
}
