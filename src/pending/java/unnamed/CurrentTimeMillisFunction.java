/*
 * Singleton callable whose invoke returns System.currentTimeMillis(), the current wall-clock time
 * in milliseconds, boxed as a Long.
 */
package unnamed;

public final class CurrentTimeMillisFunction

extends v81
implements s71 {

	public static final CurrentTimeMillisFunction INSTANCE = new CurrentTimeMillisFunction();

	public CurrentTimeMillisFunction() {
		super(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);
	}

	@Override
	public final Object invoke() {
		return System.currentTimeMillis();
	}
}
