package unnamed;

import android.app.Dialog;

import lanmevia.mb32.MainPage;

/**
 * The "rate the app" prompt with its stars (RatingListener2 listens to its bar): the page it is
 * shown on and the dialog that holds it. Five stars open the store (DismissListener2 kind 28),
 * fewer open the questionnaire (FullNativeLoadTask kind 26); both then dismiss the prompt.
 */
public class RatingOwner {
    public final MainPage mainPage;
    public final Dialog dialog;

    public RatingOwner(MainPage mainPage, Dialog dialog) {
        this.mainPage = mainPage;
        this.dialog = dialog;
    }

    /** Closes the prompt (nothing when it is not showing or the page is finishing). */
    public void dismiss() {
        if (dialog != null && dialog.isShowing() && !mainPage.isFinishing()) {
            dialog.dismiss();
        }
    }
}
