/*
 * Follows a view's focus by toggling FLAG_NOT_FOCUSABLE on the service's floating window params,
 * then pushes those params through the service so the window accepts input only while the view
 * holds focus.
 */
package unnamed;

import android.view.View;
import android.view.WindowManager;

import lanmevia.mb32.player.WindowMusicService;

public final class FocusFlagListener implements View.OnFocusChangeListener {
    public final WindowMusicService service;

    public FocusFlagListener(WindowMusicService service) {
        this.service = service;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Clearing the flag lets the window take key input; a follow-up runnable is queued 300
            // ms later.
            service.floatingParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            v.postDelayed(new DispatchRunnable2(0, service, v), 300);
        } else {
            service.floatingParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        service.addOrUpdateWindow(service.playerContainer, service.floatingParams);
    }
}
