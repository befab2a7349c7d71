/*
 * One Consumer type with two behaviours picked by mode. Mode 0 forwards a Location to a wrapped
 * androidx Consumer; any other value pushes the MainPage's player state into the given PlayerSheet
 * fragment.
 */
package unnamed;

import android.location.Location;

import androidx.fragment.app.Fragment;

import j$.util.function.Consumer;
import j$.util.function.Consumer$_CC;

import lanmevia.mb32.MainPage;

public final class MultiConsumer implements j$.util.function.Consumer {
    public final int mode;
    public final Object target;

    /**
     * The target's type must match the mode: an androidx Consumer for 0 and a MainPage otherwise,
     * or accept throws ClassCastException.
     */
    public MultiConsumer(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                ((androidx.core.util.Consumer) this.target).accept((Location) obj);
                return;
            default:
                MainPage page = (MainPage) this.target;
                PlayerSheet assemblePlaylistSheet = (PlayerSheet) ((Fragment) obj);

                assemblePlaylistSheet.updatePlayerState(page.getPlayerState());
                return;
        }
    }

    @Override
    public final j$.util.function.Consumer andThen(j$.util.function.Consumer consumer) {
        switch (this.mode) {
            case 0:
                // Both modes compose with the default andThen.
                return Consumer$_CC.$default$andThen(this, consumer);
            default:
                return Consumer$_CC.$default$andThen(this, consumer);
        }
    }
}
