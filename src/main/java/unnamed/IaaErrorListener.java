/*
 * Handles a failed request for one item: when the failed URL is the primary endpoint, it asks the
 * owning request object to fetch the same item index again, with the same context, from the
 * fallback endpoint.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class IaaErrorListener implements Response.ErrorListener {
    public final String url;
    public final AcpsIntRequest owner;
    public final Context context;
    public final int index;

    public IaaErrorListener(String url, AcpsIntRequest owner, Context context, int index) {
        this.url = url;
        this.owner = owner;
        this.context = context;
        this.index = index;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        String str = this.url;
        Intrinsics.checkNotNullParameter(str, "$url");
        AcpsIntRequest acpsIntRequest = this.owner;
        Intrinsics.checkNotNullParameter(acpsIntRequest, "this$0");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        // Each check throws if its value is null, so a null captured field or error stops the
        // handler before any retry.
        Intrinsics.checkNotNullParameter(volleyError, "error");
        volleyError.getMessage();
        // When the primary endpoint fails, retry the request against the fallback endpoint.
        if (Intrinsics.areEqual(str, "https://api-primary.example/prod/client/getiaa/")) {
            // A failure reported for the fallback URL does not match the primary, so retrying
            // stops after one fallback attempt.
            acpsIntRequest.requestItem(this.index, context, "https://api-fallback.example/prod/client/getiaa/");
        }
    }
}
