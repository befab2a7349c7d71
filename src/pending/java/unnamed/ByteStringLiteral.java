/*
 * Final subclass that hands its byte array straight to LiteralBytes.
 */
package unnamed;

public final class ByteStringLiteral extends LiteralBytes {
    public ByteStringLiteral(byte []keysetHandle) {
        super(keysetHandle);
    }
}
