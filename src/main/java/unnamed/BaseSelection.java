package unnamed;

/** Hears the start, stop and destroy of the lifecycle it was added to (ItemListener). */
public interface BaseSelection {
    void onStart();

    void onStop();

    void onDestroy();
}
