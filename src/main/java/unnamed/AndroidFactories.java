/*
 * Static helpers that wrap single Android framework constructors and calls: a notification action
 * builder, a data-backed icon, a fingerprint crypto object, an audio track builder, an ArraySet
 * and a permission request.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.hardware.fingerprint.FingerprintManager;
import android.media.AudioTrack;
import android.util.ArraySet;

import java.security.Signature;

public final class AndroidFactories {
    public static Notification.Action.Builder createAction (Icon icon, CharSequence title, PendingIntent pendingIntent) {
        return new Notification.Action.Builder(icon, title, pendingIntent);
    }
    /**
     * Arguments arrive as offset, length, data and are reordered into the framework's data,
     * offset, length order; the icon reads length bytes starting at offset.
     */
    public static Icon createIconWithData(int offset, int length, byte[] data) {
        return Icon.createWithData(data, offset, length);
    }
    public static FingerprintManager.CryptoObject newCryptoObject(Signature signature) {
        return new FingerprintManager.CryptoObject(signature);
    }
    public static AudioTrack.Builder newAudioTrackBuilder() {
        return new AudioTrack.Builder();
    }
    public static ArraySet newArraySet() {
        return new ArraySet();
    }
    public static void doNothing() {
    }

    /**
     * The framework delivers the outcome to the activity's onRequestPermissionsResult with request
     * code 2.
     */
    public static void requestPermissions(final Activity activity, final String[] permissions) {
        activity.requestPermissions(permissions, 2);
    }

}
