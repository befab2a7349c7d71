/*
 * Listener action that forwards an event object to com.applovin.exoplayer2.a.a.C along with the
 * stored listener, window index and position.
 */
package unnamed;

public final class PlayerEventAction implements com.applovin.exoplayer2.l.p.a {
    public final com.applovin.exoplayer2.a.b.a listener;
    public final long positionMs;
    public final int windowIndex;

    public PlayerEventAction(final com.applovin.exoplayer2.a.b.a listener, final long positionMs, final int windowIndex) {
        this.listener = listener;
        this.positionMs = positionMs;
        this.windowIndex = windowIndex;
    }

    @Override
    public final void invoke(final Object o) {
        // The argument must be a com.applovin.exoplayer2.a.b, and C takes the window index before
        // the position, the reverse of the constructor order.
        com.applovin.exoplayer2.a.a.C(this.listener, this.windowIndex, this.positionMs, (com.applovin.exoplayer2.a.b)o);
    }
}
