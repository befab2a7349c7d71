/*
 * Ensures the directory at Bugsnag's native report path exists, creating missing parents. It
 * returns Boolean true when the directory already existed or mkdirs succeeded.
 */
package unnamed;

import com.bugsnag.android.NativeInterface;

import java.io.File;
import java.util.concurrent.Callable;

public final class NativeReportDirCallable implements Callable {
    public final BugsnagClient owner;

    @Override
    public final Object call() throws Exception {
        File nativeReportPath = NativeInterface.getNativeReportPath();
        return Boolean.valueOf(nativeReportPath.exists() || nativeReportPath.mkdirs());
    }

    public NativeReportDirCallable(BugsnagClient bugsnagClient) {
        this.owner = bugsnagClient;
    }
}
