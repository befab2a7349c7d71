package unnamed;

import android.view.View;

import com.skydoves.balloon.OnBalloonClickListener;

import lanmevia.mb32.player.WindowMusicService;

/**
 * Click on the alarm clock hint balloon: the hint counts as seen and is not shown again.
 */
public final class BalloonClickListener implements OnBalloonClickListener {
    public final WindowMusicService service;

    public BalloonClickListener(WindowMusicService service) {
        this.service = service;
    }

    @Override
    public final void onBalloonClick(View view) {
        PreferenceCache.putBoolean(service, "showalarmclockonboarding", true);
    }
}
