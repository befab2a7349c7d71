/*
 * Reads the parser's elements and returns them as one ByteString. getResult rethrows an
 * IOException from the read as an unchecked ASN1ParsingException, keeping its message and cause.
 */
package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1ParsingException;

public final class ASN1ParserSource implements ListElement, LoadableSource {
    public final OwnerType parser;

    @Override
    public final ByteString getResult() {
        try {
            return load();
        } catch (IOException e) {
            throw new ASN1ParsingException(e.getMessage(), e);
        }
    }

    @Override
    public final ByteString load() throws IOException {
        ByteString primitive;
        ElementVector elements = this.parser.readElements();
        ElementSequence defaultFactory = FactoryHolder.defaultFactory;
        // An empty read, with count 0, returns the shared fallbackFactory instance rather than an
        // empty MessageArray.
        if (elements.count < 1) {
            primitive = FactoryHolder.fallbackFactory;
        } else {
            primitive = new MessageArray(elements);
        }
        return primitive;
    }

    public ASN1ParserSource(OwnerType parser) {
        this.parser = parser;
    }
}
