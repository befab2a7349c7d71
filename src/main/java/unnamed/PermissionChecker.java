/*
 * Checks whether the app holds the network-state and wake-lock permissions and caches each answer,
 * through a single instance that getInstance() creates on first use. Each check asks the Context
 * only the first time and answers later calls from the cached Boolean. A permission granted or
 * revoked afterwards is therefore not seen by this instance.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.ArrayDeque;

@KeepForSdk
public final class PermissionChecker {
    public static PermissionChecker instance;

    @GuardedBy("this")
    @Nullable
    public String lastSeenToken = null;
    public Boolean wakeLockPermitted = null;
    public Boolean networkStatePermitted = null;
    public final ArrayDeque pendingQueue = new ArrayDeque();

    /**
     * Both the method and the inner block lock on the class, so concurrent first calls build only
     * one object.
     */
    public static synchronized PermissionChecker getInstance() {
        PermissionChecker permissionChecker;
        synchronized (PermissionChecker.class) {
            if (instance == null) {
                instance = new PermissionChecker();
            }
            permissionChecker = instance;
        }
        return permissionChecker;
    }

    public final boolean checkNetworkStatePermission(Context context) {
        // Null means the permission has not been checked yet. checkCallingOrSelfPermission returns
        // 0, PERMISSION_GRANTED, when the permission is held, and the context of the first call
        // decides the cached answer.
        if (this.networkStatePermitted == null) {
            this.networkStatePermitted = Boolean.valueOf(context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0);
        }
        if (!this.networkStatePermitted.booleanValue()) {
            Log.isLoggable("FirebaseMessaging", 3);
        }
        return this.networkStatePermitted.booleanValue();
    }

    public final boolean checkWakeLockPermission(Context context) {
        if (this.wakeLockPermitted == null) {
            this.wakeLockPermitted = Boolean.valueOf(context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0);
        }
        if (!this.wakeLockPermitted.booleanValue()) {
            Log.isLoggable("FirebaseMessaging", 3);
        }
        return this.wakeLockPermitted.booleanValue();
    }
}
