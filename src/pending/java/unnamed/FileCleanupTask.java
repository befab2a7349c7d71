/*
 * A Runnable that deletes a temporary directory: it walks the tree with a recursive deleter, then
 * removes the directory itself.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class FileCleanupTask implements Runnable {
   public final TempDirectory directory;

   public FileCleanupTask(TempDirectory directory) {
      this.directory = directory;
   }

   @Override
   public final void run() {
      Path path = this.directory.path;
      try {
         FileTrees.walk(path, new RecursiveDeleter(path));
         // Files.delete fails on a non-empty directory, so this must come after the walk has
         // emptied it.
         Files.delete(path);
      } catch (IOException e) {
         // cleanup is best effort; failures are ignored
      }
   }
}
