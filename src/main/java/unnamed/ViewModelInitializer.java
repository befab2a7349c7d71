/*
 * Singleton zero-argument Kotlin function whose invoke builds a MissionRepository from the
 * application object and the shared mission coroutine scope.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import lanmevia.mb32.MyApplication;

/**
 * Creates the mission repository for the lazy holder in {@link PointsClubMissions}.
 */
public final class ViewModelInitializer extends Lambda implements Function0 {
    public static final ViewModelInitializer INSTANCE = new ViewModelInitializer();

    public ViewModelInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        MyApplication instance = MyApplication.instance;
        // Fails fast if the application instance is not yet set, so the repository must not be
        // requested before that.
        Intrinsics.checkNotNullExpressionValue(instance, "appContext");

        kotlinx.coroutines.CoroutineScope coroutineScopeVar = PointsClubMissions.coroutineScope;
        return new MissionRepository(instance, coroutineScopeVar);
    }
}
