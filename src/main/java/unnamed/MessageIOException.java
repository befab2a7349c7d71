/*
 * An IOException that carries only a message, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class MessageIOException
extends IOException {
    public MessageIOException(@Nullable String string2) {
        super(string2);
    }
}
