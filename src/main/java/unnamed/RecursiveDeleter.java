/*
 * File-tree visitor that deletes everything under a root but keeps the root directory itself:
 * files are deleted as they are visited, and directories once they are empty.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;

public final class RecursiveDeleter extends SimpleFileVisitor {
    public final Path root;
    @Override
    public final FileVisitResult postVisitDirectory(Object dir, IOException exc) throws IOException {
        Path path = (Path) dir;
        // Directories arrive here only after their contents, so they are empty by then; e.g. for
        // root/a/b.txt, b.txt goes first, then a, and root remains.
        if (path.equals(root)) return FileVisitResult.CONTINUE;
        Files.delete(path);
        return FileVisitResult.CONTINUE;
    }
    @Override
    public final FileVisitResult visitFile(Object file, BasicFileAttributes attrs) throws IOException {
        // A failed delete throws and ends the walk.
        Files.delete((Path) file);
        return FileVisitResult.CONTINUE;
    }

    public RecursiveDeleter(Path root) {
        this.root = root;
    }
}
