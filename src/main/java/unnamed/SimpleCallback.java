package unnamed;

/**
 * A piece of work the gift module's controls run before or after a request. The module's files name
 * the one method run(), call() or onDone(); an implementation overrides whichever name its file uses
 * and a caller may use any of them: each default forwards to the next, so the call reaches the
 * overridden one.
 */
public interface SimpleCallback extends Runnable {
    @Override
    default void run() {
        call();
    }

    default void call() {
        onDone();
    }

    default void onDone() {
        run();
    }
}
