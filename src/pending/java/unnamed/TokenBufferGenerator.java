/*
 * JSON generator whose static initializer collects the default generator features and whose flush
 * and close do nothing. Its toString returns a fixed label after creating a throwaway write
 * context. The nested write context creates a parser context when it is built and marks itself
 * closed on its first close.
 */
package unnamed;

import java.io.IOException;

public final class TokenBufferGenerator extends JsonGeneratorBase {
    static {
        JsonGeneratorBase.GeneratorFeature.collectDefaults();
    }

    @Override
    public final String toString() {
        new BufferWriteContext();
        return "[TokenBuffer: ]";
    }

    @Override
    public final void flush() throws IOException {
    }

    @Override
    public final void close() throws IOException {
    }

    public static final class BufferWriteContext extends BigNumberBounds {
        public boolean closed;

        public BufferWriteContext() {
            new BufferParserContext();
        }

        @Override
        public final void close() throws IOException {
            // Closing again leaves the flag at true and does nothing else.
            if (!closed) {
                closed = true;
            }
        }
    }
}
