/*
 * Declares three no-argument hooks: start, completion and error.
 */
package unnamed;

public interface CompletionCallback<T> {
    void onComplete();

    void onError();

    void onStart();
}
