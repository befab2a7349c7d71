/*
 * Abstract lookups of string values by key, plus header and query-parameter maps.
 */
package unnamed;

import java.util.Map;

public abstract class KeyValueStore {
    @Deprecated
    public KeyValueStore() {
    }

    public abstract String getValue(String str, String str2);

    public abstract String get(String str);

    public abstract Map<String, String> getHeaders();

    public abstract Map<String, String> getQueryParams();
}
