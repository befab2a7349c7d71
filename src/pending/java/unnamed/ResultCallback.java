/*
 * Callback with three entry points: a result carrying a Disposable2, an error, and completion.
 */
package unnamed;

public interface ResultCallback {
   void onResult(Disposable2 disposable);

   void onError(Throwable error);

   void onComplete();
}
