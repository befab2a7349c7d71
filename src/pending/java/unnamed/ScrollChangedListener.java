/*
 * Forwards each scroll-change notification from a ViewTreeObserver to the AndroidComposeView given
 * at construction, by calling K on it.
 */
package unnamed;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {

    public final AndroidComposeView view;

    public ScrollChangedListener(final AndroidComposeView view) {
        this.view = view;
    }

    @Override
    public final void onScrollChanged() {
        final AndroidComposeView.Companion companion = AndroidComposeView.Companion;
        final AndroidComposeView view = this.view;
        // Throws before K is called if the view is null.
        KotlinIntrinsics.checkNotNullParameter(view, "this$0");

        view.K();
    }
}
