/*
 * An androidx.startup step that hands the Bugsnag start-up coroutine to CoroutineUtils.launch in
 * its own scope and returns UnitResult.INSTANCE. The scope is built once per instance from
 * DispatcherHolder.io combined with ByteArrayUtils.terminal().
 */
package lanmevia.mb32.initializer;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.startup.Initializer;

import java.util.List;

import unnamed.BugsnagStartCoroutine;
import unnamed.DispatcherHolder;
import unnamed.ByteArrayUtils;
import unnamed.CoroutineContext;
import unnamed.SequenceBase;
import unnamed.ScopeHolder;
import unnamed.CoroutineScope;
import unnamed.CoroutineUtils;
import unnamed.EmptyList;
import unnamed.UnitResult;

public final class BugsnagInitializer implements Initializer<Object>, CoroutineScope {
    public final CoroutineContext coroutineContext;
    public final ScopeHolder scope;

    public BugsnagInitializer() {
        CoroutineContext context = CoroutineContext.DefaultImpls.plus(DispatcherHolder.io, ByteArrayUtils.terminal());
        this.coroutineContext = context;
        // Scope and getCoroutineContext come from the same context, so work launched here runs
        // under what the CoroutineScope interface reports.
        this.scope = SequenceBase.createScope(context);
    }

    public Object create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The context goes into BugsnagStartCoroutine and is used there, not here.
        CoroutineUtils.launch(this.scope, null, null, new BugsnagStartCoroutine(context, null), 3);
        return UnitResult.INSTANCE;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // No dependencies, so App Startup may run this in any order among initializers.
        return EmptyList.INSTANCE;
    }
}
