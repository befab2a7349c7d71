package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** A job launched in MissionRepository.scope: reads the stored points club state into the repository's flows again. */
public final class RefreshMissionsJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final MissionRepository repository;
    private final boolean force;

    public RefreshMissionsJob(MissionRepository repository, boolean force, Continuation<? super Unit> continuation) {
        this.repository = repository;
        this.force = force;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        repository.refresh(force);
        return Unit.INSTANCE;
    }
}
