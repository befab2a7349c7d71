/*
 * Records an offset, a length and a source, and has the source create the ByteString only when it
 * is requested.
 */
package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1ParsingException;

public class LazyAsn1Reader
implements Element,
Closeable2 {
    public final int offset;
    public final int length;
    public final OwnerType source;

    public LazyAsn1Reader(int n, int n2, OwnerType ownerType) {
        this.offset = n;
        this.length = n2;
        this.source = ownerType;
    }

    @Override
    public ByteString getLoadedObject() throws IOException {
        int n = this.offset;
        int n2 = this.length;
        return this.source.createObject(n, n2);
    }

    @Override
    public final ByteString toPrimitive() {
        try {
            return this.getLoadedObject();
        }
        catch (IOException iOException) {
            // toPrimitive cannot throw IOException, so a failure is rethrown unchecked as
            // ASN1ParsingException, keeping only the message.
            throw new ASN1ParsingException(iOException.getMessage());
        }
    }
}
