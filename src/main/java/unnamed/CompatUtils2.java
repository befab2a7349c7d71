/*
 * Static helpers that each make one Android platform call on a given builder or activity. They set
 * stream transfer mode on an audio track builder, create an encrypt/decrypt key spec builder under
 * a fixed alias, turn off required randomized encryption on a key spec builder, request
 * permissions, and set the ellipsized width on a static layout builder.
 */
package unnamed;

import android.app.Activity;
import android.media.AudioTrack;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.StaticLayout;

public final class CompatUtils2 {

    public static AudioTrack.Builder audioTrackStreamMode(AudioTrack.Builder builder) {
        return builder.setTransferMode(AudioTrack.MODE_STREAM);
    }

    /**
     * Creates a key spec builder for encryption and decryption under the master key alias.
     */
    public static KeyGenParameterSpec.Builder masterKeySpecBuilder() {
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
                "_androidx_security_master_key_", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
        return builder;
    }

    public static KeyGenParameterSpec.Builder withoutRandomizedEncryption(KeyGenParameterSpec.Builder builder) {
        return builder.setRandomizedEncryptionRequired(false);
    }

    /**
     * The activity's permission result callback receives the fixed request code 12345 for every
     * request made here.
     */
    public static void requestPermissions(Activity activity, String[] strArr) {
        activity.requestPermissions(strArr, 12345);
    }

    public static void setEllipsizedWidth(StaticLayout.Builder builder, int i) {
        builder.setEllipsizedWidth(i);
    }
}
