/*
 * Runs one of two static RoomFragment actions on the given fragment, chosen by an action code.
 */
package unnamed;

import app.draritra.vlive.ui.main.fragments.RoomFragment;

public final class RoomFragmentRunnable2 implements Runnable {

    public final int action;
    public final RoomFragment fragment;

    public RoomFragmentRunnable2(final RoomFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Code 0 handles the host's apply-seat click. Any other value, not only 1, leaves the room
        // after the exit dialog.
        switch (action) {
            case 0:
                RoomFragment.onHostApplySeatClicked(fragment);
                break;
            default:
                RoomFragment.leaveRoomAfterExitDialog(fragment);
                break;
        }
    }
}
