/*
 * Moves the selected dot of an image page indicator as a ViewPager scrolls; only onPageScrolled
 * does work, and the other callbacks are empty.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import mb32r.musica.gratis.music.player.free.download.R;

public final class ZoomIndicatorPageListener implements ViewPager.OnPageChangeListener {
    public final IndicatorController controller;

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int i) {
    }

    public ZoomIndicatorPageListener(IndicatorController indicatorController) {
        this.controller = indicatorController;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int i, float f, int i2) {
        IndicatorController indicatorController = this.controller;
        // The position wraps by the image count, so with 4 images position 6 maps to dot 2. An
        // empty imageItems list makes the modulo throw ArithmeticException.
        int size = i % indicatorController.imageItems.size();
        // A value of -1 means no dot has been selected yet, so there is none to reset.
        if (indicatorController.selectedPosition != -1) {
            indicatorController.indicatorLayout.getChildAt(indicatorController.selectedPosition).setBackgroundResource(R.drawable.zoomable_image_indicator_unselected);
        }
        indicatorController.indicatorLayout.getChildAt(size).setBackgroundResource(R.drawable.zoomable_image_indicator_selected);
        indicatorController.selectedPosition = size;
    }
}
