/*
 * Serves as one Observer for two hosts, chosen by the type given at construction. Type 0 treats
 * the host as a MainPage and the value as a Song, opens that song's page and loads its playlist
 * from the song's saved position. Any other type treats the host as an MBEmailVerifyActivity and
 * the value as an Integer code, which it writes into the first code input. A host or value that
 * does not match its type throws ClassCastException.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.account.MBEmailVerifyActivity;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.model.Song;

public final class ObserverCallback implements Observer
{
    public final int type;
    public final AppCompatActivity host;

    public ObserverCallback(AppCompatActivity host, int i) {
        this.type = i;
        this.host = host;
    }

    @Override
    public void onChanged(Object object) {
        int i = this.type;
        AppCompatActivity mainPage = this.host;
        switch(i){

            case 0:
                MainPage mainPage2 = (MainPage) mainPage;
                Song song = (Song)object;
                int id = MainPage.DEFAULT_PAGE;
                mainPage2.getClass();
                // Opens the song page with the song's id, local flag, page type and autoplay
                // setting, and uses the returned fragment for the steps below.
                SongFragment songFragment = mainPage2.openSongFragment(song.getId(), song.isLocal(), song.getSongPageType(), song.getAutoPlay());
                // Rebuilds the playlist from the song's stored playlist fields so the fragment
                // knows which playlist it belongs to.
                songFragment.playlist = new PlaylistItem(song.getPlaylistId(), song.getName(), song.getOwnerId(), song.getOwnerName(), song.getItemCount(), song.getSubsCount(), song.getCover(), song.isAlbum());
                // Fetches the playlist songs, resuming at the saved play index and playing-song
                // index and passing whether the song was playing.
                songFragment.fetchPlaylistSongs(song.getPlaylistId(), song.getPlayIndex(), song.getPlayingSongIndex(), song.isPlaying());
                return;
            default:
                MBEmailVerifyActivity mBEmailVerifyActivity = (MBEmailVerifyActivity) mainPage;
                Integer code = (Integer) object;
                int i2 = MBEmailVerifyActivity.ZERO;
                KotlinIntrinsics.checkNotNullParameter(mBEmailVerifyActivity, "this$0");
                TextView editText = mBEmailVerifyActivity.codeInput1;
                // Does nothing if the first code input is not set yet.
                if (editText != null) {
                    // Writes the code as text, e.g. 1234 becomes "1234".
                    editText.setText(String.valueOf(code));
                    return;
                }
                return;
        }
    }
}
