/*
 * Runs one of two UI follow-ups, chosen by the constructor that built it. (Context,
 * DeleteListener) sets mode 0 and (DeleteListener, Context) sets mode 1, so argument order alone
 * decides the behaviour. Mode 0 shows a "try again later" toast, resets the listener if one is
 * present and clears MainPage's request-in-progress flag. Mode 1 only resets the listener when one
 * is given. Without a listener, it shows an "unliked" toast, posts BusEvent 22 on the default
 * EventBus and, while the liked playlist is showing, asks the current SongFragment to refresh its
 * like state.
 */
package unnamed;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import androidx.fragment.app.Fragment;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class UiActionRunnable implements Runnable {
    public UiActionRunnable(Context context, DeleteListener deleteListener) {
        this.mode = 0;
        this.context = context;
        this.callback = deleteListener;
    }

    public UiActionRunnable(DeleteListener deleteListener, Context mainPage2) {
        this.mode = 1;
        this.callback = deleteListener;
        this.context = mainPage2;
    }
    public final DeleteListener callback;

    public final Context context;
    public final int mode;

    @Override
    public final void run() {
        int mode = this.mode;
        DeleteListener deleteListener = this.callback;
        Context mainPage = this.context;
        switch (mode) {
            case 0:
                MixerBoxUtils.showToast(1, mainPage, mainPage.getResources().getString(R.string.try_again_later));
                if (deleteListener != null) {
                    deleteListener.reset3();
                }
                // Other contexts still get the toast and the listener reset; only a MainPage has
                // the flag to clear.
                if (mainPage instanceof MainPage) {
                    ((MainPage) mainPage).isRequestInProgress = false;
                    break;
                }
                break;
            default:
                if (deleteListener != null) {
                    deleteListener.reset3();
                } else {
                    MixerBoxUtils.showToast(1, mainPage, mainPage.getResources().getString(R.string.unliked));
                    EventBus.getDefault().post(new BusEvent(22));
                    // Mode 1 without a listener needs the context to be a MainPage; any other
                    // context throws ClassCastException here.
                    MainPage mainPage2 = (MainPage) mainPage;
                    if (mainPage2.currentFragmentType == AppUtils.FragmentType.FRAGMENT_LIKED_PLAYLIST) {
                        Fragment lastElement = mainPage2.pageNavigator.getCurrentFragment();
                        if (lastElement instanceof SongFragment) {
                            ((SongFragment) lastElement).refreshLikeState();
                            break;
                        }
                    }
                }
                break;
        }
    }
}
