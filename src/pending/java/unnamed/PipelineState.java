/*
 * Mutable holder for one pipeline: a source and three sizes fixed at construction, six separate
 * queues, and public non-final counters.
 */
package unnamed;

public final class PipelineState {
    public final PipelineSource source;
    public final int bufferSize;
    public final int batchSize;
    public final int maxDepth;
    public final PipelineQueue inbox;
    public final PipelineQueue outbox;
    public final PipelineQueue retryQueue;
    public final PipelineQueue sendQueue;
    public final PipelineQueue ackQueue;
    public final PipelineQueue closeQueue;
    /**
     * The counters start at 0, and nothing in this class changes them; any update comes through
     * these public fields.
     */
    public int pendingCount;
    public int doneCount;
    public int errorCount;
    public int retryCount;
    public int skipCount;
    public int readyCount;
    public int totalCount;

    /**
     * The sizes are stored as given with no range check. Each queue is a new instance, so two
     * PipelineState objects never share a queue.
     */
    public PipelineState(PipelineSource source, int bufferSize, int batchSize, int maxDepth) {
        this.source = source;
        this.bufferSize = bufferSize;
        this.batchSize = batchSize;
        this.maxDepth = maxDepth;
        this.inbox = new PipelineQueue();
        this.outbox = new PipelineQueue();
        this.retryQueue = new PipelineQueue();
        this.sendQueue = new PipelineQueue();
        this.ackQueue = new PipelineQueue();
        this.closeQueue = new PipelineQueue();
    }
}
