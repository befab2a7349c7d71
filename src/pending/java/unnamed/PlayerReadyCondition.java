/*
 * Satisfied only when the player is loaded and has queued items, history, or a playable current
 * item. A loaded player with an empty queue, no history and no current item gives false.
 */
package unnamed;

public final class PlayerReadyCondition extends BooleanCondition {
    public final PlayerSnapshot player;

    @Override
    public final boolean isSatisfied() {
        PlayerSnapshot player = this.player;
        return player.isLoaded()
                && (player.getQueueSize() > 0
                || player.getHistorySize() > 0
                || (player.hasCurrent() && player.getCurrent().isPlayable()));
    }

    public PlayerReadyCondition(PlayerSnapshot player) {
        this.player = player;
    }
}
