/*
 * Factory whose get never returns: every call throws a JsonIOException carrying the message given
 * at construction.
 */
package unnamed;

import com.google.gson.JsonIOException;

public final class JsonErrorThrower implements InstanceFactory<Object> {
    public final String message;

    @Override
    public final Object get() {
        throw new JsonIOException(this.message);
    }

    public JsonErrorThrower(String str) {
        this.message = str;
    }
}
