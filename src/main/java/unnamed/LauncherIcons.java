/*
 * Named integer constants for two launcher icons, one set in a static block.
 */
package unnamed;

public final class LauncherIcons {

	public static final int ic_launcher;
	public static final int ic_launcher_round = 2131755011;

	static {
		ic_launcher = 2131755008;
	}
}
