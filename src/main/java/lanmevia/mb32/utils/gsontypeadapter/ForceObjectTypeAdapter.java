package lanmevia.mb32.utils.gsontypeadapter;

import com.google.gson.JsonParseException;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Hands back the result of getAsJsonObject() under an unchecked cast, so a type mismatch surfaces only where the
 * caller uses the value.
 */
public final class ForceObjectTypeAdapter<T> implements JsonDeserializer<T> {
    private ForceObjectTypeAdapter() {
    }

    @Override
    public final T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Unchecked cast: a wrong T fails later with ClassCastException, not here.
        return (T) json.getAsJsonObject();
    }
}
