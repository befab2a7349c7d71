/*
 * A key-value disk cache built on DiskLruCache. Each string key is stored under the hex SHA-256
 * hash of its UTF-8 bytes. Editor and Snapshot wrap the underlying editor and snapshot. Each entry
 * has two files: index 0 is the metadata and index 1 is the data. Editor.commit and Snapshot.edit
 * each switch between reading and writing while holding the cache's lock, so no other call can
 * step in between the two steps.
 */
package unnamed;

import java.io.IOException;

import okio.ByteString;
import okio.FileSystem;
import okio.Path;

import unnamed.DiskLruCache.DiskLruCacheEditor;
import unnamed.DiskLruCache.DiskLruCacheSnapshot;

public final class DiskCache implements DiskCacheApi {
    public final FileSystem fileSystem;
    public final DiskLruCache cache;

    public DiskCache(long maxSize, Path directory, FileSystem fileSystem, CacheErrorHandler errorHandler) {
        this.fileSystem = fileSystem;
        this.cache = new DiskLruCache(
                fileSystem,
                directory,
                errorHandler,
                maxSize
        );
    }

    @Override
    public Editor openEditor(String key) throws IOException {
        // Hashing turns any key, whatever its length or characters, into a 64-character hex name.
        String hash = ByteString.Companion.encodeUtf8(key).sha256().hex();
        DiskLruCacheEditor edit = cache.edit(hash);
        // Returns null when the cache gives no editor for this key.
        if (edit != null) {
            return new Editor(edit);
        }
        return null;
    }

    @Override
    public Snapshot get(String key) throws IOException {
        String hash = ByteString.Companion.encodeUtf8(key).sha256().hex();
        DiskLruCacheSnapshot snapshot = cache.get(hash);
        if (snapshot != null) {
            return new Snapshot(snapshot);
        }
        return null;
    }

    @Override
    public FileSystem fileSystem() {
        return fileSystem;
    }

    public static final class Editor {
        public final DiskLruCacheEditor editor;

        public Editor(DiskLruCacheEditor editor) {
            this.editor = editor;
        }

        public void abort() throws IOException {
            // Passing false throws away the edit instead of committing it.
            editor.done(false);
        }

        /**
         * Finishing the edit and reading the entry back happen under one lock. The returned
         * snapshot therefore shows this commit, and no other thread can change the entry in
         * between. The result is null when the cache has no readable entry for the key.
         */
        public Snapshot commit() throws IOException {
            DiskLruCacheEditor editor = this.editor;
            DiskLruCache cache = editor.this$0;
            DiskLruCacheSnapshot snapshot;
            // commit and reopen the entry under the cache lock
            synchronized (cache) {
                editor.done(true);
                snapshot = cache.get(editor.entry.key);
            }

            if (snapshot != null) {
                return new Snapshot(snapshot);
            }

            return null;
        }

        public Path dataPath() throws IOException {
            return editor.path(1);
        }

        public Path metadataPath() throws IOException {
            return editor.path(0);
        }
    }

    public static final class Snapshot implements DiskCacheEntry {
        public final DiskLruCacheSnapshot snapshot;

        public Snapshot(DiskLruCacheSnapshot snapshot) {
            this.snapshot = snapshot;
        }

        @Override
        public void close() throws IOException {
            snapshot.close();
        }

        /**
         * Closes this snapshot and opens an editor for the same key while holding the cache lock.
         * This snapshot must not be used after the call. The result is null when the cache gives
         * no editor.
         */
        @Override
        public Editor edit() throws IOException {
            DiskLruCacheSnapshot snapshot = this.snapshot;
            DiskLruCache cache = snapshot.this$0;
            DiskLruCacheEditor edit;
            // close the snapshot and open an editor under the cache lock
            synchronized (cache) {
                snapshot.close();
                edit = cache.edit(snapshot.entry.key);
            }
            if (edit != null) {
                return new Editor(edit);
            }
            return null;
        }

        @Override
        public Path getData() {
            return snapshot.path(1);
        }

        @Override
        public Path getMetadata() {
            return snapshot.path(0);
        }
    }
}
