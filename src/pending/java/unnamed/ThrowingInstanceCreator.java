/*
 * Gson object constructor whose construct call always throws JsonIOException carrying the message
 * given at construction.
 */
package unnamed;

import com.google.gson.JsonIOException;

public final class ThrowingInstanceCreator implements ObjectConstructor<Object> {
    public final String message;

    public ThrowingInstanceCreator(String str) {
        this.message = str;
    }

    @Override
    public final Object construct() {
        throw new JsonIOException(this.message);
    }
}
