/*
 * Shows a hint balloon just below the service's alarm button, built with the Balloon library. run
 * first checks three conditions: the button is on screen, the "showalarmclockonboarding"
 * preference is still false, and the device runs API 26 or later. Only when all three hold does it
 * theme the service, configure a builder and anchor the balloon to the button. run never writes
 * that preference itself, so the hint can appear again on each run while the conditions still
 * hold.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;

import app.draritra.R;

import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.BalloonSizeSpec;

import lanmevia.mb32.player.WindowMusicService;

public final class AlarmHintRunnable implements Runnable {

    public final WindowMusicService service;

    public AlarmHintRunnable(WindowMusicService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        if (service.alarmButton.isShown() && !PreferenceCache.getBoolean(service, "showalarmclockonboarding", false) && Build.VERSION.SDK_INT > 25) {
            // The builder takes the service as its context, so the theme is set on the service
            // before the builder is created.
            service.setTheme(R.style.Theme_AppCompat);
            Balloon.Builder builder = new Balloon.Builder(service);
            builder.setArrowSize(dpToPx(10));
            builder.setArrowOrientation(ArrowOrientation.TOP);
            builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR);
            builder.setArrowPosition(0.5F);
            builder.setPaddingLeft(dpToPx(15));
            builder.setPaddingTop(dpToPx(5));
            builder.setPaddingRight(dpToPx(15));
            builder.setPaddingBottom(dpToPx(5));
            builder.setMarginRight(dpToPx(10));
            builder.setWidth(BalloonSizeSpec.WRAP);
            builder.setHeight(BalloonSizeSpec.WRAP);
            builder.setTextSize(15.0F);
            // This is the same dp conversion as dpToPx but kept as an unrounded float: a 10 dp
            // radius at density 2.75 gives 27.5 px.
            builder.setCornerRadius(TypedValue.applyDimension(1, 10.0F, Resources.getSystem().getDisplayMetrics()));
            builder.setAlpha(0.9F);
            builder.setBackgroundColor(service.getResources().getColor(mb32r.musica.gratis.music.player.free.download.R.color.blue));
            // -1 is the colour int with every bit set, which is opaque white.
            builder.setTextColor(-1);
            String hintText = service.getResources()
                    .getString(mb32r.musica.gratis.music.player.free.download.R.string.click_alarm_clock_hint);
            builder.setText(hintText);
            builder.setTextIsHtml(false);
            builder.setBalloonAnimation(BalloonAnimation.FADE);
            builder.setOnBalloonClickListener(new BalloonClickListener(service));
            builder.setDismissWhenClicked(true);
            Balloon balloon = builder.build();
            View anchor = service.alarmButton;
            // The arrow points up at the button, so the balloon shows below it.
            balloon.showAlignBottom(anchor);
        }

    }

    /**
     * Converts dp to whole pixels using the system display density, rounding to the nearest pixel:
     * at density 2.75, 15 dp gives 41.25, which rounds to 41.
     */
    private static int dpToPx(float dp) {
        return Math.round(TypedValue.applyDimension(1, dp, Resources.getSystem().getDisplayMetrics()));
    }
}
