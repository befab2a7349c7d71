/*
 * Gives Gson the full generic type HashMap<String, Integer>, for parsing JSON into that map.
 */
package lanmevia.mb32;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

class MapTypeToken extends TypeToken<HashMap<String, Integer>> {
    public MapTypeToken() {}
};
