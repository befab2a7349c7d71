/*
 * Holds an Easing value or an error as snapshot state and exposes four derived Boolean states:
 * pending, has a value, has an error, and has either. setComposition stores only the first value
 * and also completes compositionFlow with it, so readers of the snapshot state and code waiting on
 * the deferred result get the same value. getValue returns the current value, or null while none
 * is set.
 */
package unnamed;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Stable;
import androidx.compose.runtime.State;

@Stable
public final class CompositionHolder implements StableStateHolder {
    /**
     * Completed by setComposition with the value it accepts.
     */
    public final SafeDeferredResult<Easing> compositionFlow = new SafeDeferredResult<>(null);
    public final ParcelableSnapshotMutableState compositionState = SnapshotStateKt.f(null);
    public final ParcelableSnapshotMutableState errorState = SnapshotStateKt.f(null);
    public final State isPending;
    public final State hasComposition;
    public final State hasError;
    public final State hasValueOrError;

    // true while neither a composition nor an error has been set
    public final class PendingCheck extends fu1 implements Supplier2 {
        public PendingCheck() {
            super(0);
        }

        @Override
        public final Object invoke() {
            CompositionHolder holder = CompositionHolder.this;
            return holder.compositionState.getValue() == null && holder.errorState.getValue() == null;
        }
    }

    /**
     * The inverse of PendingCheck: true once either a value or an error is present.
     */
    public final class ValueOrErrorCheck extends fu1 implements Supplier2 {
        public ValueOrErrorCheck() {
            super(0);
        }

        @Override
        public final Object invoke() {
            CompositionHolder holder = CompositionHolder.this;
            return Boolean.valueOf((holder.compositionState.getValue() == null && holder.errorState.getValue() == null) ? false : true);
        }
    }

    public final class ErrorCheck extends fu1 implements Supplier2 {
        public ErrorCheck() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Boolean.valueOf(CompositionHolder.this.errorState.getValue() != null);
        }
    }

    public final class CompositionCheck extends fu1 implements Supplier2 {
        public CompositionCheck() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Boolean.valueOf(CompositionHolder.this.compositionState.getValue() != null);
        }
    }

    public CompositionHolder() {
        // Each derived state wraps one of the inner checks, and each check reads compositionState
        // and errorState again every time it is invoked.
        this.isPending = SnapshotStateKt.c(new PendingCheck());
        this.hasValueOrError = SnapshotStateKt.c(new ValueOrErrorCheck());
        this.hasError = SnapshotStateKt.c(new ErrorCheck());
        this.hasComposition = SnapshotStateKt.c(new CompositionCheck());
    }

    /**
     * Synchronized so that two concurrent callers cannot both pass the check below and overwrite
     * each other.
     */
    public final synchronized void setComposition(Easing composition) {
        xm1.f(composition, "composition");
        // Whatever is already present wins, whether a value or an error, and later calls are
        // ignored; a stored error is therefore never joined by a value.
        if (((Boolean) this.hasValueOrError.getValue()).booleanValue()) {
            return;
        }
        this.compositionState.setValue(composition);
        SafeDeferredResult<Easing> safeDeferredResult = this.compositionFlow;
        safeDeferredResult.complete(composition);
    }

    @Override
    public final Object getValue() {
        return (Easing) this.compositionState.getValue();
    }
}
