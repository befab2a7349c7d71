package unnamed;

import android.content.pm.PackageManager;

import com.synelix.mbid.loginsdk.PermissionsActivity;

/**
 * Hands a permission request's outcome to the callback waiting for that permission type (kind 8:
 * from PermissionsActivity), then forgets the callback.
 */
public final class DelayedPermissionResult implements Runnable {
    public final int kind;
    public final int[] grantResults;
    public final PermissionsActivity activity;

    public DelayedPermissionResult(int kind, int[] grantResults, PermissionsActivity activity) {
        this.kind = kind;
        this.grantResults = grantResults;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PermissionsActivity.PermissionCallback callback = PermissionsActivity.pendingCallbacks.remove(activity.permissionType);
        if (callback == null) {
            return;
        }
        if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionGranted();
        } else {
            callback.onPermissionDenied();
        }
    }
}
