package unnamed;

import android.app.Activity;
import android.content.Context;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.YouTubeImporter;

import okhttp3.Response;

/**
 * A failed request of the YouTube import, shown on the UI thread; kind 10: reading the user's
 * playlists failed (YouTubePlaylistsCallback), so the wait dialog closes, the result is logged and
 * the import failure dialog shows. Written from its caller.
 */
public final class RequestFailureTask implements Runnable {
    public final int kind;
    public final Response response;
    public final Context context;
    public final String message;

    public RequestFailureTask(int kind, Response response, Context context, String message) {
        this.kind = kind;
        this.response = response;
        this.context = context;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 10: {
                if (YouTubeImporter.importDialog != null) {
                    YouTubeImporter.importDialog.dismiss();
                    YouTubeImporter.importDialog = null;
                }
                String code = this.response == null ? "" : String.valueOf(this.response.code());
                YouTubeImporter.reportImportResult(this.context, false, "GetUserPlaylistFailed", code, this.message);
                YouTubeImporter.showImportFailedDialog((Activity) this.context,
                        this.context.getResources().getString(R.string.try_again_later), "GetUserPlaylistFailed");
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
