/*
 * Rolls back a failed unlike on the UI thread: it increments the shared count in the listener's
 * box and redraws the comment row as liked, for example 3 back to 4.
 */
package unnamed;

public final class IncrementLikeRunnable implements Runnable {
        public final UndoReactCallback callback;

        @Override
        public final void run() {
            LikeClickListener listener = callback.listener;
            int newCount = ++listener.likeCounts[0];
            MixedGridAdapter.updateLikeState(listener.adapter, true, callback.listener.holder, newCount);
            return;
        }

        public IncrementLikeRunnable(UndoReactCallback callback) {
            this.callback = callback;
        }

    }
