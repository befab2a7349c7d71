/*
 * Callable that runs one of four jobs, chosen by taskId at construction; payload and extra are
 * cast to types that depend on the job. Job 0 parses a code string into a resource, and job 1
 * queues an intent and starts this app's messaging service. Job 2 writes a config result to a
 * private file. Any other id scans installed applications for listed packages. A wrong argument
 * type fails with ClassCastException when call runs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import lanmevia.mb32.utils.AppUtils;

import okio.BufferedSource;
import okio.Okio;

public final class TaskCallable implements Callable {
    /**
     * Values 0, 1 and 2 pick their own branch; every other value runs the installed-application
     * scan.
     */
    public final int taskId;
    public final Object payload;
    public final Object extra;

    @Override
    public final Object call() throws IOException {
        switch (this.taskId) {
            case 0: {
                // For job 0 the payload is the code text and extra is the base URL. The text's
                // bytes are wrapped in a buffered source and parsed by ResourceLoader.fromReader.
                String code = (String) payload;
                String baseUrl = (String) extra;
                BufferedSource source = Okio.buffer(Okio.source(new ByteArrayInputStream(code.getBytes())));
                String[] table = ReaderBase.STRING_TABLE;
                return ResourceLoader.fromReader(new SourceReader(source), baseUrl, true);
            }
            case 1: {
                final Context context = (Context) payload;
                final Intent intent = (Intent) extra;
                Object lock = BroadcastProcessor.LOCK;
                MessagingServiceStarter starter = MessagingServiceStarter.getInstance();
                Log.isLoggable("FirebaseMessaging", Log.DEBUG);
                // The incoming intent is queued on the shared starter, and the service is started
                // with a separate intent carrying only the messaging event action and this
                // package.
                starter.pendingIntents.offer(intent);
                Intent serviceIntent = new Intent("com.google.firebase.MESSAGING_EVENT");
                serviceIntent.setPackage(context.getPackageName());
                // Resolve the messaging service of this package once and remember its class name.
                String serviceClassName = null;
                // Locking the shared starter means only one thread resolves and caches the class
                // name. Once cached, later calls skip the PackageManager lookup.
                synchronized (starter) {
                    String knownName = starter.serviceClassName;
                    if (knownName != null) {
                        serviceClassName = knownName;
                    } else {
                        ResolveInfo info = context.getPackageManager().resolveService(serviceIntent, 0);
                        if (info != null) {
                            ServiceInfo serviceInfo = info.serviceInfo;
                            // Only a service declared in this same package is accepted; otherwise
                            // nothing is cached and the next call resolves again.
                            if (serviceInfo != null && context.getPackageName().equals(serviceInfo.packageName)) {
                                String name = serviceInfo.name;
                                if (name != null) {
                                    // Relative names are completed with the package name, so
                                    // package a.b with name .Svc gives a.b.Svc.
                                    if (name.startsWith(".")) {
                                        starter.serviceClassName = context.getPackageName() + serviceInfo.name;
                                    } else {
                                        starter.serviceClassName = serviceInfo.name;
                                    }
                                    serviceClassName = starter.serviceClassName;
                                }
                            }
                        }
                    }
                }
                // Without a resolved name the intent stays limited to this package through
                // setPackage only.
                if (serviceClassName != null) {
                    Log.isLoggable("FirebaseMessaging", Log.DEBUG);
                    serviceIntent.setClassName(context.getPackageName(), serviceClassName);
                }
                // -1 started, 404 no service found, 401 security error, 402 illegal state
                int resultCode = 401;
                try {
                    // A null component from either start path becomes 404, and any component
                    // becomes -1. The wake-lock path is used only when canUseWakeLock allows it. A
                    // SecurityException leaves the initial 401.
                    resultCode = (starter.canUseWakeLock(context)
                            ? WakefulStarter.startWakefulService(context, serviceIntent)
                            : context.startService(serviceIntent)) == null ? 404 : -1;
                } catch (SecurityException e) {
                } catch (IllegalStateException e) {
                    e.toString();
                    resultCode = 402;
                }
                return resultCode;
            }
            case 2:
                // Job 2 returns null after the file is written; write failures propagate as
                // IOException.
                this.writeConfigFile();
                return null;
            default: {
                Context context = (Context) payload;
                ArrayList<String> collection = (ArrayList<String>) extra;
                // The result starts at the NEW ordinal and only rises through Math.max, so it ends
                // at the highest ordinal among the matches. The enum's declaration order therefore
                // decides which category wins.
                int result = AppUtils.UpgradeCheckResult.UPGRADE_CHECK_NEW.ordinal();

                try {
                    final PackageManager caller = context.getPackageManager();
                    final List<ApplicationInfo> installedApplications = caller.getInstalledApplications(PackageManager.GET_META_DATA);
                    final String packageName = context.getApplicationContext().getPackageName();
                    for (final ApplicationInfo installedApplication : installedApplications) {
                        // The app's own package is skipped so it never counts as a match.
                        if (!installedApplication.packageName.equals(packageName)) {
                            // The first group is five exact package names. The second is three
                            // exact names plus two prefixes, so any package starting with either
                            // prefix also counts.
                            if (installedApplication.packageName.equals("com.mixerbox.mixerbox") ||
                                    installedApplication.packageName.equals("com.mixerbox.mixerbox2") ||
                                    installedApplication.packageName.equals("com.mixerbox.mixerbox2b") ||
                                    installedApplication.packageName.equals("com.mixerbox.mixerbox3") ||
                                    installedApplication.packageName.equals("com.mixerbox.mixerbox3b")
                            ) {
                                // Each matching package name is appended to the caller's list from
                                // extra, in the order the package manager listed them.
                                collection.add(installedApplication.packageName);
                                result = Math.max(result, AppUtils.UpgradeCheckResult.UPGRADE_CHECK_HAS_BEFORE_MB3.ordinal());
                            } else if (
                                    installedApplication.packageName.equals("lanmevia.mb32") ||
                                            installedApplication.packageName.equals("lanmevia.mb32b") ||
                                            installedApplication.packageName.equals("lanmevia.mb32k") ||
                                            installedApplication.packageName.startsWith("mb32u") ||
                                            installedApplication.packageName.startsWith("mb32j")
                            ) {
                                collection.add(installedApplication.packageName);
                                result = Math.max(result, AppUtils.UpgradeCheckResult.UPGRADE_CHECK_HAS_MB3.ordinal());
                            }
                        }
                    }
                    return result;
                } catch (Exception e) {
                    // The failure is printed and rethrown, so the caller still sees it; the
                    // caller's list may already hold some names.
                    e.printStackTrace();
                    throw e;
                }
            }
        }
    }

    /**
     * The payload supplies the file store and extra the result to save. The file receives the
     * result's toString text as UTF-8, and MODE_PRIVATE replaces any existing contents.
     */
    private void writeConfigFile() throws IOException {
        ConfigCache configCache = (ConfigCache) payload;
        ConfigFetchResult configToSave = (ConfigFetchResult) extra;
        ConfigFileStore storage = configCache.storage;

        // Locking on the store means writes made through this method never interleave on the same
        // file.
        synchronized (storage) {
            final FileOutputStream fos =
                    storage.context.openFileOutput(storage.fileName, Context.MODE_PRIVATE);
            try {
                fos.write(configToSave.toString().getBytes("UTF-8"));
            } finally {
                // The stream is closed even when the write fails, and the write's exception still
                // propagates.
                fos.close();
            }
        }
    }

    /**
     * What payload and extra must be depends on taskId, as the branches of call show.
     */
    public TaskCallable(int taskId, Object payload, Object extra) {
        this.taskId = taskId;
        this.payload = payload;
        this.extra = extra;
    }
}
