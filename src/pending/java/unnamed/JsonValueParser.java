/*
 * Declares one conversion that takes an ap1 and returns an Object, reporting failure with Gson's
 * JsonParseException.
 */
package unnamed;

import com.google.gson.JsonParseException;

public interface JsonValueParser<T> {
    Object parse(ap1 element) throws JsonParseException;
}
