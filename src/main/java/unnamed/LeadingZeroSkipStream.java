/*
 * Wraps an InputStream with two bytes of lookahead and returns each byte two reads late, ending
 * the stream once both buffered bytes are zero. The constructor fills the lookahead and throws
 * EOFException if the source has fewer than two bytes. If the source runs out before a zero pair
 * appears, read also throws EOFException instead of returning -1.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public final class LeadingZeroSkipStream extends InputStream {
    public final InputStream source;
    public int lookahead1;
    public int lookahead2;
    public boolean headerPending = true;
    public boolean eofReached = false;

    public LeadingZeroSkipStream( InputStream inputStream, int bufferSize ) throws IOException {
        this.source = inputStream;
        this.lookahead1 = inputStream.read();
        int read = inputStream.read();
        this.lookahead2 = read;
        if ( read < 0 ) {
            throw new EOFException();
        }
        isEndReached();
    }

    // two consecutive zero bytes in the lookahead mark the end of the content
    public final boolean isEndReached() {
        if ( !this.eofReached && this.headerPending && this.lookahead1 == 0 && this.lookahead2 == 0 ) {
            this.eofReached = true;
            onEndReached();
        }
        return this.eofReached;
    }

    // called once when the zero pair is found; nothing more is to be done here
    public final void onEndReached() {
    }

    /**
     * Example: for source bytes 5, 7, 0, 0 the reads return 5, then 7, then -1; the closing zero
     * pair is consumed from the source but never returned.
     */
    @Override
    public final int read() throws IOException {
        if ( isEndReached() ) {
            return -1;
        }
        int next = this.source.read();
        if ( next >= 0 ) {
            int i3 = this.lookahead1;
            this.lookahead1 = this.lookahead2;
            this.lookahead2 = next;
            return i3;
        }
        throw new EOFException();
    }

    @Override
    public final int read( byte[] buffer, int offset, int length ) throws IOException {
        // While headerPending is true, which the shown code never changes, bulk reads fall back to
        // InputStream's byte-by-byte loop over read(). The fast path copies the lookahead bytes
        // first and does not check for a zero pair.
        if ( !this.headerPending && length >= 3 ) {
            if ( this.eofReached ) {
                return -1;
            }
            InputStream inputStream = this.source;
            int read = inputStream.read( buffer, offset + 2, length - 2 );
            if ( read >= 0 ) {
                buffer[ offset ] = (byte) this.lookahead1;
                buffer[ offset + 1 ] = (byte) this.lookahead2;
                this.lookahead1 = inputStream.read();
                this.lookahead2 = inputStream.read();
                if ( this.lookahead2 >= 0 ) {
                    return read + 2;
                }
                throw new EOFException();
            }
            throw new EOFException();
        }
        return super.read( buffer, offset, length );
    }
}
