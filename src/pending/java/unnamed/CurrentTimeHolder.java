/*
 * Exposes the shared current-time function instance as a static field.
 */
package unnamed;

public final class CurrentTimeHolder {

	public static final CurrentTimeMillisFunction currentTimeSource = CurrentTimeMillisFunction.INSTANCE;
}
