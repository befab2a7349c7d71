/*
 * A Runnable that counts down the latch it was given, once for each time it runs.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class ArtistCountDown implements Runnable {
    public final CountDownLatch cl;

    @Override
    public final void run() {
        this.cl.countDown();
    }

    public ArtistCountDown(CountDownLatch countDownLatch) {
        this.cl = countDownLatch;
    }
}
