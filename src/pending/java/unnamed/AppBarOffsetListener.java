/*
 * Animator listener that applies elevation on each frame of an app bar animation. The frame's
 * float value goes to the captured drawable, and also to the app bar's background when that is a
 * ShapeBackgroundDrawable. Each entry in the app bar's listener list is then called.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

public final class AppBarOffsetListener implements ValueAnimator.AnimatorUpdateListener {
  public final AppBarLayout appBarLayout;
  public final ShapeBackgroundDrawable offsetDrawable;

  @Override
  public final void onAnimationUpdate(ValueAnimator animator) {
    int i = AppBarLayout.A;
    AppBarLayout appbarlayout = this.appBarLayout;
    appbarlayout.getClass();
    // The animator must produce Float values, or this cast fails.
    float f = (Float) animator.getAnimatedValue();
    this.offsetDrawable.setElevation(f);
    Drawable drawable = appbarlayout.x;
    if (drawable instanceof ShapeBackgroundDrawable) {
      ((ShapeBackgroundDrawable) drawable).setElevation(f);
    }
    // The listeners run only after both elevations are set, so they see the new value.
    for (AppBarLayout.e listener : (ArrayList<AppBarLayout.e>) appbarlayout.t) {
      listener.a();
    }
  }

  public AppBarOffsetListener(AppBarLayout appBarLayout, ShapeBackgroundDrawable offsetDrawable) {
    this.appBarLayout = appBarLayout;
    this.offsetDrawable = offsetDrawable;
  }
}
