/*
 * Task for one install session: it packs the session id into a Bundle and calls the connected
 * service's subscribe with the controller's package name, that Bundle, default options and a
 * NotifySessionCallback wrapping the given callback.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class SessionNotifyTask extends BaseTask {

    public SessionNotifyTask(SplitInstallBridge controller, TaskCompleter listener, int sessionId, TaskCompleter session) {
        super(listener);
        this.controller = controller;
        this.sessionId = sessionId;
        this.callback = session;
    }

    public final SplitInstallBridge controller;

    public final int sessionId;

    public final TaskCompleter callback;

    @Override
    public final void execute() {
        SplitInstallBridge controller = this.controller;

        try {
            SessionService service = (SessionService) controller.connection.service;
            String packageName = controller.packageName;
            int sessionId = this.sessionId;
            Bundle options = new Bundle();
            options.putInt("session_id", sessionId);
            service.subscribe(packageName, options, SplitInstallBridge.defaultOptions(), new NotifySessionCallback(controller, this.callback));
        } catch (RemoteException e) {
            // A RemoteException is logged and not rethrown, so this method itself never calls the
            // callback on failure.
            SplitInstallBridge.LOGGER.error(e, "notifySessionFailed");
        }
    }

}
