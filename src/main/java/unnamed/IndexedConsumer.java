package unnamed;

import java.util.ArrayList;
import java.util.function.Consumer;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.utils.MessageStore;
import mb32r.musica.gratis.music.player.free.download.R;

/**
 * Receives a result loaded in the background; the kind says for whom. Kind 5: the play history's
 * songs for car mode's playlist sheet (CarModeMenuFragment): a "History" row with their count and
 * the last played song's cover (arg) goes first in the sheet's entries, on the UI thread. Written
 * for the build from its caller.
 */
public final class IndexedConsumer implements Consumer<Object> {
    public final int kind;
    public final Object target;
    public final MainPage mainPage;
    public final Object arg;

    public IndexedConsumer(int kind, Object target, MainPage mainPage, Object arg) {
        this.kind = kind;
        this.target = target;
        this.mainPage = mainPage;
        this.arg = arg;
    }

    @Override
    public void accept(Object result) {
        switch (kind) {
            case 5: {
                final CarModeMenuFragment fragment = (CarModeMenuFragment) target;
                int count = result instanceof ArrayList ? ((ArrayList<?>) result).size() : 0;
                PlaylistItem history = new PlaylistItem(MessageStore.HISTORY_ID, mainPage.getString(R.string.history),
                        "", "", String.valueOf(count), "", (String) arg, false);
                final LibraryItem historyRow = history.toMediaItem(mainPage, true);
                mainPage.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fragment.playlistEntries.add(0, historyRow);
                        if (mainPage.playlistSheet != null) {
                            mainPage.playlistSheet.refresh();
                        }
                    }
                });
                return;
            }
            default:
                return;
        }
    }
}
