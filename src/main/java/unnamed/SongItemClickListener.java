/*
 * Opens the song list for a clicked local MP3 playlist and fills it once the songs are loaded. A
 * click posts an ItemClickEvent, opens the playlist page through MainPage and assigns the playlist
 * object. It then loads the songs asynchronously and converts them on the UI thread.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.content.ContentResolver;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;

/* Обработчик нажатия на элемент списка песен */
public final class SongItemClickListener implements AdapterView.OnItemClickListener{
    public final OfflineMusicFragment.OfflinePagerAdapter holder;

    public SongItemClickListener(OfflineMusicFragment.OfflinePagerAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        OfflineMusicFragment.OfflinePagerAdapter holder = this.holder;
        EventBus.getDefault().post(new ItemClickEvent());
        String songId = ((LibraryItem) holder.playlistList.getItemAtPosition(i)).id;
        View findViewById = view.findViewById(R.id.btn_container);
        Context context = holder.context;
        SongFragment songFragment = ((MainPage) context).openPlaylistSongs(songId, true, ListeningSource.BrowsingPage.BROWSING_PAGE_MP3, false);
        // Position i is shifted by one, so position 1 maps to the first playlist at index 0.
        songFragment.playlist = holder.playlists.get(i - 1);
        ContentResolver resolver = LocalMp3Manager.INSTANCE.getResolver();
        LocalMp3Manager.INSTANCE.loadCurrentSongs(context, songId, new FinishCallback() {
            @Override
            public final void onSongsLoaded(@NonNull ArrayList<SongItem> list) {
                ((MainPage) holder.context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        songFragment.convertSongItems(list);
                    }
                });
            }
        });
    }
}
