/*
 * Static volatile instance slot plus a dedicated empty Lock2 object.
 */
package unnamed;

public final class Singleton2
{
	public static volatile Singleton2 instance;
	public static final Lock2 LOCK = new Lock2();
	
	public static final class Lock2
	{
	}
}
