/*
 * On each animation frame, reads the animated Float, truncates it to an int alpha and sets it on
 * the shadow drawable. It then goes through the app bar's t list, calling a() on each entry, but
 * only while the drawable's c.c color list is non-null.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Iterator;

public final class AppBarAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final AppBarLayout appBar;
    public final MaterialShapeDrawable shadowDrawable;

    public AppBarAlphaListener(AppBarLayout appBarLayout, MaterialShapeDrawable materialShapeDrawable) {
        this.appBar = appBarLayout;
        this.shadowDrawable = materialShapeDrawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int intValue = AppBarLayout.A;
        AppBarLayout appBarLayout = this.appBar;
        appBarLayout.getClass();
        // The animated value must be a Float; a value such as 127.9 becomes alpha 127 by
        // truncation.
        int alpha = (int) ((Float) valueAnimator.getAnimatedValue()).floatValue();
        MaterialShapeDrawable materialShapeDrawable = this.shadowDrawable;
        materialShapeDrawable.setAlpha(alpha);
        Iterator<AppBarLayout.e> it = ((ArrayList<AppBarLayout.e>) appBarLayout.t).iterator();
        while (it.hasNext()) {
            AppBarLayout.e next = it.next();
            // The null check sits inside the loop, so with a null color list no entry's a() is
            // called.
            ColorStateList colorStateList = materialShapeDrawable.c.c;
            if (colorStateList != null) {
                colorStateList.withAlpha(alpha).getDefaultColor();
                next.a();
            }
        }
    }
}
