/*
 * Picks a random-source implementation by Android API level, read once through reflection in a
 * static initializer, so the class also loads where android.os.Build is absent.
 */
package unnamed;

public class PlatformHelperFactory extends PlatformHelper {

  public static final class BuildVersion {
    public static final Integer sdkInt;

    static {
      Integer version = null;
      try {
        Class<?> buildClass = Class.forName("android.os.Build$VERSION");

        Object sdkIntValue = buildClass.getField("SDK_INT").get(null);

        if (sdkIntValue instanceof Integer) {
          version = (Integer) sdkIntValue;
        }
      } catch (Throwable ignored) {

      }

      // A reflection failure, a non-Integer value or a value ≤ 0 leaves sdkInt null.
      sdkInt = version != null && version > 0 ? version : null;
    }
  }

  @Override
  public final RandomSource createRandomSource() {
    Integer sdkInt = BuildVersion.sdkInt;
    // An unknown SDK level (not running on Android) counts as 34 or newer.
    boolean isAtLeast34 = sdkInt == null || sdkInt >= 34;
    // For example, API 33 gives RandomProvider, while API 34 or null gives
    // ThreadLocalRandomSource.
    if (isAtLeast34) {
      return new ThreadLocalRandomSource();
    } else {
      return new RandomProvider();
    }
  }
}
