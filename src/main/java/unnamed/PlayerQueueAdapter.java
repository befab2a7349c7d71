/*
 * Drag-and-drop adapter for the player's song queue inside the music service window. Each row
 * shows a song title, white at playingIndex and gray elsewhere, struck through and without an add
 * button when the song is not playable. Row taps and the add, like and delete buttons become
 * player Messages, identified by the ordinal of a player message enum, and go out through the
 * Messenger given to the constructor. The adapter itself only edits its item list and
 * playingIndex; the player side is told the results. Every bound row stores its position as the
 * view tag, which the row click reads back.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.os.Messenger;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.woxthebox.draglistview.DragItemAdapter;

import java.util.ArrayList;
import java.util.List;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class PlayerQueueAdapter extends DragItemAdapter<SongItem, PlayerQueueAdapter.SongViewHolder> {
    public final Context context;
    /**
     * View id of the drag handle inside each row, handed to each view holder.
     */
    public final int handleId;
    public final int layoutRes;
    public final Messenger messenger;
    /**
     * Queue position of the playing song; deletes above it shift it down so it keeps pointing at
     * the same song.
     */
    public int playingIndex = 0;
    public final boolean showHandle;

    public PlayerQueueAdapter(WindowMusicService windowMusicService, ArrayList<SongItem> arrayList, Messenger messenger, int i) {
        this.context = windowMusicService;
        this.layoutRes = R.layout.listitem_player_info_song;
        this.handleId = R.id.iv_handle;
        this.showHandle = false;
        this.messenger = messenger;
        // Stable ids come from getUniqueItemId, so each song's order value has to be distinct
        // within the list.
        setHasStableIds(true);
        setItemList(arrayList);
        this.playingIndex = i;
    }

    @Override // com.woxthebox.draglistview.DragItemAdapter
    public final long getUniqueItemId(int i) {
        // Two songs with the same order value would share one stable id.
        return this.mItemList.get(i).order;
    }

    public final class SongViewHolder extends DragItemAdapter.ViewHolder {
        public final ImageView addButton;
        public final ImageView deleteButton;
        public final ImageView likeButton;
        public final TextView titleView;

        public SongViewHolder(View view) {
            super(view, PlayerQueueAdapter.this.handleId, PlayerQueueAdapter.this.showHandle);
            this.titleView = (TextView) view.findViewById(R.id.tv);
            this.deleteButton = (ImageView) view.findViewById(R.id.iv_info_songs_item_delete);
            this.addButton = (ImageView) view.findViewById(R.id.iv_add);
            this.likeButton = (ImageView) view.findViewById(R.id.iv_like);
        }

        @Override // com.woxthebox.draglistview.DragItemAdapter.ViewHolder
        public final void onItemClicked(View view) {
            // The tag is the position stored by onBindViewHolder; without it there is no song to
            // play.
            if (view.getTag() == null) {
                return;
            }
            PlayerQueueAdapter playerQueueAdapter = PlayerQueueAdapter.this;
            // With no network a toast is shown and no play request is sent.
            if (!MixerBoxApi.hasNetworkConnection(playerQueueAdapter.context)) {
                Context context = playerQueueAdapter.context;
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.error_no_network), 1);
                return;
            }
            int intValue = ((Integer) view.getTag()).intValue();
            // The position travels as an Integer in Message.obj; the player picks the song by it.
            Message obtain = Message.obtain(null, AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_PLAY_SPECIFIC.ordinal());
            try {
                obtain.obj = Integer.valueOf(intValue);
                playerQueueAdapter.messenger.send(obtain);
            } catch (Exception unused) {
            }
        }
    }

    @Override // com.woxthebox.draglistview.DragItemAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(SongViewHolder songViewHolder, final int i) {
        super.onBindViewHolder(songViewHolder, i);
        SongItem songItem = this.mItemList.get(i);
        String name = songItem.getName();
        songViewHolder.titleView.setText(name);
        if (this.playingIndex == i) {
            TextColorHelper.setTextColorRes(this.context, R.color.white, songViewHolder.titleView);
        } else {
            TextColorHelper.setTextColorRes(this.context, R.color.gray, songViewHolder.titleView);
        }
        // unplayable songs are shown struck through
        if (songItem.isPlayable()) {
            TextView textView = songViewHolder.titleView;
            // -17 clears bit 16, the strike-through paint flag, and OR with 16 sets it; rows are
            // recycled, so the flag has to be cleared as well as set.
            textView.setPaintFlags(textView.getPaintFlags() & (-17));
        } else {
            TextView textView2 = songViewHolder.titleView;
            textView2.setPaintFlags(textView2.getPaintFlags() | 16);
        }
        if (songItem.isPlayable()) {
            // 0 is VISIBLE and 4 is INVISIBLE, so the hidden add button still keeps its space in
            // the row.
            songViewHolder.addButton.setVisibility(0);
        } else {
            songViewHolder.addButton.setVisibility(4);
        }
        // 8 is GONE: the like button is never shown here, though a listener is still attached
        // below.
        songViewHolder.likeButton.setVisibility(8);
        songViewHolder.itemView.setTag(Integer.valueOf(i));
        // Listeners capture the bound position i and are replaced on every bind, so a recycled row
        // sends its new position.
        songViewHolder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Message obtain = Message.obtain(null, AppUtils.PlayerMessage.MSG_PLAYER_ADD_SPECIFIC_SONG.ordinal());
                obtain.obj = Integer.valueOf(i);
                try {
                    PlayerQueueAdapter.this.messenger.send(obtain);
                } catch (Exception unused) {
                }
            }
        });
        songViewHolder.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Message obtain2 = Message.obtain(null, AppUtils.PlayerMessage.MSG_PLAYER_LIKE_SPECIFIC_SONG.ordinal());
                obtain2.obj = Integer.valueOf(i);
                try {
                    PlayerQueueAdapter.this.messenger.send(obtain2);
                } catch (Exception unused2) {
                }
            }
        });
        songViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PlayerQueueAdapter playerQueueAdapter = PlayerQueueAdapter.this;
                // Removes the song locally only while the position is still inside the list, then
                // adjusts playingIndex against the shorter list.
                List queueForRemove = PlayerQueueAdapter.getQueueForRemove(playerQueueAdapter);
                int position = i;
                if (queueForRemove != null && PlayerQueueAdapter.getQueueForSize(playerQueueAdapter).size() > position) {
                    PlayerQueueAdapter.getQueueForRemoveAt(playerQueueAdapter).remove(position);
                }
                int current = playerQueueAdapter.playingIndex;
                // Example: playing 5 and deleting 2 makes playingIndex 4, and the player is told
                // the new index.
                if (position < current) {
                    int newIndex = current - 1;
                    playerQueueAdapter.playingIndex = newIndex;
                    Message obtain3 = Message.obtain(null, AppUtils.PlayerMessage.MSG_PLAYER_UPDATE_PLAYING_INDEX.ordinal());
                    obtain3.obj = Integer.valueOf(playerQueueAdapter.playingIndex);
                    try {
                        playerQueueAdapter.messenger.send(obtain3);
                    } catch (Exception unused3) {
                    }
                } else if (position == current) {
                    // the playing song was removed: clamp to the last entry and play it
                    if (current >= PlayerQueueAdapter.getQueueForPlayCheck(playerQueueAdapter).size()) {
                        // Example: five songs, playing and deleting index 4 leaves four, so 4 >= 4
                        // and playingIndex becomes 3.
                        playerQueueAdapter.playingIndex = PlayerQueueAdapter.getQueueForPlayCount(playerQueueAdapter).size() - 1;
                    }
                    // Deleting the only song leaves playingIndex at -1, so no play request is
                    // sent.
                    if (playerQueueAdapter.playingIndex >= 0) {
                        Message obtain4 = Message.obtain(null, AppUtils.PlayerMessage.MSG_PLAYER_REQUEST_PLAY_SPECIFIC.ordinal());
                        obtain4.obj = Integer.valueOf(playerQueueAdapter.playingIndex);
                        try {
                            playerQueueAdapter.messenger.send(obtain4);
                        } catch (Exception unused4) {
                        }
                    }
                }
                // Rebinds every row, so each listener captures its row's new position and the
                // white title moves with playingIndex.
                playerQueueAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The five static accessors below each return the same backing item list; the delete handler
     * uses them for its size checks and removal.
     */
    public static List getQueueForPlayCheck(PlayerQueueAdapter playerQueueAdapter) {
        return playerQueueAdapter.mItemList;
    }

    public static List getQueueForPlayCount(PlayerQueueAdapter playerQueueAdapter) {
        return playerQueueAdapter.mItemList;
    }

    public static List getQueueForRemove(PlayerQueueAdapter playerQueueAdapter) {
        return playerQueueAdapter.mItemList;
    }

    public static List getQueueForRemoveAt(PlayerQueueAdapter playerQueueAdapter) {
        return playerQueueAdapter.mItemList;
    }

    public static List getQueueForSize(PlayerQueueAdapter playerQueueAdapter) {
        return playerQueueAdapter.mItemList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final SongViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated without attaching to the parent; the list attaches it itself.
        return new SongViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutRes, viewGroup, false));
    }
}
