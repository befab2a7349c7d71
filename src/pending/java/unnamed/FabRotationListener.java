/*
 * Before each draw, reads the rotation from the wrapped object's v field. When it differs from the
 * cached o value, it stores the new value and calls p. It always returns true, so the draw goes
 * ahead.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class FabRotationListener implements ViewTreeObserver.OnPreDrawListener {
    public final com.google.android.material.floatingactionbutton.g button;

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        com.google.android.material.floatingactionbutton.g impl = this.button;
        float rotation = impl.v.getRotation();
        // The exact float comparison means any change triggers p, and an unchanged rotation skips
        // it.
        if (impl.o != rotation) {
            impl.o = rotation;
            impl.p();
        }
        return true;
    }

    public FabRotationListener(com.google.android.material.floatingactionbutton.g impl) {
        this.button = impl;
    }
}
