/*
 * Enumerates three reporting modes and holds an empty Companion instance.
 */
package unnamed;

public enum CrashReportingMode {
	ALWAYS,
	UNHANDLED_ONLY,
	NEVER;

	public static final Companion Companion = new Companion();

	public static final class Companion {
	}
}
