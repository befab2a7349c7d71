package unnamed;

/** The full-span native-ad settings under the name the gift list adapter uses (see NativeAdSettings). */
public class FullSpanNativeUtils extends NativeAdSettings {
}
