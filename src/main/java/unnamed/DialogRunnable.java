/*
 * When run, builds the ask-comment dialog from the stored JSON object for the stored MainPage. It
 * shows the dialog only while that page is not finishing, so it is never shown on an activity that
 * is closing.
 */
package unnamed;

import android.app.Dialog;

import lanmevia.mb32.MainPage;

import org.json.JSONObject;

public final class DialogRunnable implements Runnable {
    public final MainPage page;
    public final JSONObject object;

    public DialogRunnable(MainPage page, JSONObject object) {
        this.page = page;
        this.object = object;
    }

    @Override
    public void run() {
        Dialog dialog = DialogFactory.createAskCommentDialog(this.object, this.page);
        if (!this.page.isFinishing()) {
            dialog.show();
        }
    }
}
