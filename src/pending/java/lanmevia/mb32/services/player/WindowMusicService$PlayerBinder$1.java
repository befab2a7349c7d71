/*
 * Drag-list listener that keeps the adapter's playingIndex on the same song after the user drags
 * an item. It also sends the new index to the player through the adapter's messenger and refreshes
 * the list.
 */
package lanmevia.mb32.services.player;

import android.os.Message;

import com.woxthebox.draglistview.DragListView;

import lanmevia.mb32.utils.MixerBoxConstants;

import unnamed.PlaylistAdapter;

// anonymous class of class "WindowMusicService.PlayerBinder"
final class WindowMusicService$PlayerBinder$1 extends DragListView.DragListListenerAdapter {
    final WindowMusicService.PlayerBinder binder;

    WindowMusicService$PlayerBinder$1(final WindowMusicService.PlayerBinder binder) {
        this.binder = binder;
    }

    @Override
    public final void onItemDragStarted(final int position) {
    }

    @Override
    public final void onItemDragEnded(final int fromPosition, final int toPosition) {
        // update playingIndex in adapter
        if(binder.service.songListAdapter != null) {
            final PlaylistAdapter adapter = binder.service.songListAdapter;
            // Dropping an item where it started changes nothing, so no message is sent.
            if(fromPosition != toPosition) {
                // The index is adjusted in three cases. If the playing song itself moves, its
                // index is the drop position. If an item moves from above it to at or below it,
                // the index drops by one: playing 3, moved 1 to 5, gives 2. If an item moves from
                // below it to at or above it, the index rises by one: playing 3, moved 5 to 1,
                // gives 4.
                if(fromPosition == adapter.playingIndex)
                    adapter.playingIndex = toPosition;
                else if(fromPosition < adapter.playingIndex && toPosition >= adapter.playingIndex)
                    --adapter.playingIndex;
                else if(fromPosition > adapter.playingIndex && toPosition <= adapter.playingIndex)
                    ++adapter.playingIndex;

                // update player's playing index
                final Message msg = Message.obtain(null, MixerBoxConstants.PlayerMessageId.MSG_PLAYER_UPDATE_PLAYING_INDEX.ordinal());
                // The index is sent as a boxed Integer in the message obj.
                msg.obj = adapter.playingIndex;
                // A failed send is ignored, and the list is still refreshed.
                try {
                    adapter.messenger.send(msg);
                } catch(final Exception e) { }
                adapter.notifyDataSetChanged();
            }
        }
    }
}
