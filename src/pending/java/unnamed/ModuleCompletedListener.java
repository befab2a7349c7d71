/*
 * Listener for one notifyModuleCompleted attempt. On error it unregisters its completer, logs the
 * error code, and reissues the call with one fewer retry while any retries remain. A start value
 * of 2 therefore allows at most two further attempts.
 */
package unnamed;

import android.os.Bundle;

public final class ModuleCompletedListener extends SplitInstallListenerTask {
  
  public final int sessionId;
  public final String moduleName;
  public final SplitInstallBridge manager;
  public final int retriesLeft;

  
  @Override
  public void onError(Bundle state) {
    SplitInstallBridge manager = this.manager;
    // The completer is removed before the retry, so the new attempt registers its own listener
    // instead of piling onto this one.
    manager.listeners.unregister(completer);
    int errorCode = state.getInt("error_code");
    SplitInstallBridge.LOGGER.w("onError(%d), retrying notifyModuleCompleted...", errorCode);
    if (retriesLeft > 0) {
      manager.notifyModuleCompleted(sessionId, retriesLeft - 1, moduleName);
    }
  }

  public ModuleCompletedListener(
      SplitInstallBridge manager,
      TaskCompleter completer,
      int sessionId,
      String moduleName,
      int retriesLeft) {
    super(manager, completer);
    this.manager = manager;
    this.sessionId = sessionId;
    this.moduleName = moduleName;
    this.retriesLeft = retriesLeft;
  }
}
