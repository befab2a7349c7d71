/*
 * Callback that reports an outcome: onSuccess carries no data, and onFailure carries a code and a
 * message.
 */
package unnamed;

public interface ResultCallback3 {
    public abstract void onFailure(int code, String message);

    public abstract void onSuccess();
}
