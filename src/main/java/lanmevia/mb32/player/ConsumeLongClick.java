package lanmevia.mb32.player;

import android.view.View;

/**
 * Consumes long clicks.
 */
public final class ConsumeLongClick implements View.OnLongClickListener {
    /**
     * Returning true marks the long click as handled, so no further long-click handling runs.
     */
    @Override
    public boolean onLongClick(View view) {
        // Just consume the long click
        return true;
    }
}
