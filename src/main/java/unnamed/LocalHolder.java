/*
 * Holds one untyped ThreadLocal shared statically; each thread reads and writes its own value
 * through it.
 */
package unnamed;

public final class LocalHolder {
    public static final ThreadLocal threadLocal;

    static {
        threadLocal = new ThreadLocal();
    }
}
