package lanmevia.mb32.utils.gsontypeadapter;

import com.google.gson.JsonParseException;

import unnamed.ElementConverter;
import unnamed.ap1;

/**
 * Returns the element's toString text instead of converting it to T.
 */
public final class RawStringTypeAdapter<T> implements ElementConverter<T> {
    private RawStringTypeAdapter() {
    }

    @Override
    public final T convert(ap1 json) throws JsonParseException {
        // Only correct when T is String; any other T fails at the caller.
        return (T) json.toString();
    }
}
