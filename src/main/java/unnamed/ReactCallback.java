/*
 * Callback for a like request: on failure it runs the base failure handling, then posts
 * DecrementLikeRunnable to the UI thread to undo LikeClickListener's optimistic increment.
 */
package unnamed;

import android.content.Context;

import okhttp3.Response;

public final class ReactCallback extends RequestCallbackBase {
        public final LikeClickListener listener;

        @Override
        public final void failure(String message, Response response, Throwable error) {
            super.failure(message, response, error);
            runOnUIThread(new DecrementLikeRunnable(this));
        }

        public ReactCallback(LikeClickListener listener, Context context) {
            super(context);
            this.listener = listener;
        }

    }
