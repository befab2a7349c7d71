package unnamed;

import android.view.View;
import android.widget.AdapterView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import lanmevia.mb32.classes.SongItem;

/**
 * A row of the offline music page's song list was tapped: the device's songs play from that song.
 * While a search filters the list, the row's song is found through songIndexes (filtered row k is
 * displayed song songIndexes.get(k)). Written for the build from its caller,
 * OfflineMusicFragment.OfflinePagerAdapter.
 */
public final class SongClickListener2 implements AdapterView.OnItemClickListener {
    public final OfflineMusicFragment.OfflinePagerAdapter adapter;

    public SongClickListener2(OfflineMusicFragment.OfflinePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int songIndex = position;
        if (!adapter.songIndexes.isEmpty()) {
            if (position < 0 || position >= adapter.songIndexes.size()) {
                return;
            }
            songIndex = adapter.songIndexes.get(position);
        }
        if (songIndex < 0 || songIndex >= adapter.allSongs.size()) {
            return;
        }
        EventBus.getDefault().post(new LocalPlayEvent(songIndex, 0, new ArrayList<SongItem>(adapter.allSongs), null, false));
    }
}
