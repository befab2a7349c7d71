/*
 * Records a crash as a callable. It writes a session marker and the crash report for the throwable
 * and thread, drops an exit marker named by the crash time, then saves settings and the session
 * id. Only when data collection is enabled does it chain a continuation onto the settings task.
 * Without a session id, or with collection disabled, the returned task completes with null.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class CrashReportTask implements Callable {
  public final TaskHelper taskHelper;

  public final long timestampMillis;

  public final Throwable throwable;

  public final Thread thread;

  public final SettingsProvider2 settingsProvider;

  public final boolean onDemand;

  public CrashReportTask(TaskHelper taskHelper, long timestampMillis, Throwable throwable, Thread thread, SettingsProvider2 settingsProvider)
  {
    this.taskHelper = taskHelper;
    this.timestampMillis = timestampMillis;
    this.throwable = throwable;
    this.thread = thread;
    this.settingsProvider = settingsProvider;
    this.onDemand = false;
  }

  @Override
  public final Object call() throws Exception {
    long timestampMillis = this.timestampMillis;
    // The report takes whole seconds while the exit marker name keeps milliseconds. For example,
    // 12345 ms becomes 12 s in the report and ".ae12345" as the marker.
    long timestampSeconds = timestampMillis / 1000L;
    TaskHelper taskHelper = this.taskHelper;
    String sessionId = taskHelper.getSessionId();
    Task task;
    if (sessionId == null) {
      task = Tasks.forResult(null);
    } else {
      FileMarkerStore markerStore = taskHelper.markerStore;
      try {
        FilePathProvider pathProvider = (FilePathProvider) markerStore.pathProvider;
        String markerName = (String) markerStore.markerName;
        // Marker files are best effort: an I/O error while creating one does not stop the report
        // from being written.
        new File(pathProvider.directory, markerName).createNewFile();
      } catch (IOException e) {
        // marker creation failures are ignored
      }
      ReportLogger reportLogger = taskHelper.reportLogger;
      Log.isLoggable("FirebaseCrashlytics", 2);
      reportLogger.writeReport(this.throwable, this.thread, sessionId, "crash", timestampSeconds, true);
      try {
        FilePathProvider markerDirectory = taskHelper.markerDirectory;
        String exitMarkerName = ".ae" + timestampMillis;
        // createNewFile returns false when the file already exists. That case is turned into an
        // IOException and then swallowed like any other.
        if (!new File(markerDirectory.directory, exitMarkerName).createNewFile()) {
          throw new IOException("Create new file failed.");
        }
      } catch (IOException e) {
        // marker creation failures are ignored
      }
      SettingsProvider2 settingsProvider = this.settingsProvider;
      taskHelper.recordSettings(false, settingsProvider);
      new UuidGenerator(taskHelper.uuidProvider);
      TaskHelper.persistCrashSession(taskHelper, UuidGenerator.uuidValue);
      if (!taskHelper.dataCollectionArbiter.isEnabled()) {
        task = Tasks.forResult(null);
      } else {
        Executor executor = taskHelper.executorSupplier.executor;
        // The continuation runs only after the cached settings task succeeds, and it runs on the
        // supplied executor.
        task = ((CachedSettingsLoader) settingsProvider).settingsTaskSource.get().getTask()
            .onSuccessTask(executor, new CrashReportContinuation(this, executor, sessionId));
      }
    }
    return task;
  }
}
