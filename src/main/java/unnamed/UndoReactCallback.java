/*
 * Callback for an undo-like request: on failure it runs the base failure handling, then posts
 * IncrementLikeRunnable to the UI thread to undo LikeClickListener's optimistic decrement.
 */
package unnamed;

import android.content.Context;

import okhttp3.Response;

public final class UndoReactCallback extends RequestCallbackBase {
        public final LikeClickListener listener;

        @Override
        public final void failure(String message, Response response, Throwable error) {
            super.failure(message, response, error);
            runOnUIThread(new IncrementLikeRunnable(this));
        }

        public UndoReactCallback(LikeClickListener listener, Context context) {
            super(context);
            this.listener = listener;
        }

    }
