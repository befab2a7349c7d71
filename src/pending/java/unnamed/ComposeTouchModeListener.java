/*
 * Keeps a Compose view's input mode in step with Android touch mode: each touch-mode change
 * reported by the view tree is written into the view's input mode manager.
 */
package unnamed;

import android.view.ViewTreeObserver;

import androidx.compose.ui.input.InputMode;
import androidx.compose.ui.input.InputModeManagerImpl;
import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeTouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {
    public final AndroidComposeView view;

    public ComposeTouchModeListener(AndroidComposeView androidComposeView) {
        this.view = androidComposeView;
    }

    @Override
    public final void onTouchModeChanged(boolean z) {
        AndroidComposeView.Companion companion = AndroidComposeView.Companion;
        AndroidComposeView androidComposeView = this.view;
        // true, meaning touch mode was entered, selects InputMode.Touch; false selects
        // InputMode.Keyboard.
        int inputMode = z ? InputMode.Touch : InputMode.Keyboard;
        InputModeManagerImpl inputModeManager = androidComposeView._inputModeManager;
        inputModeManager.inputMode$delegate.setValue(new InputMode(inputMode));
    }
}
