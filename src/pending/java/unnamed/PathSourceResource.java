/*
 * Exposes one file path as a FileHandle that opens a buffered okio source lazily and then closes
 * it along with an optional extra Closeable. The path and source accessors, and close, synchronize
 * on the instance and share the closed flag, so once close runs the accessors throw
 * IllegalStateException. Metadata is never set and reads as null.
 */
package unnamed;

import java.io.Closeable;

import okio.BufferedSource;
import okio.FileSystem;
import okio.Okio;
import okio.Path;

public final class PathSourceResource extends FileHandle {
    /**
     * Stays null until getSource first opens the file; after that the same buffered source is
     * reused.
     */
    public BufferedSource source;
    public boolean closed;
    /**
     * May be null; close skips it in that case.
     */
    public final Closeable resource;
    public final Path path;
    public final FileSystem fileSystem;
    public final String type;
    public final FileHandle.FileMetadata metadata;

    public PathSourceResource(Path path, FileSystem fileSystem, String str, Closeable closeable) {
        this.path = path;
        this.fileSystem = fileSystem;
        this.type = str;
        this.resource = closeable;
        // No constructor path sets metadata, so getMetadata returns null.
        this.metadata = null;
    }

    @Override // unnamed.FileHandle
    public final synchronized Path getPath() {
        // Throws IllegalStateException once close has run.
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        return this.path;
    }

    @Override // unnamed.FileHandle
    public final Path getPathAlias() {
        // Same result and same closed check as getPath.
        return getPath();
    }

    @Override // unnamed.FileHandle
    public final FileHandle.FileMetadata getMetadata() {
        return this.metadata;
    }

    @Override // unnamed.FileHandle
    public final synchronized void close() {
        // The flag is set before anything is closed, so any call made after close returns fails
        // its closed check.
        this.closed = true;
        BufferedSource bufferedSource = this.source;
        if (bufferedSource != null) {
            // The source is closed before the extra resource, and close errors are not rethrown
            // here.
            BitmapUtils2.closeQuietly(bufferedSource);
        }
        Closeable closeable = this.resource;
        if (closeable != null) {
            BitmapUtils2.closeQuietly(closeable);
        }
    }

    @Override // unnamed.FileHandle
    public final synchronized BufferedSource getSource() {
        try {
            if (!(!this.closed)) {
                throw new IllegalStateException("closed".toString());
            }
            BufferedSource bufferedSource = this.source;
            if (bufferedSource != null) {
                return bufferedSource;
            }
            // Opens the file through the given FileSystem at most once per handle, since the
            // result is cached in source.
            BufferedSource bufferedSourceBuffer = Okio.buffer(this.fileSystem.source(this.path));
            this.source = bufferedSourceBuffer;
            return bufferedSourceBuffer;
        } catch (Throwable thrown) {
            // Checked exceptions from opening the file, such as IOException, reach the caller
            // unwrapped even though the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as IOException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
