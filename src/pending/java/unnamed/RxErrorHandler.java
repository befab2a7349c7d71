/*
 * Hands an RxJava error that could not be delivered to the current thread's uncaught-exception
 * handler, after printing its stack trace.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.MissingBackpressureException;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;

public final class RxErrorHandler {
    // Errors of an unexpected kind are wrapped before going to the thread's handler.
    public static void reportError(Throwable error) {
        if (error == null) {
            // A null error is replaced by the error Exceptions2.nullError builds with this
            // message, so the handler never receives null.
            error = Exceptions2.nullError("onError called with a null Throwable.");
        } else if (!(error instanceof OnErrorNotImplementedException) && !(error instanceof MissingBackpressureException) && !(error instanceof IllegalStateException) && !(error instanceof NullPointerException) && !(error instanceof IllegalArgumentException) && !(error instanceof CompositeException)) {
            error = new UndeliverableException(error);
        }
        error.printStackTrace();
        Thread currentThread = Thread.currentThread();
        // When no handler is set on the thread itself, getUncaughtExceptionHandler returns the
        // thread's group, which acts as the handler.
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, error);
    }
}
