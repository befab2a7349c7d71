package unnamed;

import lanmevia.mb32.MainPage;

/**
 * The "more" tap of a playlist row on the Library page: shows that playlist's options on the main
 * page (editable when the playlist is the user's own). Written for the build from its caller,
 * PageFragment.applyLibraryState.
 */
public final class LibraryActionHandler implements MenuListener {
    public final MainPage mainPage;

    public LibraryActionHandler(MainPage mainPage) {
        this.mainPage = mainPage;
    }

    @Override
    public void onMenuClick(ListItem item) {
        if (!(item instanceof LibraryItem)) {
            return;
        }
        LibraryItem libraryItem = (LibraryItem) item;
        boolean editable = mainPage.playlistManager != null && mainPage.playlistManager.isOwnPlaylist(libraryItem.playlistId);
        mainPage.showItemOptions(libraryItem.getJson(), false, editable, "Library");
    }
}
