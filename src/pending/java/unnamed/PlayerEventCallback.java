/*
 * Adapter implementing p.a's invoke: it holds a b.a, two e listeners and an event type, and on
 * each invoke casts the incoming object to b and passes all five to the static a.f0. An argument
 * that is not a b throws ClassCastException before f0 runs.
 */
package unnamed;

public final class PlayerEventCallback implements com.applovin.exoplayer2.l.p.a {
    public final com.applovin.exoplayer2.a.b.a playerEvents;
    public final int eventType;
    public final com.applovin.exoplayer2.an.e listenerA;
    public final com.applovin.exoplayer2.an.e listenerB;
    /**
     * Argument order differs from call order: the listeners come before eventType.
     */
    public PlayerEventCallback(com.applovin.exoplayer2.a.b.a playerEvents, com.applovin.exoplayer2.an.e listenerA, com.applovin.exoplayer2.an.e listenerB, int eventType){
        this.playerEvents=playerEvents;
        this.eventType=eventType;
        this.listenerA=listenerA;
        this.listenerB=listenerB;
    }

    @Override
    public final void invoke(Object event) {
        com.applovin.exoplayer2.a.b.a playerEvents=this.playerEvents;
        int eventType=this.eventType;
        com.applovin.exoplayer2.an.e listenerA=this.listenerA;
        com.applovin.exoplayer2.an.e listenerB=this.listenerB;
        com.applovin.exoplayer2.a.b event2=(com.applovin.exoplayer2.a.b) event;
        //调用处理器
        com.applovin.exoplayer2.a.a.f0(playerEvents, eventType,listenerA,listenerB,event2);
    }
}
