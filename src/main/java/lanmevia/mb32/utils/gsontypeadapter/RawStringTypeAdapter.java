/*
 * Deserializer that returns any element's JSON text under an unchecked cast to T. So {"a":1} gives
 * the text {"a":1}, and a string element keeps its quotes.
 */
package lanmevia.mb32.utils.gsontypeadapter;

import com.google.gson.JsonParseException;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class RawStringTypeAdapter<T> implements JsonDeserializer<T> {
    private RawStringTypeAdapter() {
    }

    @Override
    public final T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return (T) json.toString();
    }
}
