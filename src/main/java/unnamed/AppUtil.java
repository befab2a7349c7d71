package unnamed;

/** The gift module's helpers under the name some of its files use (see SdkUtils). */
public class AppUtil extends SdkUtils {
}
