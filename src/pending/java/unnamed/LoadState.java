/*
 * Four load states, Empty, Loading, Failure and Success. Each is a stateless subclass with a
 * shared INSTANCE, so callers can test a state by identity or with instanceof.
 */
package unnamed;

public abstract class LoadState extends SerialKind {

    /**
     * The int argument is not stored; every subclass passes 0.
     */
    public LoadState(int i) {
    }

    public static final class Empty extends LoadState {
        public static final LoadState.Empty INSTANCE = new LoadState.Empty();
        public Empty() {
            super(0);
        }
    }

    public static final class Loading extends LoadState {
        public static final LoadState.Loading INSTANCE = new LoadState.Loading();
        public Loading() {
            super(0);
        }
    }

    public static final class Failure extends LoadState {
        public static final LoadState.Failure INSTANCE = new LoadState.Failure();
        public Failure() {
            super(0);
        }
    }

    public static final class Success extends LoadState {
        public static final LoadState.Success INSTANCE = new LoadState.Success();
        public Success() {
            super(0);
        }
    }
}
