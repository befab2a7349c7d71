/*
 * Creates a named device playlist and then fills it with the given songs. invoke builds a fresh
 * copy through create and runs invokeSuspend on it straight away. invokeSuspend rethrows any
 * failure in the resumed result and asks LocalMp3Manager to create the playlist. It passes a
 * PlaylistCreatedCallback that holds the context and songs until the new playlist id arrives, then
 * returns Unit without suspending.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import lanmevia.mb32.classes.SongItem;

@DebugMetadata(c = "lanmevia.mb32.utils.LocalMp3Manager$createPlaylistWithSongs$1", f = "LocalMp3Manager.kt", l = {}, m = "invokeSuspend")
public final class CreatePlaylistWithSongsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String playlistName;
    public final ArrayList<SongItem> songs;
    public final Context context;

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        ContentResolver contentResolver = LocalMp3Manager.INSTANCE.getResolver();
        LocalMp3Manager.INSTANCE.createPlaylist(context, playlistName, new PlaylistCreatedCallback(context, songs));
        return Unit.INSTANCE;
    }

    public CreatePlaylistWithSongsCoroutine(Context $context, String $playlistName, ArrayList<SongItem> $songs, Continuation<? super CreatePlaylistWithSongsCoroutine> continuation) {
        // Arity 2 matches Function2, whose arguments are the scope and the continuation.
        super(2, (Continuation) continuation);
        context = $context;
        playlistName = $playlistName;
        songs = $songs;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> $completion) {
        // Each launch gets its own instance with the same captured context, name and songs; the
        // scope argument is not used.
        return (Continuation<Unit>) (Continuation) new CreatePlaylistWithSongsCoroutine(context, playlistName, songs, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CreatePlaylistWithSongsCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
