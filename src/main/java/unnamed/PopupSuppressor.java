package unnamed;

/**
 * Whether the popup queue holds back the requests consumed at FLAG_2 (the moment the player
 * comes up). lanmevia.mb32.info.PopupDialogManager.consume asks it; the queue's other copy
 * (unnamed.PopupDialogManager.showNext) holds those back always, so it is on unless turned off.
 */
public final class PopupSuppressor {

    /** True while FLAG_2 popups are held back. */
    public static volatile boolean active = true;

    private PopupSuppressor() {
    }

    /** True while FLAG_2 popups are held back. */
    public static boolean isActive() {
        return active;
    }
}
