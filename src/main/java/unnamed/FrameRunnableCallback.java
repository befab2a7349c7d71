/*
 * Adapts a Runnable to a Choreographer frame callback: it runs the Runnable when the frame fires
 * and ignores the frame timestamp.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameRunnableCallback implements Choreographer.FrameCallback {
    public final Runnable runnable;

    public FrameRunnableCallback(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void doFrame(long nanoTime) {
        runnable.run();
    }
}
