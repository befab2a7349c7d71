/*
 * Runnable that runs a role action on a RoomFragment later: kind 0 calls handleRoleChange, and any
 * other kind calls applyRole, each with the stored avRole.
 */
package unnamed;

import app.draritra.vlive.ui.main.fragments.RoomFragment;

public final class RoomFragmentRunnable implements Runnable {
    public final int kind;
    public final RoomFragment fragment;
    public final int avRole;

    /**
     * The argument order is fragment, avRole, kind, so callers must not swap the two ints.
     */
    public RoomFragmentRunnable(RoomFragment fragment, int avRole, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.avRole = avRole;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                RoomFragment.handleRoleChange(this.fragment, this.avRole);
                return;
            default:
                RoomFragment.applyRole(this.fragment, this.avRole);
                return;
        }
    }
}
