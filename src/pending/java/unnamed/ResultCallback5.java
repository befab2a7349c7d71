/*
 * Response callback for one request: on success it passes the request to handler.b.b().c, and on
 * failure it does nothing.
 */
package unnamed;

import com.onesignal.p1;

public final class ResultCallback5 implements ResponseCallback {
    public final RequestModel request;
    public final p1 handler;

    public ResultCallback5(p1 owner, RequestModel requestModel) {
        this.handler = owner;
        this.request = requestModel;
    }

    @Override
    public final void onFailure(int statusCode, String str) {
    }

    @Override
    public final void onSuccess() {
        handler.b.b().c(request);
    }
}
