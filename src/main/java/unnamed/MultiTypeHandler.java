/*
 * One adapter for several callback interfaces: as a Consumer it tells a DRM event dispatcher that
 * keys were removed, as a ListenerSet event it tells a player listener the first frame rendered,
 * its predicate rejects every input, and apply reads a Cursor.
 */
package unnamed;

import android.database.Cursor;

import androidx.core.util.Predicate;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;

import lanmevia.mb32.utils.MessageStore;

// One shared callback object; kind selects which behaviour a method uses.
public final class MultiTypeHandler implements Predicate, ListenerSet.Event, Consumer {

    public final int kind;

    public MultiTypeHandler(int type) {
        kind = type;
    }

    @Override
    public final void accept(Object runnable) {
        ((DrmSessionEventListener.EventDispatcher) runnable).drmKeysRemoved();
    }

    @Override
    public final boolean test(Object uri) {
        return false;
    }

    public final Object apply(Object cursor) {
        // Kind 11 advances the cursor and reports whether a row was reached; any other kind
        // reports whether the cursor holds at least one row, without moving it.
        switch (kind){
            case 11: {
                return ((Cursor) cursor).moveToNext();
            }
            default:{
                Cursor cursor2 = (Cursor)cursor;
                MessageStore messageStore = MessageStore.instance;
                return cursor2.getCount() > 0;
            }
        }
    }

    @Override
    public final void invoke(Object player) {
        ((Player.Listener) player).onRenderedFirstFrame();
    }
}
