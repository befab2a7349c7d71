package unnamed;

/**
 * Pool of char arrays. Its size can be set with the
 * {@code kotlinx.serialization.json.pool.size} system property and defaults to 1048576.
 */
public final class JsonCharPool {
    public static int poolCount;
    public static final JsonCharPool INSTANCE = new JsonCharPool();
    public static final ArrayQueue<char[]> charArrayPool = new ArrayQueue<>();
    public static final int POOL_SIZE;

    static {
        Object size;
        try {
            // Any exception while reading the property, or a null result from the conversion,
            // gives the default of 1048576.
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            Intrinsics.checkNotNullExpressionValue(property, "getProperty(\"kotlinx.ser\u2026lization.json.pool.size\")");
            size = StringConversions.toIntOrNull(property);
        } catch (Throwable e) {
            size = KotlinSupport.createFailure(e);
        }
        // A failure result is treated as null here.
        Integer poolSize = (Integer) (size instanceof Result.Failure ? null : size);
        POOL_SIZE = poolSize != null ? poolSize.intValue() : 1048576;
    }
}
