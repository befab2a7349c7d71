package lanmevia.mb32.utils.gsontypeadapter;

import com.google.gson.JsonParseException;

import unnamed.ElementConverter;
import unnamed.ap1;

/**
 * Hands back the result of d() under an unchecked cast, so a type mismatch surfaces only where the
 * caller uses the value.
 */
public final class ForceObjectTypeAdapter<T> implements ElementConverter<T> {
    private ForceObjectTypeAdapter() {
    }

    @Override
    public final T convert(ap1 json) throws JsonParseException {
        // Unchecked cast: a wrong T fails later with ClassCastException, not here.
        return (T) json.d();
    }
}
