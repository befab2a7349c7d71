/*
 * Rolls back a failed like on the UI thread: it decrements the count shared through the listener's
 * one-element box and redraws the comment row as not liked, for example 5 back to 4.
 */
package unnamed;

public final class DecrementLikeRunnable implements Runnable {
        public final ReactCallback callback;

        @Override
        public final void run() {
            LikeClickListener listener = callback.listener;
            int newCount = --listener.likeCounts[0];
            MixedGridAdapter.updateLikeState(
                    listener.adapter, false, callback.listener.holder, newCount);
            return;
        }

        public DecrementLikeRunnable(ReactCallback callback) {
            this.callback = callback;
        }

    }
