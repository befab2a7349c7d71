package unnamed;

import androidx.fragment.app.Fragment;

import app.draritra.vlive.DraritraSDK;

import lanmevia.mb32.MainPage;

/**
 * The live-room SDK's events for the host: an expired client token is forgotten so that the
 * next room action fetches a new one, and a finished SDK session hides the room fragment.
 */
public final class DraritraEventCallback implements DraritraSDK.EventListener {
    public final DraritraManager2 manager;
    public final MainPage page;

    public DraritraEventCallback(DraritraManager2 manager, MainPage page) {
        this.manager = manager;
        this.page = page;
    }

    @Override
    public final void onUserCreated() {
    }

    @Override
    public final void onSdkFinished() {
        Fragment fragment = manager.fragment;
        if (fragment != null && fragment.isAdded() && !page.isFinishing()) {
            page.getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public final void onClientIdTokenExpired() {
        manager.reset();
    }
}
