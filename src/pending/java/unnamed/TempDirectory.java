package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** Creates a temporary directory and registers a cleanup task to run at shutdown. */
public final class TempDirectory {

  public final Path path;

  public TempDirectory() {
    try {
      path = Files.createTempDirectory("robolectric-" + "no-test-yet");
    } catch (IOException ex) {
      throw new RuntimeException(ex);
    }

    // Cleanup runs only at JVM shutdown, so the directory stays for the whole process.
    Thread cleanupThread = new Thread(new FileCleanupTask(this));
    Runtime.getRuntime().addShutdownHook(cleanupThread);
  }
}
