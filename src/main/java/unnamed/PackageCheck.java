package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installation check that MyApplication runs before start-up: the app must be installed under
 * the package name it runs as, and the installed package must name this app's own application
 * class (a copy repackaged around another application class fails).
 */
public final class PackageCheck {
    public final PackageManager packageManager;
    public final Context context;
    /** Why the last check failed, or null when it found nothing wrong. */
    public String problem;

    public PackageCheck(PackageManager packageManager, Context context) {
        this.packageManager = packageManager;
        this.context = context;
    }

    /** True when the installation is in order. */
    public boolean check() {
        problem = null;
        String packageName = context.getPackageName();
        PackageInfo info;
        try {
            info = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            problem = "package not installed: " + packageName;
            return false;
        }
        if (info == null || !packageName.equals(info.packageName)) {
            problem = "package mismatch: " + packageName;
            return false;
        }
        ApplicationInfo app = info.applicationInfo;
        String expected = context.getApplicationContext() != null ? context.getApplicationContext().getClass().getName() : null;
        if (app != null && app.className != null && expected != null && !app.className.equals(expected)) {
            problem = "application class mismatch: " + app.className;
            return false;
        }
        return true;
    }
}
