/*
 * Static one-line wrappers that forward to Android framework calls and return the framework's
 * result unchanged. Callers pass plain arguments, and each method makes the single matching
 * framework call. The argument order here sometimes differs from the framework's own order, so
 * check each signature.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.LayerDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.text.StaticLayout;
import android.view.View;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

import javax.crypto.Cipher;

public final class ApiCompat {
    // Resizes the layer at index 1
    public static void setLayerSize(LayerDrawable layerDrawable, int width, int height){
        // Index 1 is fixed, so the drawable needs at least two layers. Width and height are passed
        // through as pixels.
        layerDrawable.setLayerSize(1, width, height);
    }

    /**
     * The arguments are swapped relative to Icon.createWithResource, which takes the package
     * first.
     */
    public static Icon createIconWithResource(int drawableId, String resPackage) {
        return Icon.createWithResource(resPackage, drawableId);
    }

    public static FingerprintManager.CryptoObject createCryptoObject(Cipher cipher) {
        return new FingerprintManager.CryptoObject(cipher);
    }

    public static WebMessage createWebMessage(String message, WebMessagePort[] ports) {
        return new WebMessage(message, ports);
    }

    public static AudioDeviceInfo[] getOutputDevices(AudioManager audioManager) {
        // GET_DEVICES_OUTPUTS limits the array to output devices, so input devices are never
        // listed.
        return audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
    }

    public static void setHyphenationFrequency(StaticLayout.Builder builder, int frequency) {
        builder.setHyphenationFrequency(frequency);
    }

    /**
     * Here the flags come before the view, unlike the neighbouring wrappers.
     */
    public static void setScrollIndicators(int indicators, View view) {
        view.setScrollIndicators(indicators);
    }

    public static void setLayoutDirection(Drawable drawable, int layoutDirection) {
        drawable.setLayoutDirection(layoutDirection);
    }

    /**
     * The service is returned as Object, so callers must cast it. getSystemService may return
     * null.
     */
    public static Object getAppOpsManager(Context context) {
        return context.getSystemService(AppOpsManager.class);
    }

    public static void noop() {
    }
}
