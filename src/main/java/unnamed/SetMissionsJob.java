/*
 * Coroutine body that passes the mission text captured at construction to repository.saveMissions
 * when invoked, then returns Unit without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** A job launched in MissionRepository.scope: stores the mission list's text. */
public final class SetMissionsJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final MissionRepository repository;
    private final String missions;

    public SetMissionsJob(MissionRepository repository, String missions, Continuation<? super Unit> continuation) {
        this.repository = repository;
        this.missions = missions;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // saveMissions runs inline within invoke, so the job completes only after it returns.
        repository.saveMissions(missions);
        return Unit.INSTANCE;
    }
}
