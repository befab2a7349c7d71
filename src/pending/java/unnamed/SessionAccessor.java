/*
 * Static helper that returns the result of b() on the given player.
 */
package unnamed;

public final class SessionAccessor {

    public static com.applovin.exoplayer2.ak getSession(com.applovin.exoplayer2.q player) {
        return player.b();
    }
}
