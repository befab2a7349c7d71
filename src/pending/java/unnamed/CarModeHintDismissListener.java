/*
 * On dismiss, stores true under the hasshowcarmodehint key through PreferenceCache, using the
 * owning CarModeHintTask's mainPage.
 */
package unnamed;

import lanmevia.mb32.MainPage;

public final class CarModeHintDismissListener implements DismissCallback
{
	public final MainPage.CarModeHintTask owner;

	public CarModeHintDismissListener(MainPage.CarModeHintTask owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss() {
		PreferenceCache.putBoolean(this.owner.mainPage, "hasshowcarmodehint", true);
	}
}
