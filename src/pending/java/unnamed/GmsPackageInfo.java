/*
 * Reports facts about the host app and Google Play services and caches them on the instance under
 * its own lock. getVersionCode and getVersionName fill both cached version strings together
 * through loadPackageInfo on first use. hasRegistrationService probes which Play services
 * registration route exists and keeps the choice, 1 or 2, in serviceType once one is found.
 * getSenderId is a static helper that derives a sender ID from a ConfigSource's info.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.annotation.GuardedBy;

import com.google.android.gms.common.util.PlatformVersion;

import java.util.List;

public final class GmsPackageInfo {
    @GuardedBy("this")
    public int serviceType = 0;
    @GuardedBy("this")
    public int serviceId;
    public final Context context;

    @GuardedBy("this")
    public String versionCode;

    @GuardedBy("this")
    public String versionName;

    public GmsPackageInfo(final Context context) {
        this.context = context;
    }

    /**
     * Fills versionCode and versionName from one PackageInfo; if the lookup fails both keep their
     * old values, so the getters keep returning null and retry on later calls.
     */
    public final synchronized void loadPackageInfo() {
        String packageName = this.context.getPackageName();
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.toString();
            packageInfo = null;
        }
        if (packageInfo != null) {
            this.versionCode = Integer.toString(packageInfo.versionCode);
            this.versionName = packageInfo.versionName;
        }
    }

    /**
     * Prefers the explicit senderId. Otherwise an appId not starting with "1:" is returned whole,
     * and one that does yields its second ':' field, e.g. "1:1234:android:ab" gives "1234". Both
     * "1:" and "1::x" give null, because that field is absent or empty. appId must be non-null
     * whenever senderId is null.
     */
    public static String getSenderId(final ConfigSource core) {
        core.load();
        final String senderId = core.info.senderId;
        if (senderId != null) {
            return senderId;
        }
        core.load();
        final String appId = core.info.appId;
        if (!appId.startsWith("1:")) {
            return appId;
        }
        final String[] split = appId.split(":");
        if (split.length < 2) {
            return null;
        }
        final String s = split[1];
        if (s.isEmpty()) {
            return null;
        }
        return s;
    }

    public final boolean hasRegistrationService() {
        synchronized (this) {
            // 0 means both "not yet decided" and "permission missing", so a denied permission is
            // rechecked on every call, while 1 or 2 stick.
            final int serviceType = this.serviceType;
            final boolean b = true;
            if (serviceType == 0) {
                final PackageManager packageManager = this.context.getPackageManager();
                // -1 is PackageManager.PERMISSION_DENIED: Play services lacks the send permission,
                // so no route is recorded.
                if (packageManager.checkPermission("com.google.android.c2dm.permission.SEND", "com.google.android.gms") == -1) {
                    this.serviceType = 0;
                }
                else {
                    // Before Android O, a resolvable REGISTER service wins and is recorded as 1.
                    if (!PlatformVersion.isAtLeastO()) {
                        final Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER");
                        intent.setPackage("com.google.android.gms");
                        final List<ResolveInfo> queryIntentServices = packageManager.queryIntentServices(intent, 0);
                        if (queryIntentServices != null && queryIntentServices.size() > 0) {
                            this.serviceType = 1;
                            return true;
                        }
                    }
                    final Intent intent2 = new Intent("com.google.iid.TOKEN_REQUEST");
                    intent2.setPackage("com.google.android.gms");
                    final List<ResolveInfo> queryBroadcastReceivers = packageManager.queryBroadcastReceivers(intent2, 0);
                    // A TOKEN_REQUEST receiver, or any device on O or later, selects route 2;
                    // older devices without one fall back to 1.
                    if (queryBroadcastReceivers != null && queryBroadcastReceivers.size() > 0) {
                        this.serviceType = 2;
                    }
                    else if (PlatformVersion.isAtLeastO()) {
                        this.serviceType = 2;
                    }
                    else {
                        this.serviceType = 1;
                    }
                }
            }
            if (this.serviceType == 0) {
                return false;
            }
            return b;
        }
    }

    /**
     * Both values are loaded together, so calling either getter fills both.
     */
    public final synchronized String getVersionCode() {
        if (this.versionCode == null) {
            this.loadPackageInfo();
        }
        return this.versionCode;
    }

    public final synchronized String getVersionName() {
        if (this.versionName == null) {
            this.loadPackageInfo();
        }
        return this.versionName;
    }
}
