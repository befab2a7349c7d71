package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Guards MyApplication's start-up: check() answers true when start-up must stop, which it does when
 * the installation check finds something wrong; the reason is left in the shared reference.
 */
public final class StartupGuard {
    public final Context context;
    public final Runtime runtime;
    public final PackageCheck packageCheck;
    public final AtomicReference reference;

    public StartupGuard(Context context, Runtime runtime, PackageCheck packageCheck, AtomicReference reference) {
        this.context = context;
        this.runtime = runtime;
        this.packageCheck = packageCheck;
        this.reference = reference;
    }

    @SuppressWarnings("unchecked")
    public boolean check() {
        if (packageCheck.check()) {
            return false;
        }
        reference.set(packageCheck.problem);
        Log.e("StartupGuard", "start-up stopped: " + packageCheck.problem);
        return true;
    }
}
