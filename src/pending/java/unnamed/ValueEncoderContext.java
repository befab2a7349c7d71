/*
 * Encodes at most one value per instance into the owning encoder, using the output field and
 * inline flag held here. A second encode call throws EncodingException.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

public final class ValueEncoderContext implements ValueEncoderTarget {
    /**
     * The constructor does not set these; they are passed unchanged to the encoder on each call.
     */
    public EncoderField output;
    public boolean valueEncoded = false;
    public boolean inline = false;
    public final ProtoEncoderContext encoder;

    public ValueEncoderContext(ProtoEncoderContext protoEncoderContext) {
        encoder = protoEncoderContext;
    }

    @NonNull
    @Override
    public final ValueEncoderTarget encodeString(@Nullable final String value) throws IOException {
        if (valueEncoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        valueEncoded = true;
        encoder.addString(output, value, inline);
        return this;
    }

    @NonNull
    @Override
    public final ValueEncoderTarget encodeBoolean(final boolean value) throws IOException {
        if (valueEncoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        valueEncoded = true;
        // Booleans are written as the integers 1 and 0.
        encoder.addInt(output, value ? 1 : 0, inline);
        return this;
    }
}
