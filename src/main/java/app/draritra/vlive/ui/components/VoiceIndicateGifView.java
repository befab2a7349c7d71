/*
 * Fades the image's alpha from full to 0.3 and back in 300 ms legs, as a view animation on itself,
 * for about the requested time.
 */
package app.draritra.vlive.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The speaking indicator beside a broadcaster: pulses for the given time.
 */
public class VoiceIndicateGifView extends AppCompatImageView {
    public VoiceIndicateGifView(Context context) {
        super(context);
    }

    public VoiceIndicateGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(long durationMs) {
        AlphaAnimation pulse = new AlphaAnimation(1f, 0.3f);
        pulse.setDuration(300);
        pulse.setRepeatMode(Animation.REVERSE);
        // Only whole legs count. For 1000 ms, 1000/300 - 1 = 2 repeats, so there are 3 legs (900
        // ms); anything under 600 ms, including zero or negative, gives a single leg.
        pulse.setRepeatCount((int) Math.max(0, durationMs / 300 - 1));
        startAnimation(pulse);
    }
}
