package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class GlobalLayoutRunner implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewTreeObserver observer;
    public final View view;
    public final Runnable action;

    @Override
    public final void onGlobalLayout() {
        // The captured observer may no longer be alive; fall back to the view's current one
        ViewTreeObserver observer = !this.observer.isAlive() ? this.view.getViewTreeObserver() : this.observer;
        // Unregistered before the action runs, so the action fires on one layout pass only, even
        // if it requests another layout itself.
        observer.removeOnGlobalLayoutListener(this);
        this.action.run();
    }

    public GlobalLayoutRunner(ViewTreeObserver observer, View view, LayoutTask action) {
        this.observer = observer;
        this.view = view;
        this.action = action;
    }
}
