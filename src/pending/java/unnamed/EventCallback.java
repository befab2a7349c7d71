/*
 * Forwards each received object, together with the captured event time, to one of three static
 * methods picked by a mode fixed at construction.
 */
package unnamed;

public final class EventCallback implements com.applovin.exoplayer2.l.p.a {
    public final int switching_field;
    public final com.applovin.exoplayer2.a.b.a eventTime;

    public EventCallback(com.applovin.exoplayer2.a.b.a eventTime, int n) {
        int n2;
        this.switching_field = n2 = n;
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(Object object) {
        switch (this.switching_field) {
            default: {
                com.applovin.exoplayer2.a.a.P(this.eventTime, (com.applovin.exoplayer2.a.b)object);
                return;
            }
            case 1: {
                com.applovin.exoplayer2.a.a.I(this.eventTime, (com.applovin.exoplayer2.a.b)object);
                return;
            }
            // Mode 0 leaves the switch and reaches the call below, while mode 1 and every other
            // value return inside it.
            case 0: 
        }
        com.applovin.exoplayer2.a.a.q(this.eventTime, (com.applovin.exoplayer2.a.b)object);
    }
}
