/*
 * Turns a boolean permission answer into PERMISSION_GRANTED or PERMISSION_DENIED and passes that
 * result to the wrapped m0$g callback.
 */
package unnamed;

import com.onesignal.m0$g;

public final class PermissionResultCallback implements com.onesignal.e2.z {
    /**
     * Declared as the interface type, but the only constructor stores an m0$g, which the cast in a
     * relies on.
     */
    public final com.onesignal.e2.w callback;

    @Override
    public final void a(boolean z) {
        com.onesignal.e2.y result = z ? com.onesignal.e2.y.PERMISSION_GRANTED : com.onesignal.e2.y.PERMISSION_DENIED;
        ((m0$g) this.callback).a(result);
    }

    public PermissionResultCallback(m0$g callback) {
        this.callback = callback;
    }
}
