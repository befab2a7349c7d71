/*
 * Promotes a pack by moving its directory to a new offset and then telling the other components.
 * The directory is looked up by start offset, timestamp and key, and renamed to the one for the
 * end offset; for example start 1 and end 2 move the files from the offset-1 directory to the
 * offset-2 directory. After a successful rename it runs TaskRunner2 on the provided executor,
 * queues a record of key, end offset and timestamp, registers the key, and dispatches the frame's
 * error code with the key. A missing source or a failed rename throws ExtractorException carrying
 * that code, and none of these follow-up steps run.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.Executor;

public final class NotifyBridge {
    public final WorkerFactory packStorage;
    public final ExtractorHandler packInfoProvider;
    public final ExtractorQueue packInfoStore;
    public final ExtractorHandler executorProvider;
    public final KeyRegistry2 packRegistry;

    public final void promotePack(BoundedFrame frame) {
        String packKey = (String) frame.packKey;
        long timestamp = frame.timestamp;
        WorkerFactory workerFactory = this.packStorage;
        File sourceDir = workerFactory.getPackDirectory(frame.startOffset, timestamp, packKey);
        if (!sourceDir.exists()) {
            throw new ExtractorException(String.format("Cannot find pack files to promote for pack %s at %s", packKey, sourceDir.getAbsolutePath()), frame.errorCode);
        }
        int endOffset = frame.endOffset;
        File targetDir = workerFactory.getPackDirectory(endOffset, timestamp, packKey);
        // Creates the target path before the rename.
        targetDir.mkdirs();
        if (sourceDir.renameTo(targetDir)) {
            ((Executor) this.executorProvider.provideValue()).execute(new TaskRunner2(this, frame));
            ExtractorQueue extractorQueue = this.packInfoStore;
            extractorQueue.getClass();
            extractorQueue.submit(new QueueTask(extractorQueue, packKey, endOffset, timestamp));
            this.packRegistry.register(packKey);
            ((ExtractorDispatcher) this.packInfoProvider.provideValue()).dispatch(frame.errorCode, packKey);
            return;
        }
        throw new ExtractorException(String.format("Cannot promote pack %s from %s to %s", packKey, sourceDir.getAbsolutePath(), targetDir.getAbsolutePath()), frame.errorCode);
    }

    public NotifyBridge(WorkerFactory packStorage, ExtractorHandler packInfoProvider, ExtractorQueue packInfoStore, ExtractorHandler executorProvider, KeyRegistry2 packRegistry) {
        this.packStorage = packStorage;
        this.packInfoProvider = packInfoProvider;
        this.packInfoStore = packInfoStore;
        this.executorProvider = executorProvider;
        this.packRegistry = packRegistry;
    }
}
