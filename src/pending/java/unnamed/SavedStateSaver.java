/*
 * Saved-state provider that returns a Bundle from its owner, chosen by kind: 0 treats owner as a
 * FragmentActivity, and any other kind as a FragmentManager.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateSaver implements SavedStateRegistry.SavedStateProvider {
    public final Object owner;
    public final int kind;
    public SavedStateSaver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Bundle saveState() {
        Bundle state;
        int kind = this.kind;
        switch (kind) {

            // A kind that does not match the owner's real type throws ClassCastException at the
            // cast.
            case 0:
                state = FragmentActivity.o((FragmentActivity) owner);
                break;
            default:
                state = ((FragmentManager) owner).Y();
                break;
        }
        return state;
    }

}
