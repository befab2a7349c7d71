package unnamed;

/** Posted on the EventBus while a comment is being sent (true) and when it is done (false). */
public final class LoadingEvent {
    public final boolean isLoading;

    public LoadingEvent(boolean isLoading) {
        this.isLoading = isLoading;
    }
}
