/*
 * Applies window insets by adding the top inset to a view's height and top padding, then passes
 * the insets on unchanged.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final int paddingTop;
    public final View view;
    public final int basePaddingTop;

    public InsetsPaddingListener(int paddingTop, View view, int basePaddingTop) {
        this.paddingTop = paddingTop;
        this.view = view;
        this.basePaddingTop = basePaddingTop;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat compat) {
        int statusBarHeight = compat.e(7).b;
        View paddedView = this.view;
        int viewHeight = this.paddingTop;
        // A negative paddingTop leaves the height alone. Otherwise the height becomes paddingTop
        // plus the inset; for example, 56 + 24 = 80.
        if (viewHeight >= 0) {
            paddedView.getLayoutParams().height = viewHeight + statusBarHeight;
            paddedView.setLayoutParams(paddedView.getLayoutParams());
        }
        // Top padding is rebuilt from the base value each time, so repeated inset passes do not
        // stack up.
        paddedView.setPadding(
                paddedView.getPaddingLeft(),
                statusBarHeight + this.basePaddingTop,
                paddedView.getPaddingRight(),
                paddedView.getPaddingBottom()
        );
        return compat;
    }
}
