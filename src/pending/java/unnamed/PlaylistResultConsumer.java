/*
 * Two-argument callback that, for one result key and list, streams the results of a
 * change-playlist response, keeps those passing a filter built from that key, and applies each
 * through ResultApplier with the handler, list, listener, context and key it was built with.
 */
package unnamed;

import android.content.Context;

import j$.util.Collection$_EL;
import j$.util.function.BiConsumer;

import java.util.List;

import lanmevia.mb32.model.ChangePlaylistResult;

public final class PlaylistResultConsumer implements BiConsumer {
    public final PlaylistHandler owner;
    public final ChangePlaylistResult changePlaylistResult;
    public final TaskOwner listener;
    public final Context context;
    public final String key;

    public PlaylistResultConsumer(PlaylistHandler playlistHandler, ChangePlaylistResult changePlaylistResult, TaskOwner taskOwner, Context context, String str) {
        this.owner = playlistHandler;
        this.changePlaylistResult = changePlaylistResult;
        this.listener = taskOwner;
        this.context = context;
        this.key = str;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // The arguments arrive untyped, so a non-String key or non-List value fails with
        // ClassCastException.
        String resultKey = (String) obj;
        List list = (List) obj2;
        Collection$_EL.stream(this.changePlaylistResult.getChangePlaylist().getResults())
                .filter(new ResultKeyFilter(resultKey))
                .forEach(new ResultApplier(this.owner, list, this.listener, this.context, this.key));
    }
}
