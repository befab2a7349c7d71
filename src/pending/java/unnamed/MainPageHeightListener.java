/*
 * Acts as a one-shot layout listener: once the layout is measured, it stores the layout's height
 * plus 26dp on the page and applies that value.
 */
package unnamed;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import lanmevia.mb32.MainPage;

public final class MainPageHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MainPage page;
    public final View layout;

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        View view = this.layout;
        // The listener is removed first so it runs only once and later layout passes don't add the
        // padding again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        MainPage mainPage = this.page;
        // Unit 1 is dip, so 26 is converted to pixels; at a density of 2 this gives 52.
        int round = Math.round(TypedValue.applyDimension(1, 26.0f, mainPage.getResources().getDisplayMetrics()));
        int measuredHeight = view.getMeasuredHeight() + round;
        mainPage.layoutHeight = measuredHeight;
        MainPage.applyLayoutHeight(measuredHeight);
    }

    public MainPageHeightListener(MainPage mainPage, ConstraintLayout constraintLayout) {
        this.page = mainPage;
        this.layout = constraintLayout;
    }
}
