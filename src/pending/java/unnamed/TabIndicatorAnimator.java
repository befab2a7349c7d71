/*
 * Moves a tab indicator drawable between two tabs, with its two edges on different eased curves.
 * For offset from 0 to 1, the edge on the side of travel follows sin and the other edge follows 1
 * − cos. So the front edge moves first and the back edge catches up. Only left and right change,
 * while top and bottom are kept.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorAnimator extends com.google.android.material.tabs.a {
    @Override
    public final void b(TabLayout tabLayout, View startView, View endView, float offset, @NonNull Drawable drawable) {
        RectF indicatorStartBounds = com.google.android.material.tabs.a.a(tabLayout, startView);
        RectF indicatorEndBounds = com.google.android.material.tabs.a.a(tabLayout, endView);

        float leftFraction;
        float rightFraction;

        // Start left of end means movement to the right, where the right edge leads; otherwise the
        // left edge leads.
        if (indicatorStartBounds.left < indicatorEndBounds.left) {
            // At offset 0.5 the angle is π/4, which gives a leading fraction of about 0.707 and a
            // trailing one of about 0.293. Both fractions are 0 at offset 0 and 1 at offset 1.
            double radians = offset * Math.PI / 2.0;
            leftFraction = (float) (1.0 - Math.cos(radians));
            rightFraction = (float) Math.sin(radians);
        } else {
            double radians = offset * Math.PI / 2.0;
            leftFraction = (float) Math.sin(radians);
            rightFraction = (float) (1.0 - Math.cos(radians));
        }

        drawable.setBounds(
                Interpolator.interpolate(leftFraction, (int) indicatorStartBounds.left, (int) indicatorEndBounds.left),
                drawable.getBounds().top,
                Interpolator.interpolate(rightFraction, (int) indicatorStartBounds.right, (int) indicatorEndBounds.right),
                drawable.getBounds().bottom);
    }
}
