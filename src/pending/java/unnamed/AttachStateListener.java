/*
 * Dismisses the host's popup window when the watched view detaches from its window; attaching does
 * nothing.
 */
package unnamed;

import android.view.View;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final PopupHost popupHost;

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        popupHost.popupWindow.dismiss();
    }

    public AttachStateListener(PopupHost popupHost2) {
        this.popupHost = popupHost2;
    }
}
