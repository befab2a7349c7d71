package unnamed;

/**
 * Asks the main page to open the player sheet on the EventBus: mine tells the user's playlists
 * from the subscribed ones, page is the sheet's page (1 reorder). Written for the build from its
 * senders (the first commit names it but does not hold it).
 */
public final class ShowPlayerEvent {
    public final boolean mine;
    public final int page;

    public ShowPlayerEvent(boolean mine, int page) {
        this.mine = mine;
        this.page = page;
    }
}
