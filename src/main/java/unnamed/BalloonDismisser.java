/*
 * Runnable that dismisses the Balloon given at construction each time it is run.
 */
package unnamed;

import com.skydoves.balloon.Balloon;

public final class BalloonDismisser implements Runnable {
    public final Balloon balloon;

    @Override
    public final void run() {
        this.balloon.dismiss();
    }

    public BalloonDismisser(Balloon balloon) {
        this.balloon = balloon;
    }
}
