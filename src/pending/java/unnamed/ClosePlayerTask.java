/*
 * Runnable that calls MainPage.handlePlayerAction with six stored strings and the fixed action
 * "close_player". The constructor accepts only a MainPage, so the cast in run does not fail.
 */
package unnamed;

import android.content.Context;

import lanmevia.mb32.MainPage;

public final class ClosePlayerTask implements Runnable {
    public final Context context;
    public final String action;
    public final String artist;
    public final String extra;
    public final String source;
    public final String songId;
    public final String title;
    public final String url;

    /**
     * Arguments are stored by position: each one becomes the argument in the same place of
     * handlePlayerAction, whatever its parameter name suggests.
     */
    public ClosePlayerTask(MainPage receiver, String playSource, String songIdString, String songTitle, String songArtist, String songDuration, String playMode) {
        this.context = receiver;
        this.songId = playSource;
        this.title = songIdString;
        this.artist = songTitle;
        this.url = songArtist;
        this.source = songDuration;
        this.extra = playMode;
        this.action = "close_player";
    }

    @Override
    public final void run() {
        ((MainPage) context).handlePlayerAction(this.songId, this.title, this.artist, this.url, this.source, this.extra, this.action);
    }
}
