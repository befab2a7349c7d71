/*
 * Runs when a profile save finishes. If no image was picked, it closes the progress dialog, shows
 * the saved notice and posts event 14 on the default EventBus. Otherwise it changes the dialog
 * message and starts the image upload through uploadProfileImage.
 */
package unnamed;

import android.widget.Toast;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;

public final class ProfileSaveHandler extends DeleteListener {
	public final EditInfoFragment profileController;
	public final MainPage mainPage;

	public ProfileSaveHandler(EditInfoFragment profileController, MainPage mainPage) {
		this.profileController = profileController;
		this.mainPage = mainPage;
	}

	@Override
	public final void reset3() {
		if (!profileController.imagePicked) {
			profileController.dismissProgress();
			Toast.makeText(mainPage, mainPage.getResources().getString(R.string.change_saved), Toast.LENGTH_SHORT).show();
			StringBuilderFactory.dispatchEvent(14, org.greenrobot.eventbus.EventBus.getDefault());
		} else {
			profileController.progressDialog.setMessage(mainPage.getResources().getString(R.string.updating_profile_photo));
			profileController.uploadProfileImage(mainPage);
		}
	}
}
