package lanmevia.mb32.player;

/**
 * The event that MixerBoxMusicPlayerService receives on the EventBus: type 1 collapses the window
 * player, type 3 closes the player and tells the client to close the app.
 */
public final class PlayerEvent {
    public final int type;

    public PlayerEvent(int type) {
        this.type = type;
    }
}
