/*
 * Parent contract for LoadRequests: it approves image loads, status changes and clears, hears of
 * successes and failures, and exposes its root.
 */
package unnamed;

public interface RequestGroup {
    boolean hasResource();

    boolean allowsImage(LoadRequest request);

    void notifySuccess(LoadRequest request);

    void notifyFailure(LoadRequest request);

    RequestGroup getRoot();

    boolean allowsStatusChange(LoadRequest request);

    boolean allowsClear(LoadRequest request);

    /**
     * Only SUCCESS and FAILED report isComplete as true.
     */
    enum TaskStatus {
        RUNNING(false),
        PAUSED(false),
        CLEARED(false),
        SUCCESS(true),
        FAILED(true);

        private final boolean isComplete;

        private TaskStatus(boolean z) {
            this.isComplete = z;
        }

        public boolean isComplete() {
            return this.isComplete;
        }
    }
}
