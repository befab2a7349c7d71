/*
 * Wraps a SourceHandle as a byte source. openStream creates and remembers a SourceInputStream.
 * readFully reads a fresh stream to the end and returns an EncodedObject holding the bytes and the
 * length. readBody turns an IOException from readFully into an ASN1ParsingException. getLength
 * reports the length of the stream last opened by openStream, so openStream must be called first.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.asn1.ASN1ParsingException;

public final class StreamSource2 implements ByteSource
{
    public final SourceHandle source;
    public SourceInputStream stream;

    public StreamSource2(final SourceHandle source) {
        this.source = source;
    }

    @Override
    public final FieldType readFully() throws IOException {
        final SourceInputStream input = new SourceInputStream(this.source);
        // readFully uses its own stream and leaves the stored stream field untouched, so it does
        // not change what getLength reports.
        final byte[] bytes = StreamUtils.readAll(input);
        final int length = input.length;
        return new EncodedObject(bytes, length);
    }

    @Override
    public final InputStream openStream() throws IOException {
        this.stream = new SourceInputStream(this.source);
        return this.stream;
    }

    @Override
    public final FieldType readBody() {
        try {
            return this.readFully();
        }
        catch (IOException ex) {
            // The original exception is kept as the cause, and its message is appended after a
            // fixed prefix.
            final StringBuilder sb = new StringBuilder();
            sb.append("IOException converting stream to byte array: ");
            sb.append(ex.getMessage());
            throw new ASN1ParsingException(sb.toString(), ex);
        }
    }

    @Override
    public final int getLength() {
        return this.stream.length;
    }
}
