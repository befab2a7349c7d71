/*
 * Task that reports a transferred chunk of a module session to a bound remote service. execute
 * reads the service and the package name from the owning bridge and packs session id, module name,
 * slice id and chunk number into a Bundle. It then calls the service with a
 * ChunkTransferredCallback that holds the stored completer. A RemoteException is logged under the
 * operation name and not rethrown.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class NotifyChunkTask
extends BaseTask {
    public final int chunkNumber;
    public final TaskCompleter callback;
    public final String moduleName;
    public final SplitInstallBridge owner;
    public final String sliceId;
    public final int sessionId;

    /**
     * The first completer goes to the base task and the second is kept for the transfer callback.
     */
    public NotifyChunkTask(SplitInstallBridge splitInstallBridge, TaskCompleter taskCompleter, int n, String string2, String string3, int n2, TaskCompleter taskCompleter2) {
        super(taskCompleter);
        this.owner = splitInstallBridge;
        this.sessionId = n;
        this.moduleName = string2;
        this.sliceId = string3;
        this.chunkNumber = n2;
        this.callback = taskCompleter2;
    }

    @Override
    public final void execute() {
        SplitInstallBridge splitInstallBridge = this.owner;
        try {
            MediaBrowserService mediaBrowserService = (MediaBrowserService)splitInstallBridge.serviceManager.service;
            String string2 = splitInstallBridge.packageName;
            int n = this.sessionId;
            String string3 = this.moduleName;
            String string4 = this.sliceId;
            int n2 = this.chunkNumber;
            Bundle bundle = new Bundle();
            String string5 = "session_id";
            bundle.putInt(string5, n);
            string5 = "module_name";
            bundle.putString(string5, string3);
            string5 = "slice_id";
            bundle.putString(string5, string4);
            string5 = "chunk_number";
            bundle.putInt(string5, n2);
            // Passes the result of getModuleInfo as well, and the reply goes to the callback
            // rather than being returned here.
            mediaBrowserService.search(string2, bundle, SplitInstallBridge.getModuleInfo(), new ChunkTransferredCallback(splitInstallBridge, this.callback));
            return;
        }
        catch (RemoteException remoteException) {
            SplitTracker splitTracker = SplitInstallBridge.logger;
            splitTracker.error(remoteException, "notifyChunkTransferred");
            return;
        }
    }
}
