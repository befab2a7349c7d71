package unnamed;

import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;

import app.draritra.R;

import com.skydoves.balloon.Balloon;

import lanmevia.mb32.player.WindowMusicService;

/**
 * Shows a hint balloon anchored to the service's alarm clock button.
 */
public final class AlarmHintRunnable implements Runnable {

    public final WindowMusicService service;

    public AlarmHintRunnable(WindowMusicService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        // Runs only while the button is on screen, the preference flag is still false, and the API
        // level is above 25. Nothing here sets the flag.
        if (service.alarmClockButton.isShown() && !PreferenceCache.getBoolean(service, "showalarmclockonboarding", false) && Build.VERSION.SDK_INT > 25) {
            // Must come before the Builder and Balloon are created, since both take the service as
            // their context.
            service.setTheme(R.style.Theme_AppCompat);
            Balloon.Builder builder = new Balloon.Builder(service);
            Resources systemResources = Resources.getSystem();
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so these values are dp. They are converted
            // with the system display metrics, not the service's own.
            builder.k = PixelUtils.toPixelInt(TypedValue.applyDimension(1, 10, systemResources.getDisplayMetrics()));
            builder.o = Anchor2.TOP;
            builder.m = AlignmentMode.ALIGN_ANCHOR;
            builder.l = 0.5F;
            systemResources = Resources.getSystem();
            builder.e = PixelUtils.toPixelInt(TypedValue.applyDimension(1, 5, systemResources.getDisplayMetrics()));
            systemResources = Resources.getSystem();
            builder.g = PixelUtils.toPixelInt(TypedValue.applyDimension(1, 5, systemResources.getDisplayMetrics()));
            systemResources = Resources.getSystem();
            builder.d = PixelUtils.toPixelInt(TypedValue.applyDimension(1, 15, systemResources.getDisplayMetrics()));
            systemResources = Resources.getSystem();
            builder.f = PixelUtils.toPixelInt(TypedValue.applyDimension(1, 15, systemResources.getDisplayMetrics()));
            systemResources = Resources.getSystem();
            builder.h = PixelUtils.toPixelInt(TypedValue.applyDimension(1, 10, systemResources.getDisplayMetrics()));
            systemResources = Resources.getSystem();
            builder.a = PixelUtils.toPixelInt(TypedValue.applyDimension(1, Integer.MIN_VALUE, systemResources.getDisplayMetrics()));
            systemResources = Resources.getSystem();
            builder.c = PixelUtils.toPixelInt(TypedValue.applyDimension(1, Integer.MIN_VALUE, systemResources.getDisplayMetrics()));
            builder.v = 15.0F;
            systemResources = Resources.getSystem();
            builder.r = TypedValue.applyDimension(1, 10.0F, systemResources.getDisplayMetrics());
            builder.C = 0.9F;
            builder.q = service.getResources().getColor(mb32r.musica.gratis.music.player.free.download.R.color.blue);
            builder.t = -1;
            String hintText = service.getResources()
                    .getString(mb32r.musica.gratis.music.player.free.download.R.string.click_alarm_clock_hint);
            builder.s = hintText;
            builder.u = false;
            AnimationType animationType = AnimationType.FADE;
            builder.M = animationType;
            if (animationType == AnimationType.CIRCULAR) {
                builder.T = false;
            }

            builder.E = new BalloonClickListener(service);
            builder.G = true;
            Balloon balloon = new Balloon(service, builder);
            View anchor = service.alarmClockButton;
            // Showing is posted to the anchor's message queue rather than done inline.
            if (balloon.b(anchor)) {
                anchor.post(new ShowAnchorRunnable(balloon, anchor, new View[]{anchor}, balloon, anchor, 0, 0));
            }
        }

    }
}
