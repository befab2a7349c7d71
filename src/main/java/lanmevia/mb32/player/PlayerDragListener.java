/*
 * Keeps the queue adapter's playing index on the same song after a drag reorders the list, then
 * sends the new index through the adapter's messenger and redraws the list.
 */
package lanmevia.mb32.player;

import android.os.Message;

import com.woxthebox.draglistview.DragListView;

import lanmevia.mb32.utils.AppUtils;

import unnamed.PlayerQueueAdapter;

public final class PlayerDragListener extends DragListView.DragListListenerAdapter {
    public final WindowMusicService.PlayerBinder owner;

    public PlayerDragListener(final WindowMusicService.PlayerBinder owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onItemDragStarted(final int n) {
    }

    @Override
    public final void onItemDragEnded(final int n, final int n2) {
        final PlayerQueueAdapter songListAdapter = this.owner.windowService.songListAdapter;
        if (songListAdapter != null) {
            // A drop at the starting position changes nothing, so no message is sent and the list
            // is not redrawn.
            if (n != n2) {
                if (n == songListAdapter.playingIndex) {
                    songListAdapter.playingIndex = n2;
                }
                else if (n < songListAdapter.playingIndex && n2 >= songListAdapter.playingIndex) {
                    // Moving an earlier item to or past the playing song shifts that song up one
                    // slot; with playing index 3, dragging 1 to 4 gives 2.
                    --songListAdapter.playingIndex;
                }
                else if (n > songListAdapter.playingIndex && n2 <= songListAdapter.playingIndex) {
                    // The mirror case: with playing index 3, dragging 5 to 2 gives 4.
                    ++songListAdapter.playingIndex;
                }
                final Message obtain = Message.obtain(null, AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_PLAYING_INDEX.ordinal());
                obtain.obj = songListAdapter.playingIndex;
                // A failed send is ignored, and the list is still redrawn.
                try {
                    songListAdapter.messenger.send(obtain);
                }
                catch (Exception ex) {}
                songListAdapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
