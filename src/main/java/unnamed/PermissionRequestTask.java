/*
 * Runnable that passes its activity, message and permission array, with the flag false, to the
 * importer's reportImportResult, so the report can be posted to run later.
 */
package unnamed;

import android.app.Activity;

import lanmevia.mb32.utils.YouTubeImporter;

public final class PermissionRequestTask implements Runnable {
  public final Activity activity;
  public final String message;
  public final String[] permissions;

  public PermissionRequestTask(Activity activity, String message, String[] permissions) {
    this.activity = activity;
    this.message = message;
    this.permissions = permissions;
  }

  @Override
  public final void run() {
    YouTubeImporter.reportImportResult(activity, false, message, permissions);
  }
}
