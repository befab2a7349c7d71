/*
 * Checks whether the current process and user hold a permission, and returns the PackageManager
 * grant constant.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import androidx.annotation.NonNull;

/**
 * Permission utils.
 */
public final class PermissionUtils2 {
    public static int hasPermission(@NonNull Context context, @NonNull String permission) {
        try {
            return context.checkPermission(permission, Process.myPid(), Process.myUid());
        } catch (Throwable ignore) {
        }
        // Any throwable from the check is swallowed and reported as PERMISSION_DENIED.
        return PackageManager.PERMISSION_DENIED;
    }
}
