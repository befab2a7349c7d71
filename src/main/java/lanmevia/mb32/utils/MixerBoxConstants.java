package lanmevia.mb32.utils;

/**
 * Constants that the older playlist page passes to MixerBoxUtils. Written for the build from its
 * caller (the first commit names it but does not hold it).
 */
public final class MixerBoxConstants {

    /** What started the player (passed on as its ordinal). */
    public enum TriggerPlayerAction {
        TRIGGER_PLAYER_ACTION_USER_CLICK
    }

    private MixerBoxConstants() {
    }
}
