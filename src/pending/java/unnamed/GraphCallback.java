/*
 * Routes a completed Graph API response by kind: kind 0 passes the target list to the error report
 * handler, and any other kind passes it to the device auth dialog.
 */
package unnamed;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;
import com.facebook.login.DeviceAuthDialog;

import java.util.ArrayList;

public final class GraphCallback implements GraphRequest.Callback {
    public final Object target;
    public final int kind;

    public GraphCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        switch (this.kind) {
            case 0:
                // For kind 0 the target must be an ArrayList, otherwise the cast throws
                // ClassCastException.
                ErrorReportHandler.b((ArrayList) this.target, response);
                return;
            default:
                DeviceAuthDialog.r((DeviceAuthDialog) this.target, response);
                return;
        }
    }
}
