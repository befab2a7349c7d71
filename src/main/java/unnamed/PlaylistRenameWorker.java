/*
 * A suspending block with a single suspension point. invoke builds a fresh copy through create and
 * runs invokeSuspend on it, and label records whether the rename call has started. The three
 * captured values go into every copy, so a resumed run sees the same playlist, name and context.
 */
package unnamed;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine that renames a local (content-resolver) playlist: runs renamePlaylist
 * (RenamePlaylistCoroutine.kt), which updates the stored name and tells the page.
 */
public final class PlaylistRenameWorker extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String playlistId;
    public final String newName;
    public final Context context;
    /**
     * The resume point is 0 before the rename call and 1 once it has been started; invokeSuspend
     * rejects any other value.
     */
    public int label;

    public PlaylistRenameWorker(String playlistId, String newName, Context context, Continuation<? super PlaylistRenameWorker> completion) {
        super(2, (Continuation<Object>) completion);
        this.playlistId = playlistId;
        this.newName = newName;
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new PlaylistRenameWorker(this.playlistId, this.newName, this.context, (Continuation<? super PlaylistRenameWorker>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((PlaylistRenameWorker) (Continuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // This is set before the call, so a resume after suspension enters case 1 and does
                // not start the rename a second time.
                this.label = 1;
                // Passing this as the continuation lets renamePlaylist resume this object with its
                // result, and returning the suspended marker makes the caller wait.
                if (RenamePlaylistCoroutineKt.renamePlaylist(this.playlistId, this.newName, this.context, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
