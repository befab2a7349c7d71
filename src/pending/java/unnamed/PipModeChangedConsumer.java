/*
 * Receives PictureInPictureModeChangedInfo objects and passes their a field to the stored
 * FragmentManager's s method. Any other object type fails the cast with a ClassCastException.
 */
package unnamed;

import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class PipModeChangedConsumer implements Consumer {
    public final FragmentManager fragmentManager;

    public PipModeChangedConsumer(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void accept(Object obj) {
        PictureInPictureModeChangedInfo info = (PictureInPictureModeChangedInfo) obj;
        FragmentManager fragmentManager = this.fragmentManager;
        boolean isInPictureInPictureMode = info.a;
        fragmentManager.s(isInPictureInPictureMode);
    }
}
