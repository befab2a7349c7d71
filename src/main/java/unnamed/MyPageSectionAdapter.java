package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;

/**
 * The my page's tab pages, one per MyPageFragment.MyPageSection that the page shows: the user's
 * playlists (MainPage's playlistFragment over libraryItems) and the liked songs (a tapped one plays). build() fills both
 * from MainPage's lists. Written from its caller MyPageFragment (the first commit keeps the
 * sections but lost the adapter of its ViewPager).
 */
public final class MyPageSectionAdapter extends FragmentPagerAdapter {
    public final MainPage mainPage;
    public final SectionFragment likedPage = SectionFragment.newInstance(false);

    public MyPageSectionAdapter(FragmentManager fm, MainPage mainPage) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mainPage = mainPage;
        // a liked song plays with the liked list as the queue, as the app plays a tapped song of a list kept on the device
        likedPage.onItemClick = (list, row, position, id) -> lanmevia.mb32.utils.MixerBoxUtils.playPlaylistFrom(mainPage,
                "PLAYLISTLIKEDMUSICID", ((SongListItem) list.getItemAtPosition(position)).getSongItem(), true, null);
    }

    @Override
    public int getCount() {
        return MyPageFragment.MyPageSection.MY_PAGE_LIKED_CONTENT.ordinal() + 1;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return position == MyPageFragment.MyPageSection.MY_PAGE_PLAYLISTS.ordinal() ? mainPage.playlistFragment : likedPage;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mainPage.getString(position == MyPageFragment.MyPageSection.MY_PAGE_PLAYLISTS.ordinal() ? R.string.my_playlists : R.string.liked);
    }

    /**
     * Rebuilds the playlist rows (own, then subscribed, then the device's music) and the liked
     * songs' rows, on the main thread. Without a login the own playlists are those kept on the
     * device; their ids are the view model's playlistIds.
     */
    public void build() {
        if (!mainPage.session.isLoggedIn && mainPage.getMessageStore().isOpen()) {
            mainPage.playlists.clear();
            mainPage.playlists.addAll(mainPage.getMessageStore().loadMyPlaylists());
        }
        // the user's own playlists (MainPage.isMyPlaylist) are those the view model tells own
        mainPage.viewModel.playlistIds = new ArrayList<>();
        for (PlaylistItem playlist : mainPage.playlists) mainPage.viewModel.playlistIds.add(playlist.id);
        mainPage.libraryItems.clear();
        ArrayList<PlaylistItem> lists = new ArrayList<>(mainPage.playlists);
        lists.addAll(mainPage.subscribedPlaylists);
        for (PlaylistItem playlist : lists) {
            mainPage.libraryItems.add(mainPage.toLibraryItem(playlist, mainPage.playlistFragment));
        }
        if (mainPage.playlistFragment.adapter != null) {
            // setItems keeps the rows it holds when handed none (the last playlist deleted)
            mainPage.playlistFragment.adapter.items.clear();
            mainPage.playlistFragment.adapter.setItems(mainPage.libraryItems);
            mainPage.playlistFragment.refreshAdapterItems();
            // the device's music ("My MP3 music", its song count) comes last
            new LocalMusicCountTask(mainPage, mainPage.libraryItems, mainPage.playlistFragment.adapter).execute();
        }
        likedPage.items.clear();
        for (SongItem song : mainPage.likedSongs) {
            likedPage.items.add(song.createMediaItem(mainPage));
        }
        likedPage.dataReady = true;
        if (likedPage.adapter != null) {
            likedPage.adapter.setItems(likedPage.items);
        }
    }
}
