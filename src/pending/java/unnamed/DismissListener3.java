/*
 * A dismiss listener whose kind, chosen at construction, decides what happens when the dialog
 * closes: either the countdown timer passed as target is cancelled, or the activity passed as
 * target gets its player notification updated and a full native ad loaded.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.CountDownTimer;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;

public final class DismissListener3 implements DialogInterface.OnDismissListener {
	public final int kind;
	public final Object target;

	public DismissListener3(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		int i = this.kind;
		Object obj = this.target;
		// kind 0 cancels a countdown timer; any other kind refreshes the player and the ad
		switch (i) {
			case 0:
				CountDownTimer countdownTimer = (DialogCountdownTimer) obj;
				Intrinsics.f(countdownTimer, "$timer");
				countdownTimer.cancel();
				return;
			default:
				Activity activity = (Activity) obj;
				// Any failure, such as a target that is not a MainPage, is swallowed, so
				// dismissing never throws.
				try {
					MainPage mainPage = (MainPage) activity;
					MixerBoxMusicPlayerService.PlayerBinder playerBinder = mainPage.playerBinder;
					if (playerBinder != null) {
						int ZERO_PLACEHOLDER = MixerBoxMusicPlayerService.ZERO_PLACEHOLDER;
						playerBinder.service.updateNotification();
					}
					// Runs even when no player binder is held.
					InterstitialAdManager.getInstance(activity).loadFullNativeAd();
					return;
				} catch (Exception e) {
					return;
				}
		}
	}
}
