/*
 * Takes an exclusive, blocking lock on generatefid.lock in the app's files directory, and also
 * acts as a ContextSupplier factory. open returns null if any step fails. A successful open should
 * later be followed by release2, which frees the lock and closes the channel.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

/** Grab a {@link FileLock} if possible. */
public final class GenerateFidLock implements ContextSupplier {

    public static GenerateFidLock open(Context context) {
        File firebaseLockFile =
                new File(context.getFilesDir(), "generatefid.lock");

        FileChannel channel = null;
        FileLock fileLock = null;
        try {
            @SuppressWarnings("resource") // Does not need to be closed
                    RandomAccessFile file = new RandomAccessFile(firebaseLockFile, "rw");

            channel = file.getChannel();
            // lock() blocks until no other process holds the lock; OverlappingFileLockException
            // means this JVM already holds an overlapping lock on the file.
            fileLock = channel.lock();
            return new GenerateFidLock(channel, fileLock);
        } catch (IOException | Error | OverlappingFileLockException caughtException) {
        }

        // On failure, whatever was acquired is released and closed, and the caller gets null
        // instead of an exception.
        if (fileLock != null) {
            try {
                fileLock.release();
            } catch (IOException e) {
            }
        }

        if (channel != null) {
            try {
                channel.close();
            } catch (IOException e) {
            }
        }

        return null;
    }

    /**
     * Casts the fields back to a lock and a channel, so it works only on instances built by open.
     */
    public final void release2() {
        try {
            ((FileLock) lock).release();
            ((FileChannel) channel).close();
        } catch (IOException e) {
        }
    }

    @Override
    public Object create() {
        // Here the same two fields are read as a context holder and a config supplier, so create
        // works only on instances built with those.
        Context context = ((ContextHolder) channel).getContext();
        Object config = ((ContextSupplier) lock).create();
        return new WorkerFactory(context, (WorkerConfig) config);
    }

    public final Object channel;
    public final Object lock;

    public GenerateFidLock(Object channel, Object lock) {
        this.channel = channel;
        this.lock = lock;
    }
}
