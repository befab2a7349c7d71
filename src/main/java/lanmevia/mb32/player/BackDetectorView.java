/*
 * A view that, while detection is on, takes back key presses and passes them to a
 * WindowMusicService through the listener; the listener must be a DelegatingListener2 whose target
 * is that service, or the cast throws. setShouldDetect turns detection on and makes the view
 * visible together, since a GONE view cannot hold focus and receives no key events.
 */
package lanmevia.mb32.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import unnamed.DelegatingListener2;

/**
 * Listens for a back button event and forwards it to the window player.
 */
public class BackDetectorView extends View {

    public boolean shouldDetect = false;
    @Nullable
    public BackButtonListener mListener;

    public BackDetectorView(Context context) {
        super(context);
    }

    public BackDetectorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BackDetectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (null == event) {
            return super.dispatchKeyEvent(event);
        }

        int keyCode = event.getKeyCode();
        // Only the key-down of back is consumed; the matching key-up and all other keys go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN &&
                shouldDetect) {
            // BackButtonListener declares no methods, so the service is reached by casting the
            // listener to DelegatingListener2 and its target to WindowMusicService; with no
            // listener the press is passed on.
            if (null != mListener) {
                ((WindowMusicService) ((DelegatingListener2) mListener).target).handleBackPressed();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Enables back detection and shows or hides this view accordingly
     */
    public void setShouldDetect(boolean shouldDetect) {
        this.shouldDetect = shouldDetect;
        setVisibility(shouldDetect ? View.VISIBLE : View.GONE);
    }

    public void setBackButtonListener(BackButtonListener listener) {
        mListener = listener;
    }

    public interface BackButtonListener {

    }
}
