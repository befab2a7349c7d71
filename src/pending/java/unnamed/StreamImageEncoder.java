/*
 * Copies an InputStream into a file through a 64 KiB byte buffer borrowed from a pool. It returns
 * true only when every read, every write and the close finish without an IOException.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamImageEncoder implements FileEncoder {
    public final ServiceRegistry byteArrayPool;

    public StreamImageEncoder(ServiceRegistry serviceRegistry) {
        this.byteArrayPool = serviceRegistry;
    }

    @Override // unnamed.FileEncoder
    public final boolean encode(@NonNull Object obj, @NonNull File file, @NonNull Options options) {
        InputStream inputStream = (InputStream) obj;
        byte[] buffer = (byte[]) this.byteArrayPool.getOrCreate(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // Closing here makes a failed close return false. The finally block closes again to
            // cover an earlier exception, and closing a FileOutputStream a second time does
            // nothing.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            Log.isLoggable("StreamEncoder", 3);
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            // The buffer goes back to the pool on every path, while the input stream is left open
            // for the caller.
            this.byteArrayPool.register(buffer);
        }
        return success;
    }
}
