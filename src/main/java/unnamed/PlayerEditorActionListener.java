/*
 * Editor action listener that, for any IME action, clicks the service's lyrics search button and
 * returns whether that button had a click listener to run.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import lanmevia.mb32.player.WindowMusicService;

public final class PlayerEditorActionListener implements TextView.OnEditorActionListener {
    public final WindowMusicService service;

    public PlayerEditorActionListener(final WindowMusicService service) {
        this.service = service;
    }

    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        return service.lyricsSearchButton.callOnClick();
    }
}
