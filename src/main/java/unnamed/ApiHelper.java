/*
 * Wraps two platform calls: one sets an ImageDecoder's memory size policy to 0, the other asks a
 * key spec builder for StrongBox backing.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.security.keystore.KeyGenParameterSpec;

public final class ApiHelper {
    public static void setLowRamMemoryPolicy(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(0);
    }

    public static void setStrongBoxBacked(KeyGenParameterSpec.Builder builder) {
        builder.setIsStrongBoxBacked(true);
    }
}
