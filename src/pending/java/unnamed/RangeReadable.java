/*
 * Abstract source that opens byte ranges as streams and reports a size; close closes the
 * ByteChannel obtained from workManagerProvider.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public abstract class RangeReadable implements Closeable {

    public abstract InputStream openRange(long start, long end) throws IOException;

    public abstract long size();

    @Override
    public void close() throws IOException {
        ((ByteChannel)((AppComponent)this).workManagerProvider.get()).close();
    }
}
