package unnamed;

import android.widget.Toast;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;
import lanmevia.mb32.utils.YouTubeImporter;

/**
 * An action of the main page chosen by kind. Kind 6 is the accept button of the YouTube import
 * agreement (YouTubeImporter.showImportDialog): with the Google access token of the signed-in
 * account the user's playlists are read (page by page, then the picker shows); without one the
 * import ends and is logged. Written from its caller (the first commit names it but does not hold
 * it).
 */
public final class PageAction implements Runnable {
    public final int kind;
    public final MainPage page;

    public PageAction(int kind, MainPage page) {
        this.kind = kind;
        this.page = page;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6: {
                MainPage page = this.page;
                String accessToken = page.googleAccessToken;
                if (accessToken == null || accessToken.isEmpty()) {
                    YouTubeImporter.reportImportResult(page, false, "NoGoogleAccessToken");
                    MixerBoxUtils.showToastMessage(page, page.getResources().getString(R.string.try_again_later), Toast.LENGTH_LONG);
                    return;
                }
                YouTubeImporter.fetchUserPlaylists(page, accessToken, new ArrayList<>(), "");
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
