/*
 * Graph API completion callback that routes the response by kind: 0 passes the payload, as a
 * callback, and the response to GraphRequest.a, and any other value passes them to
 * ExceptionAnalyzer.a.
 */
package unnamed;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.ExceptionAnalyzer;
import com.facebook.internal.instrument.InstrumentData;

public final class CallbackDispatcher implements GraphRequest.Callback {
    public final int kind;
    public final Object payload;

    public CallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final void onCompleted(GraphResponse graphResponse) {
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 0:
                GraphRequest.a((GraphRequest.Callback) obj, graphResponse);
                return;
            // Every kind other than 0 lands here, so the payload must then be InstrumentData or
            // the cast throws.
            default:
                ExceptionAnalyzer.a((InstrumentData) obj, graphResponse);
                return;
        }
    }
}
