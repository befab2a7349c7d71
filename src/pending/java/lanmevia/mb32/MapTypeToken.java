package lanmevia.mb32;

import java.util.HashMap;

import unnamed.TypeToken;

/**
 * Carries the generic type HashMap<String, Integer> at runtime for deserializing JSON maps.
 */
class MapTypeToken extends TypeToken<HashMap<String, Integer>> {
    public MapTypeToken() {}
};
