/*
 * Coroutine body that passes the token and point count it was built with to repository.syncPoints
 * when invoked. It then completes with Unit without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** A job launched in MissionRepository.scope: stores the token and the point count ("" and 0 reset them). */
public final class SetIfNullOrZeroJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final MissionRepository repository;
    private final String token;
    private final long points;

    public SetIfNullOrZeroJob(MissionRepository repository, String token, long points, Continuation<? super Unit> continuation) {
        this.repository = repository;
        this.token = token;
        this.points = points;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Both values are fixed at construction, so each run syncs exactly the token and points
        // captured then.
        repository.syncPoints(token, points);
        return Unit.INSTANCE;
    }
}
