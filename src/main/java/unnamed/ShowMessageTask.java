/*
 * Runnable for a MainPage message. Mode 0 formats the message into the general bounce string and
 * shows the result in a dialog that is stored on page.alertDialog and built with MainPageTask5(8,
 * page). Every other mode passes the raw message to NetworkUtils.showMessage.
 */
package unnamed;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;

/**
 * Shows an alert message for email bounce or generic message.
 */
public final class ShowMessageTask implements Runnable {

	public final int mode;
	public final MainPage page;
	public final String message;

	public ShowMessageTask(MainPage page, String message, int mode) {
		this.mode = mode;
		this.page = page;
		this.message = message;
	}

	@Override
	public void run() {
		switch (mode) {
		case 0:
			String content = String.format(page.getString(R.string.email_bounce_alert_general_message), this.message);
			page.alertDialog = DialogFactory.createEmailStatusDialog(page, page.getString(R.string.email_bounce_alert_title), content, page.getString(R.string.dialog_ok), new MainPageTask5(8, page));
			page.alertDialog.show();
			break;
		default:
			NetworkUtils.showMessage(page, message);
		}
	}
}
