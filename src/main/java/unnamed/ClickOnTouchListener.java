/*
 * Touch listener whose mode picks its action: mode 0 turns each touch event into a performClick
 * call, and every mode returns true, so the view's own touch handling never runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import lanmevia.mb32.player.WindowMusicService;

public final class ClickOnTouchListener implements View.OnTouchListener {
    public final int mode;
    public ClickOnTouchListener(int mode){
        this.mode=mode;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (mode){
            case 0:
                v.performClick();
                return true;
            default:
                String[] clarityTextList = WindowMusicService.qualityLabels;
                return true;
        }
    }
}
