/*
 * Makes the completion call through a remote service held by a SplitInstallBridge. The service's
 * answer goes to a ModuleCompletedListener built from the same bridge, task, session id, module
 * name and result code.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Reports to the remote module service that a module finished, passing the session id and
 * module name.
 */
public final class ModuleCompletedTask extends BaseTask {
    public final int sessionId;
    public final TaskCompleter task;
    public final String moduleName;
    public final int resultCode;
    public final SplitInstallBridge manager;

    public ModuleCompletedTask(
            final SplitInstallBridge manager,
            TaskCompleter completer,
            int sessionId,
            String moduleName,
            TaskCompleter task,
            int resultCode) {
        // completer goes to BaseTask, while task is kept separately for the listener, so the two
        // may be different objects.
        super(completer);
        this.manager = manager;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.task = task;
        this.resultCode = resultCode;
    }

    @Override
    public final void execute() {
        try {
            SplitInstallBridge bridge = this.manager;
            // The service is read from the bridge's connection when execute runs, not at
            // construction, and it must be a ModuleServiceProxy.
            ModuleServiceProxy service = (ModuleServiceProxy) bridge.connection.service;
            String packageName = bridge.packageName;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", sessionId);
            bundle.putString("module_name", moduleName);
            service.notifyModuleCompleted(packageName, bundle, SplitInstallBridge.createOptions(), new ModuleCompletedListener(manager, task, sessionId, moduleName, resultCode));
        } catch (RemoteException remoteException) {
            SplitInstallBridge.logger.error(remoteException, "notifyModuleCompleted");
        }
    }
}
