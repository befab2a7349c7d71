/*
 * Supplies a map of headers; DEFAULT_CONFIG is built once, when the interface initializes, from
 * default LazyHeaders.
 */
package unnamed;

import java.util.Map;

public interface ConfigProvider {

    LazyHeaders DEFAULT_CONFIG = createDefaultHeaders();

    static LazyHeaders createDefaultHeaders() {
        LazyHeaders.DefaultHeaders builder = new LazyHeaders.DefaultHeaders();
        return new LazyHeaders(builder.headers);
    }

    Map<String, String> getHeaders();
}
