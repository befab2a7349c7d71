/*
 * Runnable that, when run, tells a ModuleManager that the named module finished for one session.
 */
package unnamed;

import com.google.android.play.core.common.LocalTestingException;

public final class ModuleCompletionTask implements Runnable {

  public final ModuleManager manager;
  public final int sessionId;
  public final String moduleName;

  public ModuleCompletionTask(ModuleManager manager, int sessionId, String moduleName) {
    this.manager = manager;
    this.sessionId = sessionId;
    this.moduleName = moduleName;
  }

  @Override
  public void run() {
    int sessionId = this.sessionId;
    String moduleName = this.moduleName;
    ModuleManager manager = this.manager;
    try {

      manager.notifyModuleCompleted(sessionId, moduleName);

    } catch (LocalTestingException e) {
      // Only LocalTestingException is caught and logged; any other exception propagates out of
      // run.
      ModuleManager.logger.error("notifyModuleCompleted failed", new Object[]{e});
    }
  }
}
