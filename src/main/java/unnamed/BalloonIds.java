/*
 * Holds two integer layout identifiers for balloon views as public constants.
 */
package unnamed;

public final class BalloonIds {

  public static final int balloon_layout_overlay = 2131558458;

  public static final int balloon_layout_body = 2131558457;
}
