package unnamed;

/**
 * The owner of a YouTube import (the playlist picker, ImportDialogHost), handed through the
 * import's requests and callbacks, which call it as that class. Written from its callers (the first
 * commit names it but does not hold it).
 */
public interface TaskOwner {
}
