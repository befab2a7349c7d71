package unnamed;

/**
 * Separates a state change from a state update that also says whether the track is ready.
 */
public interface TrackEventListener {
    void onTrackStateChanged(TrackInfo track, int state);

    void onTrackStateUpdated(TrackInfo track, int state, boolean ready);
    /** Schedules the work of a context (attempt: its try number). */ void schedule(Object context, int attempt);
}
