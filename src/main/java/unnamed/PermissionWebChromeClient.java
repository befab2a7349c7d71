/*
 * WebView chrome client that answers every permission request by granting the protected-media-ID
 * resource, and turns new-window requests into event-bus posts instead of opening windows.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.os.Message;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionWebChromeClient extends WebChromeClient {
    @Override
    public final void onPermissionRequest(PermissionRequest permissionRequest) {
        Intrinsics.checkNotNullParameter(permissionRequest, "request");
        permissionRequest.grant(new String[]{"android.webkit.resource.PROTECTED_MEDIA_ID"});
    }

    @Override
    public final boolean onCreateWindow(WebView webView, boolean z, boolean z2, Message message) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(message, "resultMsg");
        // The hit-test result describes what was last touched; its extra holds the link URL for
        // anchor hits and may be null for other kinds.
        WebView.HitTestResult hitTestResult = webView.getHitTestResult();
        Intrinsics.checkNotNullExpressionValue(hitTestResult, "view.hitTestResult");
        String extra = hitTestResult.getExtra();
        // The URL rides on a BusEvent of type 37 posted to the default bus, for its subscribers to
        // handle.
        BusEvent playlistEvent = new BusEvent(37);
        playlistEvent.url = extra;
        EventBus.getDefault().post(playlistEvent);
        return true;
    }
}
