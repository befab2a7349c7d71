/*
 * Static pass-through that calls a() on the given SDK utility object.
 */
package unnamed;

public final class AppLovinStateHelper {
    public static void flush(com.applovin.impl.sdk.utils.n target) {
        target.a();
    }
}
