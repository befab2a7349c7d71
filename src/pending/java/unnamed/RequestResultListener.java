package unnamed;

public interface RequestResultListener {

    /**
     * Called once with the final result of the request.
     */
    void onResult(RequestResult result);

    /**
     * Called for progress updates before onResult.
     */
    void onStatus(int progress);
}
