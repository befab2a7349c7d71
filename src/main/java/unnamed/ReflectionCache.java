/*
 * Looks up ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy(boolean) once, when the class
 * loads. If the lookup throws, the field stays null, so callers must check it before invoking it.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/** A cache for reflection stuff. */
public final class ReflectionCache {

	public static final Method setRemoveOnCancelPolicyMethod;

	static {
		Method pMethod = null;
		try {
			pMethod = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy",
				new Class[] { Boolean.TYPE });
		} catch (Throwable th) {
		}
		setRemoveOnCancelPolicyMethod = pMethod;
	}
}
