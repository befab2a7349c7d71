package unnamed;

/**
 * Receives one result value.
 */
public interface ResultListener {
    void onResult(ResultValue resultValue);
}
