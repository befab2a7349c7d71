package unnamed;

import android.view.View;

import lanmevia.mb32.account.AccountHelper;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Taps on the comment field, by kind: 4 is a tap on its text; a user who is not signed in gets the
 * login prompt instead of the keyboard.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DispatchingClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        CommentFieldManager manager = (CommentFieldManager) target;
        if (!AccountHelper.isLoggedIn(manager.mMainPage)) {
            manager.mMainPage.hideKeyboard();
            MixerBoxUtils.showLoginDialog(manager.mMainPage);
        }
    }
}
