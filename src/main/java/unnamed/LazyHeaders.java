/*
 * Builds HTTP header values from lists of name providers by joining each list's non-empty names
 * with commas. The result is built on first request and cached as a read-only map. Double-checked
 * locking on the volatile cache means generateHeaders runs once per instance. StringHeader
 * provides a fixed name. DefaultHeaders builds a User-Agent entry from the http.agent system
 * property after replacing characters a header value may not hold.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LazyHeaders implements ConfigProvider {
    public final Map<String, List<NameProvider>> headers;
    // Memoization of values based on headers above.
    public volatile Map<String, String> cachedHeaders;

    public LazyHeaders(Map<String, List<NameProvider>> headers) {
        // The wrapper blocks changes through this field, but it is a view over the caller's map,
        // which is not copied.
        this.headers = Collections.unmodifiableMap(headers);
    }

    @Override
    public Map<String, String> getHeaders() {
        // The volatile read skips the lock once the map exists, and the second check inside the
        // lock stops two threads that both saw null from each building it.
        if (cachedHeaders == null) {
            synchronized (this) {
                if (cachedHeaders == null) {
                    cachedHeaders = Collections.unmodifiableMap(generateHeaders());
                }
            }
        }
        return cachedHeaders;
    }

    public final HashMap<String, String> generateHeaders() {
        HashMap<String, String> result = new HashMap<>();
        for (Map.Entry<String, List<NameProvider>> entry : headers.entrySet()) {
            List<NameProvider> factories = entry.getValue();
            StringBuilder sb = new StringBuilder();
            // A comma follows each non-empty name unless that name is at the last index, so an
            // empty last name leaves a trailing comma: ["a", ""] gives "a,", while ["", "b"] gives
            // "b".
            for (int i = 0, size = factories.size(); i < size; i++) {
                NameProvider factory = factories.get(i);
                String name = factory.getName();
                if (!TextUtils.isEmpty(name)) {
                    sb.append(name);
                    if (i != factories.size() - 1) {
                        sb.append(',');
                    }
                }
            }
            String value = sb.toString();
            // A key whose names are all empty gets no entry at all rather than an empty value.
            if (!TextUtils.isEmpty(value)) {
                result.put(entry.getKey(), value);
            }
        }
        return result;
    }

    /**
     * Equality and hash depend only on the header map, so instances compare equal whether or not
     * either has built its cache.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof LazyHeaders) {
            LazyHeaders other = (LazyHeaders) o;
            return headers.equals(other.headers);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return headers.hashCode();
    }

    @Override
    public String toString() {
        return "LazyHeaders{"
                + "headers=" + headers
                + '}';
    }

    /** A header whose value is a fixed string. */
    public static final class StringHeader implements NameProvider {
        @NonNull public final String value;

        public StringHeader(@NonNull String value) {
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof StringHeader) {
                StringHeader other = (StringHeader) o;
                return value.equals(other.value);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }

        @Override
        public String toString() {
            return "StringHeaderFactory{" + "value='" + value + '\'' + '}';
        }

        /**
         * The fixed value is returned as the name, which generateHeaders joins into the header
         * value.
         */
        @Override
        public String getName() {
            return value;
        }
    }

    // Holds the default headers.
    public static final class DefaultHeaders {
        /**
         * Built once when the class initializes; when http.agent is empty or unset, the map has no
         * User-Agent entry.
         */
        public static final Map<String, List<NameProvider>> DEFAULT_HEADERS = buildDefaultHeaders();
        /**
         * Every instance shares the same static map.
         */
        public final Map<String, List<NameProvider>> headers = DEFAULT_HEADERS;

        @NonNull
        private static Map<String, List<NameProvider>> buildDefaultHeaders() {
            String userAgent = getSanitizedUserAgent();
            Map<String, List<NameProvider>> temp = new HashMap<>(2);
            if (!TextUtils.isEmpty(userAgent)) {
                temp.put("User-Agent", Collections.<NameProvider>singletonList(new StringHeader(userAgent)));
            }
            return Collections.unmodifiableMap(temp);
        }

        private static String getSanitizedUserAgent() {
            String defaultUserAgent = System.getProperty("http.agent");
            // Characters that may not appear in a header value are replaced with '?'.
            if (TextUtils.isEmpty(defaultUserAgent)) {
                // Null or empty input is returned unchanged, and buildDefaultHeaders then skips
                // the header.
                return defaultUserAgent;
            }

            int length = defaultUserAgent.length();
            StringBuilder sb = new StringBuilder(defaultUserAgent.length());
            for (int i = 0; i < length; i++) {
                char c = defaultUserAgent.charAt(i);
                // Keeps tab and the characters from space through tilde; other control characters
                // and everything from DEL upward become '?', so "a\nb" turns into "a?b".
                sb.append(c > '\u001f' || c == '\t' ? c < '\u007f' ? c : '?' : '?');
            }
            return sb.toString();
        }
    }
}
