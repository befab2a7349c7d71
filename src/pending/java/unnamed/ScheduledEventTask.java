/*
 * Task that adds the events to the owner's channel and then schedules the context at a time offset
 * by delay. It returns null.
 */
package unnamed;

public final class ScheduledEventTask implements TaskGuard.Task {
    public final EventOwner owner;
    public final Iterable events;
    public final EventContext context;
    public final long delay;

    @Override
    public final Object execute() {
        EventOwner eventOwner = this.owner;
        Iterable iterable = this.events;
        EventContext eventContext = this.context;
        long delay = this.delay;
        ByteChannel byteChannel = eventOwner.channel;
        byteChannel.addEvents(iterable);
        // The time is read from the clock when the task executes, not when it is built. With the
        // clock at 1000 and a delay of 250, the event is scheduled for 1250.
        byteChannel.scheduleEvent(eventOwner.clock.getTime() + delay, eventContext);
        return null;
    }

    public ScheduledEventTask(EventOwner eventOwner, Iterable iterable, EventContext eventContext, long delay) {
        this.owner = eventOwner;
        this.events = iterable;
        this.context = eventContext;
        this.delay = delay;
    }
}
