/*
 * Wraps single Android platform calls in static methods, each taking its target object as an
 * argument and returning the call's result where the method declares one.
 */
package unnamed;

import android.graphics.drawable.LayerDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.media.AudioTrack;
import android.media.MediaDescription;
import android.media.MediaDrm;
import android.net.Uri;
import android.security.NetworkSecurityPolicy;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.view.Gravity;

import java.nio.ByteBuffer;

import javax.crypto.Mac;

public final class PlatformCalls {
    public static int writeAudioBuffer(AudioTrack audioTrack, ByteBuffer buffer, int sizeInBytes, long timestamp) {
        // WRITE_NON_BLOCKING returns at once, so the count returned may be less than sizeInBytes,
        // and a negative value is an error code.
        return audioTrack.write(buffer, sizeInBytes, AudioTrack.WRITE_NON_BLOCKING, timestamp);
    }

    public static void setLayerGravityCenter(LayerDrawable layerDrawable) {
        // Index 1 is the second layer, so the drawable must have at least two layers.
        layerDrawable.setLayerGravity(1, Gravity.CENTER);
    }

    public static FingerprintManager.CryptoObject createFingerprintCryptoObject(Mac mac) {
        return new FingerprintManager.CryptoObject(mac);
    }

    public static void setMediaUri(MediaDescription.Builder builder, Uri mediaUri) {
        builder.setMediaUri(mediaUri);
    }

    public static void setKeyStatusListener(MediaDrm mediaDrm, DrmKeyStatusListener listener) {
        mediaDrm.setOnKeyStatusChangeListener(listener, null);
    }

    public static KeyGenParameterSpec.Builder newKeyGenSpecBuilder(String alias) {
        // The key gets only the encrypt and decrypt purposes; other purposes such as signing are
        // not granted.
        return new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
    }

    public static void isCleartextPermitted(NetworkSecurityPolicy networkSecurityPolicy) {
        networkSecurityPolicy.isCleartextTrafficPermitted();
    }

    public static void noOpW() {
    }

    public static void noOpK() {
    }
}
