/*
 * Callback with two argument-free outcomes: one reports failure and one reports success.
 */
package unnamed;

public interface ResultCallback2 {
    void failure();
    void success();
}
