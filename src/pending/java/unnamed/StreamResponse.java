/*
 * Carries a streamed response. The first two arguments go to SettingsUpdater, and the rest become
 * the status, length, chunk, offset, flags, type, time and stream fields.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public final class StreamResponse extends SettingsUpdater {
    public final int statusCode;
    public final long contentLength;
    public final int chunkIndex;
    public final long offset;
    public final int flags;
    public final String contentType;
    public final long timestamp;
    public final InputStream stream;

    public StreamResponse(int i, String str, int i2, long j, int i3, long j2, int i4, String str2, long j3, ParcelFileDescriptor.AutoCloseInputStream autoCloseInputStream) {
        super(i, str);
        this.statusCode = i2;
        this.contentLength = j;
        this.chunkIndex = i3;
        this.offset = j2;
        this.flags = i4;
        this.contentType = str2;
        this.timestamp = j3;
        // The stream is an AutoCloseInputStream, so closing it also closes its
        // ParcelFileDescriptor.
        this.stream = autoCloseInputStream;
    }
}
