/*
 * Click handler that posts a ShowPlayerEvent to the default EventBus, with arguments true and 1
 * when mode is 0 and true and 3 for any other mode. The clicked view is not read.
 */
package unnamed;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

public final class PlaybackClickListener implements View.OnClickListener {
    // selects which player event is posted on click
    public final int mode;

    public PlaybackClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                EventBus.getDefault().post(new ShowPlayerEvent(true, 1));
                return;
            default:
                EventBus.getDefault().post(new ShowPlayerEvent(true, 3));
        }
    }
}
