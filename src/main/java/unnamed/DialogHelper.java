package unnamed;

/**
 * Callback types of the playlist batch requests.
 */
public final class DialogHelper {

    /**
     * Hears that a batch request succeeded, and how many items a like request covered.
     */
    public interface DialogParams extends Callbacks.Callback {
        void onResult(int count);
    }
}
