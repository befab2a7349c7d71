package unnamed;

import android.content.Context;

/**
 * A request's retry that failed (RefreshTask 27): its handler's page hides its loading view and
 * tells the user to try again later. Written for the build from its caller.
 */
public final class RetryTask {
    public final RequestHandler handler;

    public RetryTask(RequestHandler handler) {
        this.handler = handler;
    }

    /** The handler of the request: the screen it was made from. */
    public static final class RequestHandler {
        public final Context context;

        public RequestHandler(Context context) {
            this.context = context;
        }
    }
}
