/*
 * One-shot attach listener: on attach it adds the stored draw listener to the view's tree
 * observer, and either callback removes this listener, so it acts at most once per view.
 */
package unnamed;

import android.view.View;

public final class AttachDrawListener implements View.OnAttachStateChangeListener {
    public final DrawObserver drawListener;

    public AttachDrawListener(DrawObserver drawListener) {
        this.drawListener = drawListener;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        view.getViewTreeObserver().addOnDrawListener(this.drawListener);
        view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
    }
}
