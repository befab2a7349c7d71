package unnamed;

public interface Callbacks {

    /**
     * A single-method callback, so a lambda can implement it.
     */
    interface Callback2 {
        void onComplete();
    }
}
