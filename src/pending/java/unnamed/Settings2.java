/*
 * Looks up the app's version code once and caches it, with -1 meaning not yet known.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class Settings2 {
	public static final Logger2 LOG = new Logger2("PackageStateCache");

	public final Context context;

	public int cachedVersionCode = -1;

	public Settings2( Context context ) {
		this.context = context;
	}

	/**
	 * Synchronized so that concurrent first calls perform one lookup; a failed lookup logs,
	 * returns -1 and is retried on the next call.
	 */
	public final synchronized int getVersionCode() {
		if(cachedVersionCode == -1) {
			try {
				String packageName = context.getPackageName();
				cachedVersionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
			} catch(PackageManager.NameNotFoundException e) {
				LOG.error("The current version of the app could not be retrieved");
			}
		}

		return cachedVersionCode;
	}
}
