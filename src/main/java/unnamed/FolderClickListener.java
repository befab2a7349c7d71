package unnamed;

import android.view.View;
import android.widget.AdapterView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;

import lanmevia.mb32.classes.SongItem;

/**
 * A row of the offline music page's folder list was tapped: the back row goes up one folder, a
 * folder row opens that folder (the list is built again from the songs in memory, as on the tab's
 * re-selection), and a song row plays the songs of the folder shown from that song. Written for
 * the build from its caller, OfflineMusicFragment.OfflinePagerAdapter.
 */
public final class FolderClickListener implements AdapterView.OnItemClickListener {
    public final OfflineMusicFragment.OfflinePagerAdapter adapter;

    public FolderClickListener(OfflineMusicFragment.OfflinePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < 0 || position >= adapter.folderItems.size()) {
            return;
        }
        ListItem item = adapter.folderItems.get(position);
        if (item instanceof LibraryItem) {
            LibraryItem row = (LibraryItem) item;
            if ("PLAYLISTMP3FOLDERBACKID".equals(row.id)) {
                String parentPath = new File(adapter.rootFolderPath).getParent();
                if (parentPath != null) {
                    adapter.rootFolderPath = parentPath;
                }
                adapter.browseDepth = Math.max(0, adapter.browseDepth - 1);
            } else {
                adapter.rootFolderPath = adapter.rootFolderPath + "/" + row.title;
                adapter.browseDepth++;
            }
            ArrayList<ListItem> items = adapter.loadFolderItems();
            adapter.folderItems.clear();
            adapter.folderItems.addAll(items);
            if (adapter.folderAdapter != null) {
                adapter.folderAdapter.setItems(adapter.folderItems);
            }
            return;
        }
        // Folder and back rows come first; the song rows follow in folderSongs' order.
        int songIndex = 0;
        for (int i = 0; i < position; i++) {
            if (!(adapter.folderItems.get(i) instanceof LibraryItem)) {
                songIndex++;
            }
        }
        if (songIndex < adapter.folderSongs.size()) {
            EventBus.getDefault().post(new LocalPlayEvent(songIndex, 0, new ArrayList<SongItem>(adapter.folderSongs), null, false));
        }
    }
}
