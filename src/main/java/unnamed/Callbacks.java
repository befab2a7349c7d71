package unnamed;

public interface Callbacks {

    /**
     * A single-method callback, so a lambda can implement it.
     */
    interface Callback2 {
        void onComplete();
    }

    /**
     * Told when a request has succeeded.
     */
    interface Callback {
        void success();
    }
}
