/*
 * Adapts an OwnerType to StreamSource. openStream wraps the parser in a new ObjectStreamReader,
 * and parseAsn1 reads such a reader to the end into an OctetStringValue. getResult calls parseAsn1
 * and turns any IOException into an unchecked ASN1ParsingException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.asn1.ASN1ParsingException;

public final class StreamParser implements StreamSource {
    public final OwnerType parser;

    @Override
    public final FieldType parseAsn1() throws IOException {
        // Each call builds its own reader, so the bytes are read from the parser's current
        // position.
        return new OctetStringValue(CoroutineUtils.readAll(new ObjectStreamReader(this.parser)), null);
    }

    public StreamParser(OwnerType streamParser) {
        this.parser = streamParser;
    }

    @Override
    public final InputStream openStream() {
        return new ObjectStreamReader(this.parser);
    }

    @Override
    public final FieldType getResult() {
        try {
            return parseAsn1();
        } catch (IOException e) {
            // The message repeats the IOException's text, and the exception is kept as the cause.
            throw new ASN1ParsingException(
                    "IOException converting stream to byte array: " + e.getMessage(), e);
        }
    }
}
