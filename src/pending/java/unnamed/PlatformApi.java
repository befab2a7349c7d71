/*
 * Static wrappers for newer Android APIs. They cover a key generation spec builder under a fixed
 * alias for encryption and decryption, a preferred audio output device, a DRM expiration listener,
 * a UserManager lookup, StaticLayout padding, and colour lookup without a theme.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioDeviceInfo;
import android.media.AudioTrack;
import android.media.MediaDrm;
import android.os.UserManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.StaticLayout;

public final class PlatformApi {

    public static KeyGenParameterSpec.Builder newKeyGenBuilder() {
        // The alias is fixed, so every builder from this method refers to the same keystore entry.
        return new KeyGenParameterSpec.Builder(
                "fl.install.id.sec.key",
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
        );
    }

    public static void setPreferredDevice(AudioTrack t, AudioDeviceInfo d) {
        t.setPreferredDevice(d);
    }

    public static void setExpirationListener(MediaDrm d, MediaDrmExpirationRelay r) {
        // The listener is registered with a null handler.
        d.setOnExpirationUpdateListener(r, null);
    }

    public static Object getUserManager(Context c) {
        // The service is returned as Object, so callers must cast it to UserManager.
        return c.getSystemService(UserManager.class);
    }

    public static void setIncludePad(StaticLayout.Builder b, boolean v) {
        b.setIncludePad(v);
    }

    public static int getColor(Resources r, int id) {
        // Passing a null theme resolves the colour without applying any theme attributes.
        return r.getColor(id, null);
    }
}
