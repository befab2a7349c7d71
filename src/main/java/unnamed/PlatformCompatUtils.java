/*
 * Static wrappers around newer Android platform APIs for keystore keys, window insets, media
 * routing and media parsing. Each method except noOp makes one framework call with its arguments,
 * and the class holds no state.
 */
package unnamed;

import android.app.ApplicationExitInfo;
import android.graphics.Insets;
import android.media.MediaParser;
import android.media.MediaRoute2Info;
import android.security.keystore.KeyGenParameterSpec;
import android.view.WindowInsetsAnimationController;
import android.view.WindowInsetsController;

import java.io.IOException;
import java.util.ArrayList;

public final class PlatformCompatUtils {
    /**
     * Sets how many seconds a key stays usable after the user authenticates, and which
     * authentication types unlock it.
     */
    public static void setAuthParams(KeyGenParameterSpec.Builder builder, int authValidityDurationSeconds, int authType) {
        builder.setUserAuthenticationParameters(authValidityDurationSeconds, authType);
    }

    public static void logExitInfo(ApplicationExitInfo applicationExitInfo) {
        applicationExitInfo.toString();
    }

    public static void noOp() {
    }

    public static void applyInsetsAndAlpha(WindowInsetsAnimationController controller, Insets insets) {
        // Alpha 1.0 keeps the insets fully opaque, and fraction 0.0 reports the inset animation as
        // at its start.
        controller.setInsetsAndAlpha(insets, 1.0f, 0.0f);
    }

    public static void setTransientBarsBehavior(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(2);
    }

    public static void clearLightStatusBars(WindowInsetsController controller) {
        // An appearance of 0 under the LIGHT_STATUS_BARS mask clears only that flag and leaves the
        // other appearance flags as they were.
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void addRemoteAudioFeature(MediaRoute2Info.Builder builder) {
        builder.addFeature("android.media.route.feature.REMOTE_AUDIO_PLAYBACK");
    }

    public static void exposeCaptionFormats(MediaParser mediaParser, ArrayList formatStrings) {
        mediaParser.setParameter("android.media.mediaParser.exposeCaptionFormats", formatStrings);
    }

    public static void advance(MediaParser mediaParser, MediaParser.SeekableInputReader reader) throws IOException {
        // Reads and parses the next chunk of input; an IOException from the reader propagates to
        // the caller.
        mediaParser.advance(reader);
    }
}
