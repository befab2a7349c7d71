/*
 * Shared singleton for an empty, non-constructed value. Encode hands writeEncoded an empty byte
 * array together with 5 and withTag, and encodedLength asks CodedOutput for the length of zero
 * content bytes.
 */
package unnamed;

import java.io.IOException;

public final class EmptyOctetSequence extends NullValue {
    public static final EmptyOctetSequence INSTANCE = new EmptyOctetSequence();
    public static final byte[] EMPTY_BYTES = new byte[0];

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final void encode(CodedOutput output, boolean withTag) throws IOException {
        output.writeEncoded(EMPTY_BYTES, 5, withTag);
    }

    @Override
    public final int encodedLength(boolean withTag) {
        return CodedOutput.lengthOfEncoding(0, withTag);
    }

}
