/*
 * Builds a GET request for one item position, tagged with the device's Android ID and the app's
 * package name, and queues it on a shared Volley queue. Success goes to a ContextHolder wrapping
 * this object; failures go to an IaaErrorListener that gets the original URL, the context and the
 * position.
 */
package unnamed;

import android.content.Context;

import com.android.volley.toolbox.JsonObjectRequest;

public final class AcpsIntRequest {

    public final ResponseCallback callback;

    public AcpsIntRequest(InstallIdsCallback callback) {
        this.callback = callback;
    }

    public void requestItem(int position, Context context, String url) {
        String androidId = AcpsWebHelper.getAndroidId(context);
        String packageName = context.getPackageName();
        String fullUrl = url + position + "?uuid=" + androidId + "&appId=" + packageName;
        // On this machine the system property "backend.url" sends the *.example hosts to the local
        // stand-in, as backend.url + host + path (as JsonRequestHelper does).
        String backend = System.getProperty("backend.url");
        android.net.Uri uri = android.net.Uri.parse(fullUrl);
        // URLs with no host, or whose host does not end in ".example", are sent unchanged; the
        // rewrite keeps the encoded path and the query built above.
        if (backend != null && uri.getHost() != null && uri.getHost().endsWith(".example")) {
            fullUrl = backend + uri.getHost() + uri.getEncodedPath() + "?" + uri.getEncodedQuery();
        }
        JsonObjectRequest request = new JsonObjectRequest(
                0, fullUrl, null,
                new ContextHolder(this, 6),
                new IaaErrorListener(url, this, context, position)
        );

        VolleyManager.companion
                .getInstance(context)
                .addToRequestQueue(request);
    }

    public interface ResponseCallback {
    }
}
