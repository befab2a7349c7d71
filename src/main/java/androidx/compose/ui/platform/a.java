package androidx.compose.ui.platform;

import unnamed.PlaylistFetchCallback;

/**
 * An R8-merged UI task of the app (the first commit calls it under this obfuscated name, in a
 * library package; it is not Compose's), by kind: 21 ends the loading of a playlist opened by id
 * (PlaylistFetchCallback, after its songs page was posted): the page's loading indicator goes.
 * 24 shows EmailLoginActivity's sending state. 19 (the relogin dialog's button on LoginBridge) goes
 * on to the login screens, as the logout dialog does (BannerLoadTask 15). 28 (FollowClickListener2,
 * once the server took a follow) refreshes the page's followed list. Kinds 9 and 20 have no built
 * caller.
 */
public final class a implements Runnable {
    public final Object target;
    public final int kind;

    public a(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 21:
                ((PlaylistFetchCallback) this.target).page.setLoadingVisible(false);
                return;
            case 24: {
                // EmailLoginActivity sends a code: the button turns into a spinner until an answer
                // comes (DismissListener2 kind 19 turns it back).
                unnamed.EmailLoginBinding binding = ((lanmevia.mb32.account.EmailLoginActivity) this.target).binding;
                binding.continueButton.setText("");
                binding.continueButton.setEnabled(false);
                binding.progressBar.setVisibility(android.view.View.VISIBLE);
                return;
            }
            case 19:
                new unnamed.ActivityUiRunnable((lanmevia.mb32.LoginBridge) this.target, 14).run();
                return;
            case 28:
                ((lanmevia.mb32.MainPage) ((unnamed.FollowClickListener2) this.target).item.context).refreshFollowing(false);
                return;
            default:
                return;
        }
    }
}
