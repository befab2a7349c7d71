/*
 * On every scroll change in the view tree, measures the view's visible rectangle in global
 * coordinates and passes it to the callback.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class ScrollVisibilityListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ViewModelCallback callback;
    public final View view;

    public ScrollVisibilityListener(ViewModelCallback viewModelCallback, View view) {
        this.callback = viewModelCallback;
        this.view = view;
    }

    @Override
    public final void onScrollChanged() {
        // A new Rect is made for each event, so the callback can keep it without it being
        // overwritten.
        Rect rect = new Rect();
        this.view.getGlobalVisibleRect(rect);
        this.callback.onVisibleRectChanged(rect);
    }
}
